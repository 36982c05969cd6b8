/*
 * Static wrappers over PermissionsDispatcher's PermissionUtils; every call is passed on unchanged.
 */
package app.permissions;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission checks shared by the permission helpers.
 */
public abstract class PermissionUtil {

    /**
     * True only when every permission in the array is already granted to the app.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    /**
     * True when every result is granted; false for an empty result, as after a cancelled request.
     */
    public static boolean isGranted(int[] grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }

    /**
     * Same check as isGranted, on the same results array.
     */
    public static boolean allGranted(int[] grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
