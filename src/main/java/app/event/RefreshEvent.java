/*
 * Immutable flag event; isSuccess returns the value given to the constructor, true for a
 * successful refresh.
 */
package app.event;

/**
 * Posted when the home data has been refreshed.
 */
public class RefreshEvent {

    private final boolean refreshed;

    public RefreshEvent(boolean refreshed) {
        this.refreshed = refreshed;
    }

    public boolean isSuccess() {
        return refreshed;
    }
}
