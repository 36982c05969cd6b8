/*
 * Checks runtime location grants through ContextCompat, with each method reporting whether a
 * permission is currently PERMISSION_GRANTED. hasAnyLocationPermission is true when either coarse
 * or fine is granted. It checks coarse first and skips the fine check once coarse passes, and
 * nothing here requests a permission.
 */
package app.util;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public abstract class LocationPermissionUtils {
    public static boolean hasAnyLocationPermission(@NonNull Context context) {
        return ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCoarseLocation(@NonNull Context context) {
        return ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasFineLocation(@NonNull Context context) {
        return ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
