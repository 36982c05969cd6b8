/*
 * Supplies the device location as an RxJava Single backed by the fused location client.
 * getLocation checks Play Services status and permission, asks for a current fix that is cancelled
 * after timeoutSeconds, and on any failure falls back to the last known location.
 * getUpdatedLocation is a shorter path with no timeout or fallback, and it reports every failure
 * as the same IllegalStateException. start and stop do nothing, so an instance is usable right
 * after construction.
 */
package app.push;

import android.content.Context;
import android.location.Location;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.or.evnedor.news.models.PlayServiceUsageType;

import app.exception.NetworkException;
import app.exception.ServiceException;
import app.util.LocationPermissionUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.tasks.CancellationTokenSource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class LocationProvider implements LocationController {
    public final Context context;
    public final FusedLocationProviderClient locationClient;
    public final long timeoutSeconds;

    /**
     * Fresh-fix lookup without a cancellation token, timeout or last-location fallback. A null fix
     * is reported as an error.
     */
    public Single getUpdatedLocation() {
        return Single.create(
                emitter -> updateLocation(emitter)
        );
    }

    private void updateLocation(SingleEmitter emitter) {
        // A nonzero Play Services status or a missing permission fails at once, without contacting
        // the client.
        if (getPlayServicesStatus() != 0 || !LocationPermissionUtils.hasAnyLocationPermission(context)) {
            emitter.onError(new IllegalStateException("could not get location"));
            return;
        }
        locationClient
                .getCurrentLocation(100, null)
                .addOnSuccessListener(
                        location -> deliverUpdatedLocation(emitter, (Location) location)
                )
                .addOnFailureListener(
                        error -> reportUpdateLocationError(emitter, error)
                );
    }

    public static void deliverUpdatedLocation(SingleEmitter emitter, Location location) {
        if (location != null) {
            emitter.onSuccess(location);
            return;
        }
        emitter.onError(new IllegalStateException("could not get location"));
    }

    public static void reportUpdateLocationError(SingleEmitter emitter, Exception error) {
        new StringBuilder().append("updateLocationRequest#onFailure ").append(error);
        emitter.onError(new IllegalStateException("could not get location"));
    }

    /**
     * A new CancellationTokenSource is made per call and shared by the request and the error
     * handler. When timeout fires after 4 seconds with a TimeoutException, that call's pending
     * Play Services request is cancelled instead of being left running.
     */
    public Single createLocationTask() {
        final CancellationTokenSource cancellationTokenSource =
                new CancellationTokenSource();
        return Single.create(
                emitter -> requestCurrentLocation(cancellationTokenSource, emitter)
        )
                .timeout(timeoutSeconds, TimeUnit.SECONDS)
                .doOnError(
                        throwable -> completeOnTimeout(cancellationTokenSource, (Throwable) throwable)
                );
    }

    private void requestCurrentLocation(CancellationTokenSource cancellationTokenSource, SingleEmitter emitter) {
        locationClient
                .getCurrentLocation(100, cancellationTokenSource.getToken())
                .addOnSuccessListener(
                        location -> deliverLocationOrError(emitter, (Location) location)
                )
                .addOnFailureListener(
                        error -> reportLocationError(emitter, error)
                );
    }

    /**
     * A null fix becomes an error rather than a null success, the same handling as
     * deliverUpdatedLocation.
     */
    public static void deliverLocationOrError(SingleEmitter emitter, Location location) {
        if (location != null) {
            emitter.onSuccess(location);
            return;
        }
        emitter.onError(new IllegalStateException("could not get location"));
    }

    public static void reportLocationError(SingleEmitter emitter, Exception error) {
        new StringBuilder().append("updateLocationRequest#onFailure ").append(error);
        emitter.onError(new IllegalStateException("could not get location"));
    }

    /**
     * Cancels the token for every error, whether or not it is a timeout; the TimeoutException
     * check only changes the return path.
     */
    public static void completeOnTimeout(CancellationTokenSource cancellationTokenSource, Throwable throwable) {
        if ((throwable instanceof TimeoutException)) {
            cancellationTokenSource.cancel();
            return;
        }
        cancellationTokenSource.cancel();
    }

    public LocationProvider(Context context) {
        // toSeconds on a seconds unit returns its input, so the timeout is 4 seconds.
        this.timeoutSeconds = TimeUnit.SECONDS.toSeconds(4L);
        this.context = context;
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Both lifecycle hooks are no-ops, because the client is created in the constructor and each
     * lookup stands alone.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public Single getLocation() {
        return Single.create(
                emitter -> fetchLocationWithFallback(emitter)
        );
    }

    /**
     * Play Services are checked before permission, so a device without them gets a
     * ServiceException carrying that status instead of a permission error.
     */
    private void fetchLocationWithFallback(SingleEmitter emitter) {
        if (getPlayServicesStatus() != 0) {
            emitter.onError(new ServiceException(new ConnectionResult(getPlayServicesStatus()), PlayServiceUsageType.LOCATION));
            return;
        }
        if (!LocationPermissionUtils.hasAnyLocationPermission(context)) {
            emitter.onError(new IllegalStateException("not granted permission."));
            return;
        }
        // Subscribes to the timed task and relays its result. Any error, including the timeout,
        // triggers the last-location fallback.
        createLocationTask()
                .subscribe(
                        location -> deliverFetchedLocation(emitter, (Location) location),
                        throwable -> onFetchCurrentLocationError(emitter, (Throwable) throwable)
                );
    }

    public static void deliverFetchedLocation(SingleEmitter emitter, Location location) {
        new StringBuilder().append("fetchCurrentLocation#OnSuccess ").append(location);
        emitter.onSuccess(location);
    }

    /**
     * The original error is not forwarded on this path. A null last location yields
     * NetworkException, and a failed lookup forwards that lookup's own exception.
     */
    private void onFetchCurrentLocationError(SingleEmitter emitter, Throwable error) {
        new StringBuilder().append("fetchCurrentLocation#OnError ").append(error.getMessage());
        locationClient
                .getLastLocation()
                .addOnSuccessListener(
                        location -> deliverLastLocation(emitter, (Location) location)
                )
                .addOnFailureListener(
                        exception -> reportLastLocationFailure(error, emitter, exception)
                );
    }

    public static void deliverLastLocation(SingleEmitter emitter, Location location) {
        if (location != null) {
            new StringBuilder().append("getLastLocation#OnSuccess ").append(location);
            emitter.onSuccess(location);
        } else {
            emitter.onError(new NetworkException());
        }
    }

    public static void reportLastLocationFailure(Throwable error, SingleEmitter emitter, Exception exception) {
        new StringBuilder().append("getLastLocation#OnFailure ").append(error);
        emitter.onError(exception);
    }

    /**
     * Returns GoogleApiAvailability's raw result code, and callers treat any nonzero code as
     * unavailable.
     */
    public int getPlayServicesStatus() {
        int resultCode =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        new StringBuilder().append("checkGooglePlayService ConnectionResult:").append(resultCode);
        return resultCode;
    }
}
