package app.queue;

import app.events.Listener;

/**
 * A prioritized queue that also acts as an event listener.
 */
public abstract interface PrioritizedSource extends PrioritizedQueue, Listener {}
