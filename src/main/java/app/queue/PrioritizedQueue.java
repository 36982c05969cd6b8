/*
 * Adds a per-int priority lookup, priorityOf, to SimpleQueue's operations.
 */
package app.queue;

public abstract interface PrioritizedQueue extends SimpleQueue {

    int priorityOf(int paramInt);
}
