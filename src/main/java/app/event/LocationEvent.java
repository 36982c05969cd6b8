/*
 * Immutable result of an area lookup for the current location, carrying an error flag and the area
 * that was found.
 */
package app.event;

import jp.or.evnedor.news.models.location.RegisteredAreaExt;

/**
 * The area found for the current location, or an error when none could be found.
 */
public class LocationEvent {

    private final boolean error;
    private final RegisteredAreaExt registeredArea;

    public LocationEvent(boolean error, RegisteredAreaExt registeredArea) {
        this.error = error;
        this.registeredArea = registeredArea;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Example: with error false and a null area, isError and isSuccess both return false, so a
     * caller needs both checks to tell the three cases apart.
     */
    public boolean isSuccess() {
        return !error && registeredArea != null;
    }

    public RegisteredAreaExt getRegisteredArea() {
        return registeredArea;
    }

    @Override
    public String toString() {
        return "LocationEvent{error=" + error + ", registeredArea=" + registeredArea + "}";
    }
}
