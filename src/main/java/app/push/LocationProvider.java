package app.push;

import android.content.Context;
import android.location.Location;

import j8.y_2;
import j8.z_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.or.evnedor.news.models.PlayServiceUsageType;

import app.error.NetworkException;
import app.error.ServiceException;
import app.util.LocationPermissionUtils;

import r5.c_2;
import r5.g_2;

import v5.b_2;

import x4.a_2;
import x4.h_2;

/**
 * Location lookups that first check the Play services status and location permission, then fall
 * back to the last known location.
 */
public class LocationProvider implements LocationController {
    public final Context context;
    public final c_2 locationClient;
    public final long timeoutSeconds;

    public y_2 getUpdatedLocation() {
        return y_2.e(
                emitter -> updateLocation(emitter)
        );
    }

    /**
     * Fails at once, before any request, if Play services are not ready or no location permission
     * is held.
     */
    private void updateLocation(z_2 emitter) {
        if (getPlayServicesStatus() != 0 || !LocationPermissionUtils.hasAnyLocationPermission(context)) {
            emitter.b(new IllegalStateException("could not get location"));
            return;
        }
        // Priority 100 with no cancellation token, so this request cannot be cancelled on timeout.
        locationClient
                .c(100, null)
                .g(
                        location -> deliverUpdatedLocation(emitter, (Location) location)
                )
                .e(
                        error -> reportUpdateLocationError(emitter, error)
                );
    }

    /**
     * Called for every success; a non-null location is passed on, then the error is also sent.
     */
    public static void deliverUpdatedLocation(z_2 emitter, Location location) {
        if (location != null) {
            emitter.a(location);
        }
        // error drop through
        emitter.b(new IllegalStateException("could not get location"));
    }

    /**
     * The built message is discarded; only the generic error reaches the emitter.
     */
    public static void reportUpdateLocationError(z_2 emitter, Exception error) {
        new StringBuilder().append("updateLocationRequest#onFailure ").append(error);
        emitter.b(new IllegalStateException("could not get location"));
    }

    /**
     * One token source per task, shared by the request and the error handler so a failure can
     * cancel the pending request.
     */
    public y_2 createLocationTask() {
        final b_2 cancellationTokenSource =
                new b_2();
        // Fails after timeoutSeconds, which is 4 seconds as set in the constructor.
        return y_2.e(
                emitter -> requestCurrentLocation(cancellationTokenSource, emitter)
        )
                .v(timeoutSeconds, TimeUnit.SECONDS)
                .g(
                        throwable -> completeOnTimeout(cancellationTokenSource, (Throwable) throwable)
                );
    }

    private void requestCurrentLocation(b_2 cancellationTokenSource, z_2 emitter) {
        locationClient
                .c(100, cancellationTokenSource.b())
                .g(
                        location -> deliverLocationOrError(emitter, (Location) location)
                )
                .e(
                        error -> reportLocationError(emitter, error)
                );
    }

    public static void deliverLocationOrError(z_2 emitter, Location location) {
        if (location != null) {
            emitter.a(location);
        }
        // error drop through
        emitter.b(new IllegalStateException("could not get location"));
    }

    public static void reportLocationError(z_2 emitter, Exception error) {
        new StringBuilder().append("updateLocationRequest#onFailure ").append(error);
        emitter.b(new IllegalStateException("could not get location"));
    }

    /**
     * Cancels the pending request on any error, whether or not it is a timeout; both branches do
     * the same thing.
     */
    public static void completeOnTimeout(b_2 cancellationTokenSource, Throwable throwable) {
        if ((throwable instanceof TimeoutException)) {
            cancellationTokenSource.a();
            return;
        }
        cancellationTokenSource.a();
    }

    public LocationProvider(Context context) {
        // Converting seconds to seconds leaves the value unchanged: 4.
        this.timeoutSeconds = TimeUnit.SECONDS.toSeconds(4L);
        this.context = context;
        this.locationClient = g_2.a(context);
    }

    /**
     * Both lifecycle hooks are no-ops; each lookup builds its own request.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public y_2 getLocation() {
        return y_2.e(
                emitter -> fetchLocationWithFallback(emitter)
        );
    }

    /**
     * Checks are ordered so a Play services failure is reported with its status code before any
     * permission error.
     */
    private void fetchLocationWithFallback(z_2 emitter) {
        if (getPlayServicesStatus() != 0) {
            // The status is read a second time here, so the code carried in the error could differ
            // from the one just checked.
            emitter.b(new ServiceException(new a_2(getPlayServicesStatus()), PlayServiceUsageType.LOCATION));
            return;
        }
        if (!LocationPermissionUtils.hasAnyLocationPermission(context)) {
            emitter.b(new IllegalStateException("not granted permission."));
            return;
        }
        createLocationTask()
                .s(
                        location -> deliverFetchedLocation(emitter, (Location) location),
                        throwable -> onFetchCurrentLocationError(emitter, (Throwable) throwable)
                );
    }

    public static void deliverFetchedLocation(z_2 emitter, Location location) {
        new StringBuilder().append("fetchCurrentLocation#OnSuccess ").append(location);
        emitter.a(location);
    }

    /**
     * A failure or timeout of the current-location request falls back to the last known location
     * rather than failing outright.
     */
    private void onFetchCurrentLocationError(z_2 emitter, Throwable error) {
        new StringBuilder().append("fetchCurrentLocation#OnError ").append(error.getMessage());
        locationClient
                .e()
                .g(
                        location -> deliverLastLocation(emitter, (Location) location)
                )
                .e(
                        exception -> reportLastLocationFailure(error, emitter, exception)
                );
    }

    /**
     * A null last location is reported as NetworkException.
     */
    public static void deliverLastLocation(z_2 emitter, Location location) {
        if (location != null) {
            new StringBuilder().append("getLastLocation#OnSuccess ").append(location);
            emitter.a(location);
        } else {
            emitter.b(new NetworkException());
        }
    }

    /**
     * Sends the last-location failure; the first error only goes into a discarded message.
     */
    public static void reportLastLocationFailure(Throwable error, z_2 emitter, Exception exception) {
        new StringBuilder().append("getLastLocation#OnFailure ").append(error);
        emitter.b(exception);
    }

    /**
     * 0 means Play services are available; any other code blocks location lookups.
     */
    public int getPlayServicesStatus() {
        int resultCode =
                h_2.l().e(context);
        new StringBuilder().append("checkGooglePlayService ConnectionResult:").append(resultCode);
        return resultCode;
    }
}
