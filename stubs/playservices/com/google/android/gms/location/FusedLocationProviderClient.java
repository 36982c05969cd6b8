/*
 * Stand-in for Play services' fused location provider (stubs/playservices, see the README): the
 * host program and the device behind it are not on these machines. It answers from Android's own
 * LocationManager, which Robolectric shadows, so a run or a test sets the position with
 * ShadowLocationManager; it holds no position of its own. Priority 100 (high accuracy) reads the
 * GPS provider, passive the passive provider, the others the network provider. Updates reach the
 * given PendingIntent as a LocationResult extra, which LocationResult.extractResult reads back.
 * Only the members the app calls.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FusedLocationProviderClient {

    /** The key LocationResult.extractResult reads. */
    static final String EXTRA_LOCATION_RESULT = "com.google.android.gms.location.EXTRA_LOCATION_RESULT";

    /** Update registrations by their PendingIntent, shared by all clients as the host keeps them. */
    private static final Map<PendingIntent, LocationListener> UPDATES = new ConcurrentHashMap<>();

    private final Context context;
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of the enabled providers, or null when there is none. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return Tasks.forResult(last);
    }

    /**
     * A current fix from the provider of the priority; null when none comes in time
     * (LocationManager's own timeout). A cancelled token cancels the request and the task.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        TaskCompletionSource<Location> result = token != null ? new TaskCompletionSource<>(token) : new TaskCompletionSource<>();
        CancellationSignal signal = new CancellationSignal();
        if (token != null) {
            token.onCanceledRequested(signal::cancel);
        }
        locationManager.getCurrentLocation(provider(priority), signal, Runnable::run, result::trySetResult);
        return result.getTask();
    }

    /** Sends each fix of the request's provider to the PendingIntent, replacing an earlier request for it. */
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callback) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> deliver(callback, location);
        UPDATES.put(callback, listener);
        // Only the priority, the interval and the minimum distance reach LocationManager. The
        // request's other settings, such as a maximum number of updates, are not applied, while
        // the fused provider honours them.
        locationManager.requestLocationUpdates(provider(request.getPriority()), request.getIntervalMillis(),
                request.getMinUpdateDistanceMeters(), listener, Looper.getMainLooper());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent callback) {
        LocationListener listener = UPDATES.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private void deliver(PendingIntent callback, Location location) {
        // Each fix goes out alone in its own LocationResult. The fused provider can batch several
        // fixes into one result when the request allows a delay.
        Intent fix = new Intent().putExtra(EXTRA_LOCATION_RESULT, LocationResult.create(Collections.singletonList(location)));
        try {
            callback.send(context, 0, fix);
        } catch (PendingIntent.CanceledException e) {
            // a cancelled PendingIntent ends its registration, as with the host
            removeLocationUpdates(callback);
        }
    }

    private static String provider(int priority) {
        switch (priority) {
            case Priority.PRIORITY_HIGH_ACCURACY:
                return LocationManager.GPS_PROVIDER;
            case Priority.PRIORITY_PASSIVE:
                return LocationManager.PASSIVE_PROVIDER;
            default:
                return LocationManager.NETWORK_PROVIDER;
        }
    }
}
