/*
 * Wraps one EarthquakeAll value set at construction; both getters return that same reference, so
 * callers may use either one.
 */
package jp.or.evnedor.news.models.disaster;

public class DisasterEarthquake {
    
    private final EarthquakeAll mEarthquakeAll;

    public DisasterEarthquake(EarthquakeAll earthquakeAll) {
        mEarthquakeAll = earthquakeAll;
    }

    public EarthquakeAll getEarthquakeAll() {
        return mEarthquakeAll;
    }

    public final EarthquakeAll getEarthquakeAllData() {
        return mEarthquakeAll;
    }
}
