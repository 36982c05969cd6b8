/*
 * A broadcast receiver that runs background location tracking through its own intent actions.
 * START, boot-completed and package-replaced broadcasts register fused location updates, but only
 * when the push location setting is on and a location permission is held. Updates come at a
 * balanced-power priority every 30 minutes and arrive back here as UPDATE_LOCATION broadcasts
 * through a PendingIntent. Each update takes the newest fix and enqueues unique "SendLocation"
 * work that needs a network connection and carries the registration id and coordinates. STOP, or a
 * failed registration, removes the updates and cancels that work. startTracking and stopTracking
 * let other code trigger START and STOP.
 */
package jp.or.evnedor.news.tracking;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.di.AppGraph;
import app.repository.PushSettingRepository;
import app.repository.PushSettingsStore;
import app.util.LocationPermissionUtils;
import app.util.PendingIntents;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.models.setting.PushSettings;
import jp.or.evnedor.news.workers.SendLocationWorker;

public class LocationTracker extends BroadcastReceiver {
    /**
     * Thirty minutes, which is 1,800,000 ms, used as the interval of the location request.
     */
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);

    private void handleLocationFailure(Context context, Exception e) {
        new StringBuilder().append("requestLocationUpdates:onFailure ").append(e);
        // Rolls back a failed registration so no stale update request or queued send remains.
        stopLocationUpdates(context);
    }

    public static void startTracking(Context context) {
        // An explicit component intent, so only this receiver gets the START action.
        Intent intent = new Intent(context, LocationTracker.class);
        intent.setAction("jp.or.evnedor.news.tracking.LocationTracker.START");
        context.sendBroadcast(intent);
    }

    public static void stopTracking(Context context) {
        Intent intent = new Intent(context, LocationTracker.class);
        intent.setAction("jp.or.evnedor.news.tracking.LocationTracker.STOP");
        context.sendBroadcast(intent);
    }

    public final LocationRequest createLocationRequest() {
        // Balanced power accuracy with REFRESH_INTERVAL_MS as the desired interval between
        // updates.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, REFRESH_INTERVAL_MS).build();
        new StringBuilder().append("request : ").append(request.getPriority()).append(", ").append(request.getIntervalMillis());
        return request;
    }

    public final PendingIntent createUpdatePendingIntent(Context context) {
        Intent intent = new Intent(context, LocationTracker.class);
        intent.setAction("jp.or.evnedor.news.tracking.UPDATE_LOCATION");
        // Same component, action and request code 0 on every call, so each call yields a matching
        // PendingIntent; this is what lets removeLocationUpdates find the one that
        // requestLocationUpdates registered.
        return PendingIntents.Companion.getMutableBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final boolean hasLocationPermission(Context context) {
        return LocationPermissionUtils.hasAnyLocationPermission(context);
    }

    public final boolean isLocationSettingEnabled(Context context) {
        PushSettings settings = new PushSettingRepository(context).getPushSettings();
        // Without stored settings, tracking counts as disabled.
        return settings != null && settings.isSettingEnabled(settings.getLocationSetting());
    }

    public final void stopLocationUpdates(Context context) {
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(createUpdatePendingIntent(context));
        // The name matches the unique work enqueued in trackLocation, so this cancels any pending
        // or running send.
        WorkManager.getInstance(context).cancelUniqueWork("SendLocation");
    }

    public final void startLocationUpdates(final Context context) {
        // Clears any earlier registration and queued send before registering again, so repeated
        // starts leave a single registration.
        stopLocationUpdates(context);
        // Without any location permission, tracking stays stopped after the call above.
        if (hasLocationPermission(context)) {
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(createLocationRequest(), createUpdatePendingIntent(context)).addOnFailureListener(e -> handleLocationFailure(context, e));
        }
    }

    public final void trackLocation(Context context, Location location) {
        new StringBuilder().append("trackLocationIfNeeded : ").append(location);
        // Casts the application context to NewsApplication; if the app graph is null, the location
        // is dropped with no work queued.
        AppGraph hiltEntryPoint = ((NewsApplication) context.getApplicationContext()).getAppGraph();
        if (hiltEntryPoint != null) {
            PushSettingsStore pushSettingsStore = hiltEntryPoint.getCoreComponent().getPushSettingsStore();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            // The work receives the push registration id with latitude and longitude, and the
            // CONNECTED constraint holds it until a network is available.
            OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(SendLocationWorker.class).setInputData(SendLocationWorker.createInputData(pushSettingsStore.getRegistrationId(), location.getLatitude(), location.getLongitude()))).setConstraints(constraints)).build();
            // REPLACE swaps any queued send for this newer location, so at most one "SendLocation"
            // request waits at a time.
            WorkManager.getInstance(context).enqueueUniqueWork("SendLocation", ExistingWorkPolicy.REPLACE, request);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            new StringBuilder().append("onReceive : ").append(action);
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "jp.or.evnedor.news.tracking.UPDATE_LOCATION": {
                        // Returns null when the intent carries no location result, and the update
                        // is then ignored.
                        LocationResult result = LocationResult.extractResult(intent);
                        if (result != null) {
                            List<Location> locations = result.getLocations();
                            if (!locations.isEmpty()) {
                                // The locations run from oldest to newest, so the last element is
                                // the most recent fix and only that one is sent.
                                trackLocation(context, locations.get(locations.size() - 1));
                            }
                        }
                        break;
                    }
                    case "jp.or.evnedor.news.tracking.LocationTracker.START":
                    // Location update registrations do not survive a reboot or an app update, so
                    // these system broadcasts re-register them.
                    case "android.intent.action.BOOT_COMPLETED":
                    case "android.intent.action.MY_PACKAGE_REPLACED":
                        // The setting gates only starting; updates that are already registered are
                        // sent without rechecking it.
                        if (isLocationSettingEnabled(context)) {
                            startLocationUpdates(context);
                        }
                        break;
                    case "jp.or.evnedor.news.tracking.LocationTracker.STOP":
                        // Stops unconditionally, whatever the setting or permission state.
                        stopLocationUpdates(context);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
