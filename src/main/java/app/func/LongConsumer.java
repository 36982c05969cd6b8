/*
 * Callback that takes a primitive long, so no boxing, and returns nothing.
 */
package app.func;

public interface LongConsumer {
    void accept(long value);
}
