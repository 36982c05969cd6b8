/*
 * Drives the location permission requests for PushSettingsFragment in stages: foreground access
 * (coarse and fine) first, then background access, or all three at once through
 * requestCoarseLocation. Each request method first checks whether the permissions are already
 * held. If they are, it calls the next step on the fragment directly. If not, it asks the fragment
 * to request them under a fixed request code. The fragment forwards onRequestPermissionsResult to
 * handlePermissionResult, which matches the code and calls the fragment's grant or denial hook.
 */
package app.screens;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import app.permissions.PermissionUtil;

/**
 * Helper for requesting and handling location permissions
 * on the push notification settings screen.
 */
public abstract class LocationPermissionHelper {

    // region permission constant arrays

    public static final String[] BACKGROUND_PERMISSION = {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Used only by requestCoarseLocation, which asks for all three permissions in one request.
     */
    public static final String[] ALL_LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    // endregion

    // region request flow
    // request codes: 3 = background, 4 = coarse and fine, 5 = all location permissions

    public static void requestBackgroundLocation(PushSettingsFragment view) {
        // Request code 3: if background access is already held, the switch turns on at once.
        // Otherwise the answer arrives later in case 3 of handlePermissionResult.
        FragmentActivity activity = view.requireActivity();
        if (PermissionUtil.hasPermissions(activity, BACKGROUND_PERMISSION)) {
            view.enableLocationSwitch();
        } else {
            view.requestPermissions(BACKGROUND_PERMISSION, 3);
        }
    }

    public static void requestLocation(PushSettingsFragment view) {
        // Request code 4: if both foreground permissions are already held, the flow skips straight
        // to the background step. An already-held grant and a fresh grant therefore follow the
        // same path.
        FragmentActivity activity = view.requireActivity();
        if (PermissionUtil.hasPermissions(activity, LOCATION_PERMISSIONS)) {
            view.requestBackgroundPermission();
        } else {
            view.requestPermissions(LOCATION_PERMISSIONS, 4);
        }
    }

    public static void requestCoarseLocation(PushSettingsFragment view) {
        // Request code 5: the fragment takes this path below API 30, where the background
        // permission is requested together with the foreground ones.
        FragmentActivity activity = view.requireActivity();
        if (PermissionUtil.hasPermissions(activity, ALL_LOCATION_PERMISSIONS)) {
            view.enableSwitchAfterGrant();
        } else {
            view.requestPermissions(ALL_LOCATION_PERMISSIONS, 5);
        }
    }

    // endregion

    // region result handling

    public static void handlePermissionResult(PushSettingsFragment view, int requestCode, int[] grantResults) {
        // Codes other than 3, 4 and 5 fall through with no action. Other permission requests made
        // by the fragment must therefore use different codes.
        switch (requestCode) {
            case 3:
                if (PermissionUtil.allGranted(grantResults)) {
                    view.enableLocationSwitch();
                } else {
                    view.syncLocationSwitch();
                }
                break;

            // If the foreground pair is refused, the fragment still moves on to the background
            // step when coarse access alone was granted.
            case 4:
                if (PermissionUtil.allGranted(grantResults)) {
                    view.requestBackgroundPermission();
                } else {
                    view.onLocationPermissionDenied();
                }
                break;

            case 5:
                if (PermissionUtil.allGranted(grantResults)) {
                    view.enableSwitchAfterGrant();
                } else {
                    view.restoreLocationSwitch();
                }
                break;
        }
    }

    // endregion
}
