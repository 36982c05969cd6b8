package app.queue;

import app.stream.BaseFilter;

/**
 * Adds a per-model acceptance test on top of BaseFilter.
 */
public interface Filter extends BaseFilter {
    boolean accepts(Object model);
}
