package app.queue;

import app.stream.Payload;

/**
 * Supplies a single current payload on demand.
 */
public interface ValueProvider {
    Payload getValue();
}
