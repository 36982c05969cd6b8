/*
 * Joins PrioritizedQueue operations with RxJava Disposable cancellation in one type.
 */
package app.queue;

import io.reactivex.disposables.Disposable;

public abstract interface CombinedQueue extends PrioritizedQueue, Disposable {}
