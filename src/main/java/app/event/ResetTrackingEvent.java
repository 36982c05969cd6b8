package app.event;

/**
 * Asks the open pages to clear their tracking data.
 */
public class ResetTrackingEvent {
}
