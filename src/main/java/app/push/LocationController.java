package app.push;

import android.location.Location;

import io.reactivex.Single;

/**
 * Lifecycle plus a one-shot location lookup returned as Single.
 */
public interface LocationController {
    void start();

    void stop();

    Single<Location> getLocation();
}
