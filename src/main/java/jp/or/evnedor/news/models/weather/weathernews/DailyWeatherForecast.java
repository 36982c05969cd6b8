/*
 * Holds one day's forecast as raw strings read from JSON keys through Moshi @Json annotations, and
 * lets callers check each field against the sentinel string "-9999" before using it. Values are
 * fixed at construction and never parsed into numbers.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import com.squareup.moshi.Json;

public class DailyWeatherForecast {
    @Json(name = "forecast_date")
    private final String mDate;

    @Json(name = "telop")
    private final String mWeatherId;

    @Json(name = "max_temp")
    private final String mMaxTemp;

    @Json(name = "min_temp")
    private final String mMinTemp;

    @Json(name = "pop")
    private final String mRainyPercent;

    public DailyWeatherForecast(final String date, final String weatherId, final String maxTemp, final String minTemp, final String rainyPercent) {
        mDate = date;
        mWeatherId = weatherId;
        mMaxTemp = maxTemp;
        mMinTemp = minTemp;
        mRainyPercent = rainyPercent;
    }

    public String getDate() {
        return mDate;
    }

    public String getMaxTemp() {
        return mMaxTemp;
    }

    public String getMinTemp() {
        return mMinTemp;
    }

    public String getRainyPercent() {
        return mRainyPercent;
    }

    public String getWeatherId() {
        return mWeatherId;
    }

    /**
     * Only an exact string match counts, so "-9999.0" or " -9999" pass as valid, and a null field
     * also passes because equals on the literal returns false for null.
     */
    public boolean isValidMaxTemp() {
        return !"-9999".equals(mMaxTemp);
    }

    public boolean isValidMinTemp() {
        return !"-9999".equals(mMinTemp);
    }

    public boolean isValidRainyPercent() {
        return !"-9999".equals(mRainyPercent);
    }

    public boolean isValidWeatherId() {
        return !"-9999".equals(getWeatherId());
    }
}
