/*
 * Pairs AreaData from key "trf_atr" with the DailyWeather list from "forecast", exposing its first
 * two entries by position.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

@EqualsAndHashCode
@ToString
public class TodayAndTomorrowWeather {
    @Json(name = "trf_atr")
    private final AreaData mAreaData;

    @Json(name = "forecast")
    private final List<DailyWeather> mDailyWeatherList;

    public TodayAndTomorrowWeather(final AreaData areaData, final List<DailyWeather> dailyWeatherList) {
        mAreaData = areaData;
        mDailyWeatherList = dailyWeatherList;
    }

    public AreaData getAreaData() {
        return mAreaData;
    }

    public List<DailyWeather> getDailyWeatherList() {
        return mDailyWeatherList;
    }

    /**
     * Position 0 is today and position 1 is tomorrow. A list shorter than two makes
     * getTomorrowWeather throw IndexOutOfBoundsException, and a null list makes both getters throw
     * NullPointerException.
     */
    public DailyWeather getTodayWeather() {
        return mDailyWeatherList.get(0);
    }

    public DailyWeather getTomorrowWeather() {
        return mDailyWeatherList.get(1);
    }
}
