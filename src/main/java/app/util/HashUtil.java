/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and writes each digest byte as two lower-case
 * hex digits. The result therefore always has 64 characters, and equal inputs give equal strings.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The form in which the push token is stored and compared: its SHA-256 digest in lower-case hex.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x on a byte prints its unsigned value, so -1 gives ff and 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
