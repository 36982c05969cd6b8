package app.exception;

/**
 * The network could not be reached, or gave no usable answer.
 */
public class NetworkException extends Exception {
}
