/*
 * Holds one hourly forecast entry as raw JSON strings, covering temperature, rain amount and wind,
 * with a validity check for every field except the date. Lombok generates equals, hashCode and
 * toString from all six fields, so two entries holding the same strings compare equal.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

@EqualsAndHashCode
@ToString
public class HourlyWeather {
    @Json(name = "forecast_date")
    private final String mDate;

    @Json(name = "telop")
    private final String mWeatherId;

    @Json(name = "temp")
    private final String mTemp;

    // 降水量
    @Json(name = "rain")
    private final String mPrecipitation;

    @Json(name = "winddir")
    private final String mWindDir;

    @Json(name = "windvel")
    private final String mWindSpeed;

    /**
     * Every field is final and set only here, so an instance never changes after construction.
     */
    public HourlyWeather(final String date, final String weatherId, final String temp, final String precipitation, final String windDir, final String windSpeed) {
        mDate = date;
        mWeatherId = weatherId;
        mTemp = temp;
        mPrecipitation = precipitation;
        mWindDir = windDir;
        mWindSpeed = windSpeed;
    }

    public String getDate() {
        return mDate;
    }

    public String getPrecipitation() {
        return mPrecipitation;
    }

    public String getTemp() {
        return mTemp;
    }

    public String getWeatherId() {
        return mWeatherId;
    }

    public String getWindDir() {
        return mWindDir;
    }

    public String getWindSpeed() {
        return mWindSpeed;
    }

    /**
     * Each isValid check compares against the exact string "-9999"; a null value passes as valid,
     * so a field that can be null still needs its own null check.
     */
    public boolean isValidPrecipitation() {
        return !"-9999".equals(mPrecipitation);
    }

    public boolean isValidTemp() {
        return !"-9999".equals(mTemp);
    }

    public boolean isValidWeatherId() {
        return !"-9999".equals(mWeatherId);
    }

    public boolean isValidWindDir() {
        return !"-9999".equals(mWindDir);
    }

    public boolean isValidWindSpeed() {
        return !"-9999".equals(mWindSpeed);
    }
}
