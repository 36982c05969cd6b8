/*
 * Untyped single-value callback with no result that may throw IOException.
 */
package app.func;

import java.io.IOException;

public interface IoConsumer {
    void accept(Object value) throws IOException;
}
