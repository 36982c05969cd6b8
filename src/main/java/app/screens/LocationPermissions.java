/*
 * Static helpers for AreaFragment's location permission flow. requestLocationPermission reports a
 * grant at once when both coarse and fine location are held, and otherwise asks the system with
 * request code 6. handlePermissionResult routes the system's answer for that code back to the
 * fragment.
 */
package app.screens;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

public abstract class LocationPermissions {

  /**
   * Both permissions are always requested and checked together as one set.
   */
  public static final String[] LOCATION_PERMISSIONS = {
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION,
  };

  /**
   * Results for any other request code fall through the switch without effect.
   */
  public static void handlePermissionResult(AreaFragment areaFragment, int requestCode, int[] grantResults) {
    switch (requestCode) {
      // request code passed to requestPermissions below
      case 6:
        // All results must be granted; otherwise the fallback still proceeds if coarse location
        // alone is held.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          areaFragment.onLocationPermissionGranted();
        } else {
          areaFragment.requestLocationIfGranted();
        }
        break;
    }

  }

  public static void requestLocationPermission(AreaFragment areaFragment) {
    FragmentActivity activity = areaFragment.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
      areaFragment.onLocationPermissionGranted();
    } else {
      areaFragment.requestPermissions(LOCATION_PERMISSIONS, 6);
    }
  }
}
