/*
 * Immutable value for one hourly forecast entry; each field keeps the raw JSON string, and any
 * field may be null. The JSON keys differ from the field names (forecast_date, telop, temp, rain,
 * winddir, windvel) and are bound through @Json on the constructor parameters, matching
 * HourlyWeatherJsonAdapter. The has* methods compare a reading with the "-9999" sentinel so
 * callers can tell a missing reading from a real one, and equals and hashCode accept null in every
 * field.
 */
package jp.or.evnedor.news.api.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class HourlyWeather {

    public final String date;
    public final String precipitation;
    public final String temp;
    public final String weatherId;
    public final String windDir;
    public final String windSpeed;

    /**
     * Parameter order is date, weatherId, temp, precipitation, windDir, windSpeed, which is not
     * the order of the field declarations above; positional callers must follow this list.
     */
    public HourlyWeather(
            @Json(name = "forecast_date") final String date,
            @Json(name = "telop") final String weatherId,
            @Json(name = "temp") final String temp,
            @Json(name = "rain") final String precipitation,
            @Json(name = "winddir") final String windDir,
            @Json(name = "windvel") final String windSpeed) {
        this.date = date;
        this.weatherId = weatherId;
        this.temp = temp;
        this.precipitation = precipitation;
        this.windDir = windDir;
        this.windSpeed = windSpeed;

    }

    public final String getDate() {
        return this.date;
    }

    public final String getPrecipitation() {
        return this.precipitation;
    }

    public final String getTemp() {
        return this.temp;
    }

    public final String getWeatherId() {
        return this.weatherId;
    }

    public final String getWindDir() {
        return this.windDir;
    }

    public final String getWindSpeed() {
        return this.windSpeed;
    }

    // "-9999" stands for a value that is not available
    public final boolean hasPrecipitation() {
        // Only the exact string "-9999" counts as missing; a null field is not equal to it, so
        // this returns true for null, and a string such as "-9999.0" also counts as present.
        return !Intrinsics.areEqual("-9999", this.precipitation);
    }

    public final boolean hasTemp() {
        return !Intrinsics.areEqual("-9999", this.temp);
    }

    /**
     * The sentinel is the receiver of the comparison, so a null field never causes an exception
     * here.
     */
    public final boolean hasWeatherId() {
        return !Intrinsics.areEqual("-9999", this.weatherId);
    }

    public final boolean hasWindDir() {
        return !Intrinsics.areEqual("-9999", this.windDir);
    }

    public final boolean hasWindSpeed() {
        return !Intrinsics.areEqual("-9999", this.windSpeed);
    }

    /**
     * Takes all six values explicitly, in the constructor's order, and shares nothing with this
     * instance.
     */
    public final HourlyWeather copy(
            @Json(name = "forecast_date") final String date,
            @Json(name = "telop") final String weatherId,
            @Json(name = "temp") final String temp,
            @Json(name = "rain") final String precipitation,
            @Json(name = "winddir") final String windDir,
            @Json(name = "windvel") final String windSpeed) {
        return new HourlyWeather(date, weatherId, temp, precipitation, windDir, windSpeed);
    }

    /**
     * Fields are compared in constructor order with null-safe equality, so two entries with nulls
     * in the same places can be equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HourlyWeather)) {
            return false;
        }
        HourlyWeather weather = (HourlyWeather) other;
        if (!Intrinsics.areEqual(this.date, weather.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherId, weather.weatherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temp, weather.temp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.precipitation, weather.precipitation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windDir, weather.windDir)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windSpeed, weather.windSpeed)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0, and each step multiplies by 31 before the next field is added;
        // with only windSpeed set and its hash 5, every step stays 0 and the result is 5.
        int result = (this.date == null ? 0 : this.date.hashCode()) * 31;
        result = (result + (this.weatherId == null ? 0 : this.weatherId.hashCode())) * 31;
        result = (result + (this.temp == null ? 0 : this.temp.hashCode())) * 31;
        result = (result + (this.precipitation == null ? 0 : this.precipitation.hashCode())) * 31;
        result = (result + (this.windDir == null ? 0 : this.windDir.hashCode())) * 31;
        return result + (this.windSpeed == null ? 0 : this.windSpeed.hashCode());
    }

    @Override
    public String toString() {
        // Every field is printed, null ones as "null" and a sentinel as "-9999".
        return "HourlyWeather(date=" + this.date + ", weatherId=" + this.weatherId + ", temp=" + this.temp
                + ", precipitation=" + this.precipitation + ", windDir=" + this.windDir + ", windSpeed="
                + this.windSpeed + ")";
    }

}
