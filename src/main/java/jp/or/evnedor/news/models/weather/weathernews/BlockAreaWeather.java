package jp.or.evnedor.news.models.weather.weathernews;

import java.util.List;

import lombok.ToString;
import o8.e_2;

/**
 * 今日と明日の天気予報(Today&Tomorrow)格納クラスです。
 */
@ToString
public class BlockAreaWeather {
    /**
     * registered id;
     */
    @e_2(name = "pid")
    private final String mId;
    /**
     * Forecast information for today and tomorrow.
     */
    @e_2(name = "trf")
    private final List<TodayAndTomorrowWeather> mTodayAndTomorrowWeatherList;

    /**
     * The list is kept by reference, not copied.
     */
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
     * Only the first entry is read, so an empty list throws IndexOutOfBoundsException and a
     * missing list throws NullPointerException.
     */
    public TodayAndTomorrowWeather getTodayAndTomorrowWeather() {
        return mTodayAndTomorrowWeatherList.get(0);
    }
}
