/*
 * Pairs an identifier string from JSON key "pid" with the PrefectureAreaWeather list under
 * "points", the level above PrefectureAreaWeather and TodayAndTomorrowWeather in the parsed tree.
 * Both fields are final, and the list is shared with callers rather than copied.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

@EqualsAndHashCode
@ToString
public class PrefectureWeather {
    @Json(name = "pid")
    private final String mPrefectureId;

    @Json(name = "points")
    private final List<PrefectureAreaWeather> mPrefectureAreaWeatherList;

    public PrefectureWeather(final String prefectureId, final List<PrefectureAreaWeather> prefectureAreaWeatherList) {
        mPrefectureId = prefectureId;
        mPrefectureAreaWeatherList = prefectureAreaWeatherList;
    }

    public List<PrefectureAreaWeather> getPrefectureAreaWeatherList() {
        return mPrefectureAreaWeatherList;
    }

    public String getPrefectureId() {
        return mPrefectureId;
    }
}
