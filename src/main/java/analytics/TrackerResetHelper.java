/*
 * Static reset hook that takes a tracker and does nothing with it.
 */
package analytics;

public abstract class TrackerResetHelper {

    public static void reset(Tracker2 tracker) {
    }

}
