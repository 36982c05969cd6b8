package jp.or.evnedor.news.models.weather.weathernews;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.squareup.moshi.Json;

/**
 * <h1>Weather for a particular day.</h1>
 */
@EqualsAndHashCode
@ToString
public class DailyWeather implements Serializable, Parcelable {
    /**
     * forecast[].forecast_date
     * Forecast date.
     */
    @Json(name = "forecast_date")
    private final String mDate;
    /**
     * forecast[].holiday
     * Holiday of some region
     */
    @Json(name = "holiday")
    private final String mHoliday;
    /**
     * forecast[].telop
     * weather information.
     */
    @Json(name = "telop")
    private final String mWeatherId;
    /**
     * forecast[].max_temp
     * Max temperature.
     */
    @Json(name = "max_temp")
    private final String mMaxTemp;
    /**
     * forecast[].max_temp_diff
     */
    @Json(name = "max_temp_diff")
    private final String mMaxTempDiff;
    /**
     * forecast[].min_temp
     * Min temperature.
     */
    @Json(name = "min_temp")
    private final String mMinTemp;
    /**
     * forecast[].min_temp_diff
     */
    @Json(name = "min_temp_diff")
    private final String mMinTempDiff;
    /**
     * forecast[].rainy_day
     * Rainy percent.
     */
    @Json(name = "rainy_day")
    private final String mRainyPercent;
    /**
     * Forecast of rainy percent by 6 hours.
     */
    @Json(name = "rainy_6h")
    private final SixHourlyRainyPercent mSixHourlyRainyPercent;

    /**
     * <h2>Weather for a particular day.</h2>
     *
     * @param date                  Forecast date.
     * @param holiday               Holiday of some region
     * @param weatherId             weather information.
     * @param maxTemp               Max temperature.
     * @param maxTempDiff           Difference of max temperature.
     * @param minTemp               Min temperature.
     * @param minTempDiff           Difference of min temperature.
     * @param rainyPercent          Rainy percent.
     * @param sixHourlyRainyPercent Forecast of rainy percent by 6 hours.
     */
    public DailyWeather(String date,
                        String holiday,
                        String weatherId,
                        String maxTemp,
                        String maxTempDiff,
                        String minTemp,
                        String minTempDiff,
                        String rainyPercent,
                        SixHourlyRainyPercent sixHourlyRainyPercent) {
        // The field order here must match createDailyWeather and writeToParcel, because the parcel
        // is read back by position.
        mDate = date;
        mHoliday = holiday;
        mWeatherId = weatherId;
        mMaxTemp = maxTemp;
        mMaxTempDiff = maxTempDiff;
        mMinTemp = minTemp;
        mMinTempDiff = minTempDiff;
        mRainyPercent = rainyPercent;
        mSixHourlyRainyPercent = sixHourlyRainyPercent;
    }

    /**
     * Returns forecast date.
     *
     * @return forecast date.
     */
    public String getDate() {
        return mDate;
    }

    /**
     * Parses the date as Japan local time with a literal "+09:00" suffix, e.g.
     * "2020-01-02T06:00:00+09:00". The suffix is not read as an offset, so the result is in the
     * device's default time zone.
     */
    public long getDateTimeInMillis() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+09:00", Locale.getDefault());
            // A null mDate makes parse throw, which the catch turns into the return of 0.
            return format.parse(mDate).getTime();
        } catch (Exception e) {
            // missing or unparsable date
        }
        // 0 is returned for a missing or unparsable date, so callers cannot tell it from the
        // epoch.
        return 0;
    }

    /**
     * Returns Holiday of some region
     *
     * @return Holiday of some region
     */
    public String getHoliday() {
        return mHoliday;
    }

    /**
     * Returns Weather information.
     *
     * @return weather information.
     */
    public String getWeatherId() {
        return mWeatherId;
    }

    /**
     * Only the exact text "-9999" marks a missing weather code; null passes as valid.
     */
    public boolean isValidWeatherId() {
        return !"-9999".equals(mWeatherId);
    }

    /**
     * Returns Max temperature.
     *
     * @return Max temperature.
     */
    public String getMaxTemp() {
        return mMaxTemp;
    }

    /**
     * Returns true if max temp is acceptable value.
     *
     * @return true if max temp is acceptable value.
     */
    public boolean isValidMaxTemp() {
        // Only the exact text "-9999" is rejected; null passes as valid.
        return !"-9999".equals(mMaxTemp);
    }

    /**
     * This value has no validity check of its own.
     */
    public String getMaxTempDiff() {
        return mMaxTempDiff;
    }

    /**
     * Returns Min temperature.
     *
     * @return Min temperature.
     */
    public String getMinTemp() {
        return mMinTemp;
    }

    /**
     * Returns true if min temp is acceptable value.
     *
     * @return true if min temp is acceptable value.
     */
    public boolean isValidMinTemp() {
        // Only the exact text "-9999" is rejected; null passes as valid.
        return !"-9999".equals(mMinTemp);
    }

    public String getMinTempDiff() {
        return mMinTempDiff;
    }

    /**
     * Returns rainy percent.
     *
     * @return rainy percent.
     */
    public String getRainyPercent() {
        return mRainyPercent;
    }

    /**
     * Returns true if rainy percent is acceptable value.
     *
     * @return true if rainy percent is acceptable value.
     */
    public boolean isValidRainyPercent() {
        // Only the exact text "-9999" is rejected; null passes as valid.
        return !"-9999".equals(mRainyPercent);
    }

    /**
     * Returns rainy percent by 6 hours.
     *
     * @return rainy percent by 6 hours
     */
    public SixHourlyRainyPercent getSixHourlyRainyPercent() {
        return mSixHourlyRainyPercent;
    }

    /**
     * <h1>Container of 6 hourly rainy percents.</h1>
     */
    @EqualsAndHashCode
    @ToString
    public static class SixHourlyRainyPercent implements Serializable {
        /**
         * rainy_6h.0_6
         * Rainy percent 0:00-6:00
         * Percent [%]
         */
        @Json(name = "0_6")
        private final String mRainyPercent0_6;
        /**
         * rainy_6h.6_12
         * Rainy percent 6:00-12:00
         * Percent [%]
         */
        @Json(name = "6_12")
        private final String mRainyPercent6_12;
        /**
         * rainy_6h.12_18
         * Rainy percent 12:00-18:00
         * Percent [%]
         */
        @Json(name = "12_18")
        private final String mRainyPercent12_18;
        /**
         * rainy_6h.18_24
         * Rainy percent 18:00-24:00
         * Percent [%]
         */
        @Json(name = "18_24")
        private final String mRainyPercent18_24;

        /**
         * The four slots cover the day in 6-hour blocks, keyed by JSON names such as "0_6".
         */
        public SixHourlyRainyPercent(String rainyPercent0_6,
                                     String rainyPercent6_12,
                                     String rainyPercent12_18,
                                     String rainyPercent18_24) {
            mRainyPercent0_6 = rainyPercent0_6;
            mRainyPercent6_12 = rainyPercent6_12;
            mRainyPercent12_18 = rainyPercent12_18;
            mRainyPercent18_24 = rainyPercent18_24;
        }

        /**
         * Returns raining percent 0:00 to 6:00.
         *
         * @return raining percent of 0:00 to 6:00
         */
        public String getRainyPercent0_6() {
            return mRainyPercent0_6;
        }

        /**
         * Returns raining percent 6:00 to 12:00.
         *
         * @return raining percent of 6:00 to 12:00
         */
        public String getRainyPercent6_12() {
            return mRainyPercent6_12;
        }

        /**
         * Returns raining percent 12:00 to 18:00.
         *
         * @return raining percent of 12:00 to 18:00
         */
        public String getRainyPercent12_18() {
            return mRainyPercent12_18;
        }

        /**
         * Returns raining percent 18:00 to 24:00.
         *
         * @return raining percent of 18:00 to 24:00
         */
        public String getRainyPercent18_24() {
            return mRainyPercent18_24;
        }

        /**
         * Returns whether the given raining percent is valid.
         *
         * @return true if raining percent is valid.
         */
        public boolean isValidRainyPercent(String rainyPercent) {
            // Unlike the outer checks, this one also rejects null and empty strings.
            if (TextUtils.isEmpty(rainyPercent)) {
                return false;
            } else if (("-9999").equals(rainyPercent)) {
                return false;
            }
            // Any other text is accepted, including text that is not a number.
            return true;
        }
    }

    /**
     * Parcelable factory; it rebuilds an object through createDailyWeather in the same field order
     * as writeToParcel.
     */
    public static final Creator<DailyWeather> CREATOR = new Creator<DailyWeather>() {
        public DailyWeather createFromParcel(Parcel source) {
            return createDailyWeather(source);
        }

        public DailyWeather[] newArray(int size) {
            return new DailyWeather[size];
        }
    };

    /**
     * Arguments are evaluated left to right, so the eight strings are read back in the order they
     * were written. The nested object is read last, because it is written last with
     * writeSerializable.
     */
    public static DailyWeather createDailyWeather(Parcel in) {
        return new DailyWeather(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                (DailyWeather.SixHourlyRainyPercent) in.readSerializable());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    /**
     * The write order must stay in step with createDailyWeather. Inserting, removing or reordering
     * a field shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDate);
        dest.writeString(mHoliday);
        dest.writeString(mWeatherId);
        dest.writeString(mMaxTemp);
        dest.writeString(mMaxTempDiff);
        dest.writeString(mMinTemp);
        dest.writeString(mMinTempDiff);
        dest.writeString(mRainyPercent);
        // This depends on SixHourlyRainyPercent being Serializable; a null value is written and
        // read back as null.
        dest.writeSerializable(mSixHourlyRainyPercent);
    }
}
