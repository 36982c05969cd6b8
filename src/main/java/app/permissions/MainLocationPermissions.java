/*
 * Requests coarse and fine location for MainActivity. If PermissionUtil reports both held,
 * onLocationPermissionGranted runs at once; otherwise the system is asked with request code 0.
 * onRequestPermissionsResult maps that code's result to the granted or denied callback and ignores
 * other codes.
 */
package app.permissions;

import androidx.core.app.ActivityCompat;

import app.permissions.PermissionUtil;

import jp.or.evnedor.news.activities.MainActivity;

public abstract class MainLocationPermissions {

  public static final String[] locationPermissions = { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" };

  public static void requestLocation(MainActivity activity) {
    if (PermissionUtil.hasPermissions(activity, locationPermissions)) {
      activity.onLocationPermissionGranted();
    } else {
      ActivityCompat.requestPermissions(activity, locationPermissions, 0);
    }
  }

  public static void onRequestPermissionsResult(MainActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 0: {
        if (PermissionUtil.isGranted(grantResults)) {
          activity.onLocationPermissionGranted();
        } else {
          activity.onLocationPermissionDenied();
        }
        break;
      }
      default: {
        break;
      }
    }
  }

}
