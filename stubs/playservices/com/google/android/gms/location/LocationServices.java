/*
 * Stand-in for Play services' LocationServices (stubs/playservices, see the README): hands out the
 * fused location stand-in, which answers from Android's own LocationManager. Only the member the
 * app calls.
 */
package com.google.android.gms.location;

import android.content.Context;

/**
 * Builds a new FusedLocationProviderClient from the given context on every call.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
