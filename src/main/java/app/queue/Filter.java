package app.queue;

import io.reactivex.FlowableSubscriber;

/**
 * Adds a per-model acceptance test on top of FlowableSubscriber.
 */
public interface Filter extends FlowableSubscriber {
    boolean accepts(Object model);
}
