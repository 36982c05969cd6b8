package app.exception;

/**
 * The API answered, but with an error or an unusable body.
 */
public class ApiException extends RuntimeException {
}
