/*
 * Argument-less action with no result whose run may throw IOException.
 */
package app.func;

import java.io.IOException;

public interface IoRunnable {
    void run() throws IOException;
}
