/*
 * Supplies an RxJava Flowable through getQueue for callers to subscribe to.
 */
package app.queue;

import io.reactivex.Flowable;

public interface QueueProvider {
    Flowable getQueue();
}
