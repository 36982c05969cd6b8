/*
 * Generic single-method callback that delivers one value of type T.
 */
package app.divider;

/**
 * Receives one result value.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
