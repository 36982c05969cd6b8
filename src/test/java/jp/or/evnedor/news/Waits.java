/*
 * Polls a condition and fails the test through assertTrue if it still does not hold after the last
 * step.
 */
package jp.or.evnedor.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' wait: runs the main looper and gives the app's background threads time until the condition holds. */
public final class Waits {

    private Waits() {
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 300 steps: at least 30 seconds of sleep before failing.
        waitFor(300, condition);
    }

    public static void waitFor(int steps, BooleanSupplier condition) throws InterruptedException {
        // Checked before each step, so a condition that already holds runs no looper time.
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
