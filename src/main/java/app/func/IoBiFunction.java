/*
 * Two-argument untyped function whose apply may throw a checked IOException.
 */
package app.func;

import java.io.IOException;

public interface IoBiFunction {
    Object apply(Object first, Object second) throws IOException;
}
