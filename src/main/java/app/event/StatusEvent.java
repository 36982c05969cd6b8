/*
 * ConfigLoader posts NONE when no recommend download is needed, SUCCESS after storing one, and
 * FAILED when reading, parsing or storing throws.
 */
package app.event;

/**
 * Outcome of the recommend-content download.
 */
public class StatusEvent {

    public enum StatusCode {
        NONE,
        SUCCESS,
        FAILED
    }

    private final StatusCode statusCode;

    public StatusEvent(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
