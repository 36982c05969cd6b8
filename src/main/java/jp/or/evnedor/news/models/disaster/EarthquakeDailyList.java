/*
 * Represents one day in the earthquake summary: the date attribute labels the day, and each inline
 * item element becomes an Earthquake. EarthquakeList holds one of these per record element.
 */
package jp.or.evnedor.news.models.disaster;

import androidx.annotation.Nullable;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class EarthquakeDailyList {

    // 一覧サマリーの日付
    @Attribute(name = "date")
    private String mDate;
    // 各地震情報の詳細
    @Nullable
    @ElementList(entry = "item", inline = true, required = false)
    private List<Earthquake> mEarthquakeList;

    /**
     * Constructor
     */
    public EarthquakeDailyList(String date, @Nullable List<Earthquake> earthquakeList) {
        mDate = date;
        mEarthquakeList = earthquakeList;
    }

    /**
     * Constructor
     */
    public EarthquakeDailyList() {
    }

    public String getDate() {
        return mDate;
    }

    /**
     * This is null rather than empty when the day has no item elements, unlike DownpoursList,
     * which substitutes an empty list. The stored reference is returned directly.
     */
    @Nullable
    public List<Earthquake> getEarthquakeList() {
        return mEarthquakeList;
    }

    @Override
    public String toString() {
        return "EarthquakeDailyList(" +
                "mDate=" + getDate() +
                ", mEarthquakeList=" + getEarthquakeList() +
                ")";
    }
}
