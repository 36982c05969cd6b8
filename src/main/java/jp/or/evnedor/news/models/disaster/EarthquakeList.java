/*
 * Forms the top level of the earthquake summary: each inline record element becomes an
 * EarthquakeDailyList, giving days, then the earthquakes within each day. EarthquakeAll pairs it
 * with the detail map.
 */
package jp.or.evnedor.news.models.disaster;

import androidx.annotation.Nullable;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class EarthquakeList {

    // 日毎の一覧
    @Nullable
    @ElementList(entry = "record", inline = true, required = false)
    private List<EarthquakeDailyList> mEarthquakeDailyListList;

    /**
     * Constructor
     */
    public EarthquakeList(@Nullable List<EarthquakeDailyList> earthquakeDailyListList) {
        mEarthquakeDailyListList = earthquakeDailyListList;
    }

    /**
     * Constructor
     */
    public EarthquakeList() {
    }

    /**
     * This is null when no record element was parsed or when the object was built with the no-arg
     * constructor.
     */
    @Nullable
    public List<EarthquakeDailyList> getEarthquakeDailyListList() {
        return mEarthquakeDailyListList;
    }

    @Override
    public String toString() {
        return "EarthquakeList(" +
                "mEarthquakeDailyListList=" + getEarthquakeDailyListList() +
                ")";
    }
}
