/*
 * Tracks consecutive failed responses and computes when the next request may be made. onResponse
 * takes in each HTTP status, and isReady tells callers whether to try again now.
 */
package app.retry;

import java.util.concurrent.TimeUnit;

import com.google.firebase.installations.Utils;

public class BackoffPolicy {

    public static final long maxDelayMillis = TimeUnit.MINUTES.toMillis(30);
    public static final long fallbackDelayMillis = TimeUnit.HOURS.toMillis(24);

    public final Utils clock = Utils.getInstance();
    public int failureCount;
    public long nextAllowedTime;

    public static boolean isRetryableCode(int responseCode) {
        return responseCode == 429 || (responseCode >= 500 && responseCode < 600);
    }

    public static boolean isTerminalCode(int responseCode) {
        return (responseCode >= 200 && responseCode < 300) || responseCode == 401 || responseCode == 404;
    }

    /**
     * Retryable codes (429 and 5xx) get 2^failureCount plus the clock's random delay, capped at
     * maxDelayMillis; after three failures, for example, that is 8 plus the random delay. Every
     * other code gets fallbackDelayMillis.
     */
    public final synchronized long delayFor(int responseCode) {
        if (!isRetryableCode(responseCode)) {
            return fallbackDelayMillis;
        }

        double maxAttemptDelay = Math.pow(2, failureCount);
        double currentDelay = maxAttemptDelay + clock.getRandomDelayForSyncPrevention();
        return (long) Math.min(currentDelay, maxDelayMillis);
    }

    public synchronized boolean isReady() {
        // True when there are no failures, or once nextAllowedTime has passed.
        return failureCount == 0 || clock.currentTimeInMillis() > nextAllowedTime;
    }

    public final synchronized void reset() {
        failureCount = 0;
    }

    public synchronized void onResponse(int responseCode) {
        if (isTerminalCode(responseCode)) {
            reset();
            return;
        }

        // A 400 is neither terminal nor retryable, so it still counts as a failure and waits the
        // 24-hour fallback.
        failureCount += 1;

        long durationMillis = delayFor(responseCode);
        nextAllowedTime = clock.currentTimeInMillis() + durationMillis;
    }
}
