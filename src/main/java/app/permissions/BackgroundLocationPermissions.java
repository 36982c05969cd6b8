/*
 * Drives three location permission requests for LocationPermissionActivity. When PermissionUtil
 * reports the permissions already held, each request method calls the activity's granted callback
 * directly; otherwise it asks the system with its own request code. onPermissionResult is fed from
 * the activity's onRequestPermissionsResult and maps that code back to the matching granted or
 * denied callback, so the codes 7, 8 and 9 must stay in step between the two halves.
 */
package app.permissions;

import androidx.core.app.ActivityCompat;

public abstract class BackgroundLocationPermissions {

  public static final String[] backgroundPermission = { "android.permission.ACCESS_BACKGROUND_LOCATION" };

  public static final String[] foregroundPermissions = { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" };

  /**
   * Union of the two arrays above, used when foreground and background access are asked for
   * together.
   */
  public static final String[] allPermissions = { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION" };

  public static void requestBackgroundPermission(LocationPermissionActivity activity) {
    if (PermissionUtil.hasPermissions(activity, backgroundPermission)) {
      activity.onBackgroundGranted();
    } else {
      ActivityCompat.requestPermissions(activity, backgroundPermission, 7);
    }
  }

  public static void requestForegroundPermissions(LocationPermissionActivity activity) {
    if (PermissionUtil.hasPermissions(activity, foregroundPermissions)) {
      activity.onForegroundGranted();
    } else {
      ActivityCompat.requestPermissions(activity, foregroundPermissions, 8);
    }
  }

  public static void requestAllPermissions(LocationPermissionActivity activity) {
    if (PermissionUtil.hasPermissions(activity, allPermissions)) {
      activity.onAllGranted();
    } else {
      ActivityCompat.requestPermissions(activity, allPermissions, 9);
    }
  }

  /**
   * Codes not issued here fall to the default branch and are ignored.
   */
  public static void onPermissionResult(LocationPermissionActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {

      case 7: {
        if (PermissionUtil.isGranted(grantResults)) {
          activity.onBackgroundGranted();
        } else {
          activity.onBackgroundDenied();
        }
        break;
      }
      case 8: {
        if (PermissionUtil.isGranted(grantResults)) {
          activity.onForegroundGranted();
        } else {
          activity.onForegroundDenied();
        }
        break;
      }
      case 9: {
        if (PermissionUtil.isGranted(grantResults)) {
          activity.onAllGranted();
        } else {
          activity.onAllDenied();
        }
        break;
      }
      default: {
        break;
      }
    }
  }

}
