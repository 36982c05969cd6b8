/*
 * Pairs the parsed earthquake summary list with a map of earthquake details keyed by id, so
 * callers can look up the detail for an entry.
 */
package jp.or.evnedor.news.models.disaster;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Map;

public class EarthquakeAll {

    private final EarthquakeList mEarthquakeList;
    private final Map<String, EarthquakeDetail> mEarthquakeDetailMap;

    public EarthquakeAll(EarthquakeList earthquakeList,
                         Map<String, EarthquakeDetail> earthquakeDetailMap) {
        mEarthquakeList = earthquakeList;
        mEarthquakeDetailMap = earthquakeDetailMap;
    }
    
    @Nullable
    public EarthquakeDetail getEarthquakeDetail(String jsId) {
        // The lookup returns null without touching the map when the id is null or empty or the map
        // is null. Otherwise it also returns null when the key is absent.
        EarthquakeDetail earthquakeDetail = null;
        if (!TextUtils.isEmpty(jsId) && mEarthquakeDetailMap != null) {
            earthquakeDetail = mEarthquakeDetailMap.get(jsId);
        }
        return earthquakeDetail;
    }

    public EarthquakeList getEarthquakeList() {
        return mEarthquakeList;
    }
}
