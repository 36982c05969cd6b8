/*
 * Stand-in for Play services' GoogleApiAvailability (stubs/playservices, see the README): the Play
 * services host program is not on these machines, and the location stand-in beside it
 * (com.google.android.gms.location) takes its place. Only the members the app calls; the rest of
 * Play services stays the real package.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** The stand-in is the host, so Play services are always available. */
    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * No host program to install or update, so no error is one the user can resolve: no dialog,
     * as the real one answers for such errors.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
