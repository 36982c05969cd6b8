package app.event;

/**
 * Posted when the disaster data of the current location has been loaded.
 */
public class AreaUpdatedEvent {
}
