/*
 * One-argument untyped function whose apply may throw a checked IOException.
 */
package app.func;

import java.io.IOException;

public interface IoFunction {
    Object apply(Object value) throws IOException;
}
