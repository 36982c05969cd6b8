package app.event;

/**
 * Posted when a link to the plus service is opened in the browser.
 */
public class PlusLinkEvent {
}
