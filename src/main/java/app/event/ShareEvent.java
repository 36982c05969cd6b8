/*
 * Immutable carrier of the text to share; getText returns it exactly as it was given.
 */
package app.event;

/**
 * Asks the host to share a text (an article's title and address).
 */
public class ShareEvent {

    private final String text;

    public ShareEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
