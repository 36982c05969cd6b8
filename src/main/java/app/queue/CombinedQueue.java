package app.queue;

import app.disposables.Subscriber;

/**
 * A prioritized queue that can also receive items as a subscriber.
 */
public abstract interface CombinedQueue extends PrioritizedQueue, Subscriber {}
