/*
 * Immutable value for one day's forecast, mapped by Moshi from "forecast_date", "telop",
 * "max_temp", "min_temp" and "pop". Each value is kept as a raw string that may be null. Four has*
 * checks report whether a value differs from the literal "-9999". equals, hashCode and copy all
 * work field by field.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class DailyWeatherForecast {
   public final String date;
   public final String weatherId;
   public final String maxTemp;
   public final String minTemp;
   public final String rainyPercent;

   public final String getDate() {
      return this.date;
   }

   public final String getWeatherId() {
      return this.weatherId;
   }

   public final String getMaxTemp() {
      return this.maxTemp;
   }

   public final String getMinTemp() {
      return this.minTemp;
   }

   public final String getRainyPercent() {
      return this.rainyPercent;
   }

   /**
    * True for any value except exactly "-9999". Unlike the checks in
    * CurrentWeather.WeatherByAmedas, null and "" return true here, because
    * Intrinsics.areEqual("-9999", null) is false.
    */
   public final boolean hasWeatherId() {
      boolean present;
      if (!Intrinsics.areEqual("-9999", this.weatherId)) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * Same rule as hasWeatherId, applied to maxTemp: "25" and null give true, and "-9999" gives
    * false.
    */
   public final boolean hasMaxTemp() {
      boolean present;
      if (!Intrinsics.areEqual("-9999", this.maxTemp)) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * Same rule as hasWeatherId, applied to minTemp.
    */
   public final boolean hasMinTemp() {
      boolean present;
      if (!Intrinsics.areEqual("-9999", this.minTemp)) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * Same rule as hasWeatherId, applied to rainyPercent. date has no such check.
    */
   public final boolean hasRainyPercent() {
      boolean present;
      if (!Intrinsics.areEqual("-9999", this.rainyPercent)) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * The key telop feeds weatherId and pop feeds rainyPercent, so the JSON keys differ from the
    * field names.
    */
   public DailyWeatherForecast(@Json(name = "forecast_date") String date, @Json(name = "telop") String weatherId, @Json(name = "max_temp") String maxTemp, @Json(name = "min_temp") String minTemp, @Json(name = "pop") String rainyPercent) {
      this.date = date;
      this.weatherId = weatherId;
      this.maxTemp = maxTemp;
      this.minTemp = minTemp;
      this.rainyPercent = rainyPercent;
   }

   public final DailyWeatherForecast copy(@Json(name = "forecast_date") String date, @Json(name = "telop") String weatherId, @Json(name = "max_temp") String maxTemp, @Json(name = "min_temp") String minTemp, @Json(name = "pop") String rainyPercent) {
      return new DailyWeatherForecast(date, weatherId, maxTemp, minTemp, rainyPercent);
   }

   @Override
   public String toString() {
      return "DailyWeatherForecast(date=" + this.date + ", weatherId=" + this.weatherId + ", maxTemp=" + this.maxTemp + ", minTemp=" + this.minTemp + ", rainyPercent=" + this.rainyPercent + ')';
   }

   @Override
   public int hashCode() {
      // Hashes the fields in declaration order with the multiplier 31. With only rainyPercent =
      // "a" the result is 97; with only date = "a" it is 97 * 31^4 = 89581537.
      int result = this.date == null ? 0 : this.date.hashCode();
      result = result * 31 + (this.weatherId == null ? 0 : this.weatherId.hashCode());
      result = result * 31 + (this.maxTemp == null ? 0 : this.maxTemp.hashCode());
      result = result * 31 + (this.minTemp == null ? 0 : this.minTemp.hashCode());
      return result * 31 + (this.rainyPercent == null ? 0 : this.rainyPercent.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DailyWeatherForecast)) {
         return false;
      } else {
         DailyWeatherForecast forecast = (DailyWeatherForecast)other;
         // Compares fields in the same order hashCode uses, with two nulls counting as equal.
         if (!Intrinsics.areEqual(this.date, forecast.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.weatherId, forecast.weatherId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.maxTemp, forecast.maxTemp)) {
            return false;
         } else if (!Intrinsics.areEqual(this.minTemp, forecast.minTemp)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.rainyPercent, forecast.rainyPercent);
         }
      }
   }
}
