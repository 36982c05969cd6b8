/*
 * Immutable single-flag event; the flag is fixed at construction and cannot change afterwards.
 */
package app.event;

/**
 * Posted by the tab presenters: false while the current-location page has no data yet, true when
 * the page goes back to its normal state.
 */
public class ToolbarEvent {

    private final boolean ready;

    public ToolbarEvent(boolean ready) {
        this.ready = ready;
    }
}
