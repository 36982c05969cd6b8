/*
 * Wraps the TodayAndTomorrowWeather list read from the JSON key "trf"; the constructor stores and
 * the getter returns that same list reference, and Lombok-generated equality delegates to the
 * list.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

@EqualsAndHashCode
@ToString
public class PrefectureAreaWeather {
    @Json(name = "trf")
    private final List<TodayAndTomorrowWeather> mTodayAndTomorrowWeatherList;

    public PrefectureAreaWeather(final List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList) {
        mTodayAndTomorrowWeatherList = todayAndTomorrowWeatherList;
    }

    public List<TodayAndTomorrowWeather> getTodayAndTomorrowWeatherList() {
        return mTodayAndTomorrowWeatherList;
    }
}
