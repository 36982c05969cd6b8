package jp.or.evnedor.news.models.weather.weathernews;

import android.text.TextUtils;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import o8.e_2;

/**
 * Forecast for one point, holding hourly ("srf"), today and tomorrow ("trf") and weekly ("mrf")
 * sections.
 */
public class PinPointAreaWeather {
    @e_2(name = "uid")
    private final String mId;

    @e_2(name = "created_date")
    private final String mCreatedDate;

    @e_2(name = "srf")
    private final AllHourlyWeather mAllHourlyWeather;

    @e_2(name = "trf")
    private final AllDailyWeather mTodayAndTomorrowWeather;

    @e_2(name = "mrf")
    private final AllDailyWeatherForecast mWeeklyWeatherForecastList;

    /**
     * Not final, unlike the other fields, and only checked for emptiness.
     */
    @e_2(name = "status")
    private String mErrorStatus;

    public PinPointAreaWeather(final String id, final String createdDate,
                               final AllHourlyWeather allHourlyWeather,
                               final AllDailyWeather todayAndTomorrowWeather,
                               final AllDailyWeatherForecast weeklyWeatherForecastList,
                               final String errorStatus) {
        mId = id;
        mCreatedDate = createdDate;
        mAllHourlyWeather = allHourlyWeather;
        mTodayAndTomorrowWeather = todayAndTomorrowWeather;
        mWeeklyWeatherForecastList = weeklyWeatherForecastList;
        mErrorStatus = errorStatus;
    }

    public AllHourlyWeather getAllHourlyWeather() {
        return mAllHourlyWeather;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public String getId() {
        return mId;
    }

    public AllDailyWeather getTodayAndTomorrowWeather() {
        return mTodayAndTomorrowWeather;
    }

    public AllDailyWeatherForecast getWeeklyWeatherForecastList() {
        return mWeeklyWeatherForecastList;
    }

    /**
     * Any non-empty status counts as an error; null and "" both mean none.
     */
    public boolean hasErrorStatus() {
        return !TextUtils.isEmpty(mErrorStatus);
    }

    @EqualsAndHashCode
    @ToString
    public static class AllDailyWeather {
        @e_2(name = "forecast")
        private final List<DailyWeather> mWeatherList;

        public AllDailyWeather(final List<DailyWeather> weatherList) {
            mWeatherList = weatherList;
        }

        public List<DailyWeather> getDailyWeatherList() {
            return mWeatherList;
        }

        /**
         * Assumes today is first in the list; an empty list throws IndexOutOfBoundsException.
         */
        public DailyWeather getTodayWeather() {
            return mWeatherList.get(0);
        }

        /**
         * Assumes tomorrow is second; a list shorter than two entries throws.
         */
        public DailyWeather getTomorrowWeather() {
            return mWeatherList.get(1);
        }

        /**
         * Returns the same list as getDailyWeatherList.
         */
        public List<DailyWeather> getWeatherList() {
            return mWeatherList;
        }
    }

    @EqualsAndHashCode
    @ToString
    public static class AllDailyWeatherForecast {
        @e_2(name = "forecast")
        private final List<DailyWeatherForecast> mWeatherForecastList;

        public AllDailyWeatherForecast(final List<DailyWeatherForecast> weatherForecastList) {
            mWeatherForecastList = weatherForecastList;
        }

        public List<DailyWeatherForecast> getWeatherForecastList() {
            return mWeatherForecastList;
        }
    }

    @EqualsAndHashCode
    @ToString
    public static class AllHourlyWeather {
        @e_2(name = "forecast")
        private final List<HourlyWeather> mWeatherList;

        public AllHourlyWeather(final List<HourlyWeather> weatherList) {
            mWeatherList = weatherList;
        }

        public List<HourlyWeather> getWeatherList() {
            return mWeatherList;
        }
    }
}
