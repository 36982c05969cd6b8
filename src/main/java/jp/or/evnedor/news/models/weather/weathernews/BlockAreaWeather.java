/*
 * Holds one area's id and its today-and-tomorrow forecast list, mapped from JSON fields, and
 * exposes only the first entry of that list.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import java.util.List;

import lombok.ToString;
import com.squareup.moshi.Json;

/**
 * 今日と明日の天気予報(Today&Tomorrow)格納クラスです。
 */
@ToString
public class BlockAreaWeather {
    /**
     * registered id;
     */
    @Json(name = "pid")
    private final String mId;
    /**
     * Forecast information for today and tomorrow.
     */
    @Json(name = "trf")
    private final List<TodayAndTomorrowWeather> mTodayAndTomorrowWeatherList;

    public BlockAreaWeather(String id, List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList) {
        mId = id;
        mTodayAndTomorrowWeatherList = todayAndTomorrowWeatherList;
    }

    /**
     * Returns id;
     *
     * @return id
     */
    public String getId() {
        return mId;
    }

    /**
     * Returns only element 0 of the list; an empty list makes get throw IndexOutOfBoundsException,
     * and a null list throws NullPointerException.
     */
    public TodayAndTomorrowWeather getTodayAndTomorrowWeather() {
        return mTodayAndTomorrowWeatherList.get(0);
    }
}
