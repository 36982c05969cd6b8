/*
 * Immutable event that carries one DisasterDestination, set at construction and read through
 * getDestination. The constructor does not check it, so it may hold null.
 */
package app.event;

import app.viewmodel.DisasterDestination;

/**
 * The screen the disaster bar's tap leads to.
 */
public class DestinationSelectedEvent {

    private final DisasterDestination destination;

    public DestinationSelectedEvent(DisasterDestination destination) {
        this.destination = destination;
    }

    public DisasterDestination getDestination() {
        return destination;
    }
}
