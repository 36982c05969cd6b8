package app.exception;

/**
 * A request did not finish in time.
 */
public class TimeoutException2 extends Exception {
}
