/*
 * Handles two location requests for MapActivity: loading the map, asked with request code 1, and
 * answering a WebView geolocation prompt, asked with code 2 for fine location only. When code 2
 * has to wait for the system, the prompt's callback and origin are parked in the static
 * pendingAction. onRequestPermissionsResult replays that action on a grant and shows fallback
 * content on a denial.
 */
package app.permissions;

import android.webkit.GeolocationPermissions;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import jp.or.evnedor.news.activities.MapActivity;
import app.permissions.PendingAction;
import app.permissions.PermissionUtil;

public abstract class MapLocationPermissions {

  public static final String[] locationPermissions = { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" };

  public static final String[] finePermissions = { "android.permission.ACCESS_FINE_LOCATION" };

  public static void requestLocationPermission(MapActivity activity) {
    if (PermissionUtil.hasPermissions(activity, locationPermissions)) {
      activity.loadMap();
    } else {
      ActivityCompat.requestPermissions(activity, locationPermissions, 1);
    }
  }

  public static void requestGeolocation(MapActivity activity, GeolocationPermissions.Callback callback, String origin) {
    if (PermissionUtil.hasPermissions(activity, finePermissions)) {
      activity.allowGeolocation(callback, origin);
    } else {
      // Only one request can wait: a second prompt arriving before the result replaces the earlier
      // pending action.
      MapLocationPermissions.pendingAction = new PendingGeolocation(activity, callback, origin);
      ActivityCompat.requestPermissions(activity, finePermissions, 2);
    }
  }

  public static void onRequestPermissionsResult(MapActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 1: {
        if (PermissionUtil.isGranted(grantResults)) {
          activity.loadMap();
        } else {
          // A refused map permission does not stop the screen; the activity's own location check
          // decides what to load.
          activity.checkLocationAndLoad();
        }
        break;
      }
      case 2: {
        if (PermissionUtil.isGranted(grantResults)) {
          PendingAction pending = MapLocationPermissions.pendingAction;
          if (pending != null) {
            pending.proceed();
          }
        } else {
          activity.showFallbackContent();
        }
        // Cleared after both outcomes so a stale action is never replayed by a later result.
        pendingAction = null;
        break;
      }
      default: {
        break;
      }
    }
  }

  // Geolocation request waiting for the fine location permission result
  public static PendingAction pendingAction;

  public static final class PendingGeolocation implements PendingAction {

    /**
     * Held weakly so the static pending action does not keep a destroyed activity alive; proceed
     * does nothing if the activity has been collected.
     */
    public final WeakReference activityRef;

    public final GeolocationPermissions.Callback callback;

    public final String origin;

    public PendingGeolocation(MapActivity activity, GeolocationPermissions.Callback callback, String origin) {
      this.activityRef = new WeakReference(activity);
      this.callback = callback;
      this.origin = origin;
    }

    @Override
    public void proceed() {
      MapActivity activity = (MapActivity) activityRef.get();
      if (activity != null) {
        activity.allowGeolocation(callback, origin);
      }
    }
  }
}
