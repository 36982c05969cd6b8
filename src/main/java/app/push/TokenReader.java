package app.push;

import java.io.IOException;

/**
 * Maps one string to another string and may throw IOException.
 */
public interface TokenReader {
    String read(String value) throws IOException;
}
