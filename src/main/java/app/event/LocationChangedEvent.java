/*
 * Wraps one android Location in an immutable event; the reference is kept as given, with no copy
 * made.
 */
package app.event;

import android.location.Location;

/**
 * A new device location, posted before the area for it is looked up.
 */
public class LocationChangedEvent {

    private final Location location;

    public LocationChangedEvent(Location location) {
        this.location = location;
    }
}
