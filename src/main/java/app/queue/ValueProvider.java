/*
 * Supplies an RxJava Observable through getValue for callers to subscribe to.
 */
package app.queue;

import io.reactivex.Observable;

public interface ValueProvider {
    Observable getValue();
}
