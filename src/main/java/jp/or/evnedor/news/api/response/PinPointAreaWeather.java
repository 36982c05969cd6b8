/*
 * Holds one point forecast read from JSON by Moshi, where each @Json name ties a JSON key to a
 * field. The three nested wrappers each hold the list found under the "forecast" key of their
 * section. Callers go from an outer getter to a wrapper and then to its list. Callers can check
 * hasErrorStatus before reading the sections. Lombok adds equals, hashCode and toString only to
 * the nested wrappers, so the outer class keeps Object's identity equality.
 */
package jp.or.evnedor.news.api.response;

import android.text.TextUtils;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

/**
 * Forecast for one point, holding hourly ("srf"), today and tomorrow ("trf") and weekly ("mrf")
 * sections.
 */
public class PinPointAreaWeather {
    @Json(name = "uid")
    private final String mId;

    @Json(name = "created_date")
    private final String mCreatedDate;

    @Json(name = "srf")
    private final AllHourlyWeather mAllHourlyWeather;

    @Json(name = "trf")
    private final AllDailyWeather mTodayAndTomorrowWeather;

    @Json(name = "mrf")
    private final AllDailyWeatherForecast mWeeklyWeatherForecastList;

    /**
     * Not final, unlike the other fields, and only checked for emptiness.
     */
    @Json(name = "status")
    private String mErrorStatus;

    /**
     * Stores each argument as given, with no null or content checks, so a null section stays null
     * and its getter then returns null.
     */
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

    /**
     * Lombok's equals and hashCode compare the wrapped list with List.equals, so two wrappers
     * whose lists hold equal elements in the same order are equal.
     */
    @EqualsAndHashCode
    @ToString
    public static class AllDailyWeather {
        @Json(name = "forecast")
        private final List<PinPointDailyWeather> mWeatherList;

        public AllDailyWeather(final List<PinPointDailyWeather> weatherList) {
            mWeatherList = weatherList;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that changes it changes
         * this object.
         */
        public List<PinPointDailyWeather> getDailyWeatherList() {
            return mWeatherList;
        }

        /**
         * Assumes today is first in the list; an empty list throws IndexOutOfBoundsException.
         */
        public PinPointDailyWeather getTodayWeather() {
            // For a list of [today, tomorrow], index 0 yields today.
            return mWeatherList.get(0);
        }

        /**
         * Assumes tomorrow is second; a list shorter than two entries throws.
         */
        public PinPointDailyWeather getTomorrowWeather() {
            return mWeatherList.get(1);
        }

        /**
         * Returns the same list as getDailyWeatherList.
         */
        public List<PinPointDailyWeather> getWeatherList() {
            return mWeatherList;
        }
    }

    @EqualsAndHashCode
    @ToString
    public static class AllDailyWeatherForecast {
        @Json(name = "forecast")
        private final List<DailyWeatherForecast> mWeatherForecastList;

        public AllDailyWeatherForecast(final List<DailyWeatherForecast> weatherForecastList) {
            mWeatherForecastList = weatherForecastList;
        }

        /**
         * Returns the stored list directly, with no copy; it is null if the constructor was given
         * null.
         */
        public List<DailyWeatherForecast> getWeatherForecastList() {
            return mWeatherForecastList;
        }
    }

    @EqualsAndHashCode
    @ToString
    public static class AllHourlyWeather {
        /**
         * Uses the same "forecast" key as the daily wrappers, but inside the hourly section.
         */
        @Json(name = "forecast")
        private final List<HourlyWeather> mWeatherList;

        public AllHourlyWeather(final List<HourlyWeather> weatherList) {
            mWeatherList = weatherList;
        }

        /**
         * Returns the stored hourly list directly, so the order is the order the list was built
         * in.
         */
        public List<HourlyWeather> getWeatherList() {
            return mWeatherList;
        }
    }
}
