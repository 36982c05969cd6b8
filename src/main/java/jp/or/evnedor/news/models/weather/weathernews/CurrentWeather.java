package jp.or.evnedor.news.models.weather.weathernews;

import android.text.TextUtils;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

/**
 * Response container for one current observation; unlike the nested class it has no Lombok
 * equality or toString annotations.
 */
public class CurrentWeather {
    /**
     * Date of creation.
     */
    @Json(name = "created_date")
    private final String mCreatedDate;
    /**
     * Container of a weather of amedas.
     */
    @Json(name = "obs")
    private final WeatherByAmedas mWeather;
    /**
     * Error status returned from API server.
     */
    @Json(name = "status")
    private final String mErrorStatus;

    /**
     * The parameter named createdData fills mCreatedDate, and a non-empty errorStatus marks the
     * whole response as failed.
     */
    public CurrentWeather(String createdData, WeatherByAmedas weatherByAmedas, String errorStatus) {
        mCreatedDate = createdData;
        mWeather = weatherByAmedas;
        mErrorStatus = errorStatus;
    }

    /**
     * Returns date of creation.
     *
     * @return date of creation
     */
    public String getCreatedDate() {
        return mCreatedDate;
    }

    /**
     * Returns container of a weather of amedas.
     *
     * @return container of a weather of amedas.
     */
    public WeatherByAmedas getWeather() {
        return mWeather;
    }

    /**
     * Returns true if it has error status from API server.
     *
     * @return true if it has error status from API server.
     */
    public boolean hasErrorStatus() {
        // Both null and "" count as no error, so any other text, even whitespace, is treated as an
        // error.
        return !TextUtils.isEmpty(mErrorStatus);
    }

    /**
     * <h1>Weather observed by amedas</h1>
     */
    @EqualsAndHashCode
    @ToString
    public static class WeatherByAmedas {
        /**
         * obs.name
         * Name of observation site.
         */
        @Json(name = "name")
        private final String mName;
        /**
         * obs.obs_date
         * Observation date.
         */
        @Json(name = "obs_date")
        private final String mObservationDate;
        /**
         * obs.temp
         * Temperature.
         */
        @Json(name = "temp")
        private final String mTemp;
        /**
         * obs.rain
         * Precipitation.
         */
        @Json(name = "rain")
        private final String mPrecipitation;
        /**
         * obs.winddir
         * Wind direction.
         */
        @Json(name = "winddir")
        private final String mWindDir;
        /**
         * obs.windvel
         * Wind velocity.
         */
        @Json(name = "windvel")
        private final String mWindSpeed;

        /**
         * Every value stays a string, including numbers, so "-9999" can be compared as text by the
         * validity checks.
         */
        public WeatherByAmedas(String name, String observationDate,
                               String temp, String precipitation,
                               String windDir, String windSpeed) {
            mName = name;
            mObservationDate = observationDate;
            mTemp = temp;
            mPrecipitation = precipitation;
            mWindDir = windDir;
            mWindSpeed = windSpeed;
        }

        // mNameを取得する
        public String getName() {
            return mName;
        }

        // 気象観測日を取得する
        public String getObservationDate() {
            return mObservationDate;
        }

        // 気温を取得する
        public String getTemp() {
            return mTemp;
        }

        //降水量を取得する
        public String getPrecipitation() {
            return mPrecipitation;
        }

        // 風の向きを取得する
        public String getWindDir() {
            return mWindDir;
        }

        // 風速を取得する
        public String getWindSpeed() {
            return mWindSpeed;
        }

        /**
         * Returns true if valid temperature is set.
         *
         * @return true if valid temperature is set.
         */
        public boolean isValidTemp() {
            // "-9999" is the no-data value; only an exact string match counts, so null, "" or
            // "-9999.0" all pass as valid.
            return !"-9999".equals(mTemp);
        }

        /**
         * Returns true if valid Precipitation is set.
         *
         * @return true if valid Precipitation is set.
         */
        public boolean isValidPrecipitation() {
            // Same rule as isValidTemp: only the exact text "-9999" is rejected.
            return !"-9999".equals(mPrecipitation);
        }

        /**
         * Returns true if valid WindDir is set.
         *
         * @return true if valid WindDir is set.
         */
        public boolean isValidWindDir() {
            // Only "-9999" is rejected; a null direction still counts as valid.
            return !"-9999".equals(mWindDir);
        }

        /**
         * Returns true if valid WindSpeed is set.
         *
         * @return true if valid WindSpeed is set.
         */
        public boolean isValidWindSpeed() {
            // Only "-9999" is rejected; a null speed still counts as valid.
            return !"-9999".equals(mWindSpeed);
        }
    }

}
