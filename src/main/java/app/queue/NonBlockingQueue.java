/*
 * Narrows poll so that it declares no IOException, and callers need no handler for one.
 */
package app.queue;

public abstract interface NonBlockingQueue extends SimpleQueue {

    @Override
    public Object poll();
}
