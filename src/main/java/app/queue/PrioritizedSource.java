/*
 * Combines PrioritizedQueue with the request and cancel calls of a Reactive Streams Subscription.
 */
package app.queue;

import org.reactivestreams.Subscription;

public abstract interface PrioritizedSource extends PrioritizedQueue, Subscription {}
