package app.queue;

import app.stream.Flowable;

/**
 * Supplies the stream that queued items are read from.
 */
public interface QueueProvider {
    Flowable getQueue();
}
