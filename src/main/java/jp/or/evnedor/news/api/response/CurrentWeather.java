/*
 * Immutable value for a current-weather response: a creation date, one nested WeatherByAmedas
 * observation and an error status. Each may be null, and Moshi maps them from "created_date",
 * "obs" and "status". The nested class keeps six readings as raw strings and offers has* checks
 * that treat null, empty and the literal "-9999" alike as absent. Both classes define
 * field-by-field equals and hashCode that agree with each other, and copy methods that build a new
 * instance from every argument.
 */
package jp.or.evnedor.news.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class CurrentWeather {
   public final String createdDate;
   public final CurrentWeather.WeatherByAmedas weather;
   /**
    * hasErrorStatus treats an empty string the same as null.
    */
   public final String errorStatus;

   public final String getCreatedDate() {
      return this.createdDate;
   }

   public final CurrentWeather.WeatherByAmedas getWeather() {
      return this.weather;
   }

   public final String getErrorStatus() {
      return this.errorStatus;
   }

   /**
    * Returns true only for a non-null, non-empty status; empty ^ true is just the negation of
    * empty. For example, null gives false, "" gives false, and any other string, even " ", gives
    * true.
    */
   public final boolean hasErrorStatus() {
      String status = this.errorStatus;
      boolean empty;
      if (status != null && status.length() > 0) {
         empty = false;
      } else {
         empty = true;
      }

      return empty ^ true;
   }

   public CurrentWeather(@Json(name = "created_date") String createdDate, @Json(name = "obs") CurrentWeather.WeatherByAmedas weather, @Json(name = "status") String errorStatus) {
      this.createdDate = createdDate;
      this.weather = weather;
      this.errorStatus = errorStatus;
   }

   /**
    * Every field must be passed, since this method has no defaults that keep the current values.
    */
   public final CurrentWeather copy(@Json(name = "created_date") String createdDate, @Json(name = "obs") CurrentWeather.WeatherByAmedas weather, @Json(name = "status") String errorStatus) {
      return new CurrentWeather(createdDate, weather, errorStatus);
   }

   @Override
   public String toString() {
      return "CurrentWeather(createdDate=" + this.createdDate + ", weather=" + this.weather + ", errorStatus=" + this.errorStatus + ')';
   }

   @Override
   public int hashCode() {
      // Combines the three field hashes in declaration order with the multiplier 31, counting null
      // as 0. With only errorStatus = "a", the result is (0*31+0)*31+97 = 97. Int overflow wraps
      // silently.
      int result = this.createdDate == null ? 0 : this.createdDate.hashCode();
      result = result * 31 + (this.weather == null ? 0 : this.weather.hashCode());
      String status = this.errorStatus;
      return result * 31 + (status == null ? 0 : status.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurrentWeather)) {
         return false;
      } else {
         CurrentWeather weather = (CurrentWeather)other;
         // Fields are compared in declaration order, with two nulls counting as equal, consistent
         // with hashCode.
         if (!Intrinsics.areEqual(this.createdDate, weather.createdDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.weather, weather.weather)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.errorStatus, weather.errorStatus);
         }
      }
   }

   @JsonClass(
      generateAdapter = true
   )
   public static final class WeatherByAmedas {
      /**
       * All six readings are stored as received; no number is parsed here.
       */
      public final String name;
      public final String observationDate;
      public final String temp;
      public final String precipitation;
      public final String windDir;
      public final String windSpeed;

      public final String getName() {
         return this.name;
      }

      public final String getObservationDate() {
         return this.observationDate;
      }

      public final String getTemp() {
         return this.temp;
      }

      public final String getPrecipitation() {
         return this.precipitation;
      }

      public final String getWindDir() {
         return this.windDir;
      }

      public final String getWindSpeed() {
         return this.windSpeed;
      }

      /**
       * True only when temp is non-null, non-empty and not exactly "-9999". "12.3" gives true. The
       * comparison is plain string equality, so "-9999.0" or " -9999" also count as present.
       */
      public final boolean hasTemp() {
         boolean missing;
         if (Intrinsics.areEqual("-9999", this.temp)) {
            missing = true;
         } else {
            CharSequence value = (CharSequence)this.temp;
            boolean empty;
            if (value != null && value.length() != 0) {
               empty = false;
            } else {
               empty = true;
            }

            if (empty) {
               missing = true;
            } else {
               missing = false;
            }
         }

         return missing ^ true;
      }

      /**
       * Same rule as hasTemp, applied to windDir: null, "" and "-9999" give false, and anything
       * else gives true.
       */
      public final boolean hasWindDir() {
         boolean missing;
         if (Intrinsics.areEqual("-9999", this.windDir)) {
            missing = true;
         } else {
            CharSequence value = (CharSequence)this.windDir;
            boolean empty;
            if (value != null && value.length() != 0) {
               empty = false;
            } else {
               empty = true;
            }

            if (empty) {
               missing = true;
            } else {
               missing = false;
            }
         }

         return missing ^ true;
      }

      /**
       * Same rule as hasTemp, applied to windSpeed.
       */
      public final boolean hasWindSpeed() {
         boolean missing;
         if (Intrinsics.areEqual("-9999", this.windSpeed)) {
            missing = true;
         } else {
            CharSequence value = (CharSequence)this.windSpeed;
            boolean empty;
            if (value != null && value.length() != 0) {
               empty = false;
            } else {
               empty = true;
            }

            if (empty) {
               missing = true;
            } else {
               missing = false;
            }
         }

         return missing ^ true;
      }

      /**
       * Same rule as hasTemp, applied to precipitation. name and observationDate have no such
       * check.
       */
      public final boolean hasPrecipitation() {
         boolean missing;
         if (Intrinsics.areEqual("-9999", this.precipitation)) {
            missing = true;
         } else {
            CharSequence value = (CharSequence)this.precipitation;
            boolean empty;
            if (value != null && value.length() != 0) {
               empty = false;
            } else {
               empty = true;
            }

            if (empty) {
               missing = true;
            } else {
               missing = false;
            }
         }

         return missing ^ true;
      }

      /**
       * The JSON keys obs_date, rain, winddir and windvel differ from the field names; the adapter
       * reads and writes these same keys.
       */
      public WeatherByAmedas(@Json(name = "name") String name, @Json(name = "obs_date") String observationDate, @Json(name = "temp") String temp, @Json(name = "rain") String precipitation, @Json(name = "winddir") String windDir, @Json(name = "windvel") String windSpeed) {
         this.name = name;
         this.observationDate = observationDate;
         this.temp = temp;
         this.precipitation = precipitation;
         this.windDir = windDir;
         this.windSpeed = windSpeed;
      }

      public final CurrentWeather.WeatherByAmedas copy(@Json(name = "name") String name, @Json(name = "obs_date") String observationDate, @Json(name = "temp") String temp, @Json(name = "rain") String precipitation, @Json(name = "winddir") String windDir, @Json(name = "windvel") String windSpeed) {
         return new CurrentWeather.WeatherByAmedas(name, observationDate, temp, precipitation, windDir, windSpeed);
      }

      @Override
      public String toString() {
         return "WeatherByAmedas(name=" + this.name + ", observationDate=" + this.observationDate + ", temp=" + this.temp + ", precipitation=" + this.precipitation + ", windDir=" + this.windDir + ", windSpeed=" + this.windSpeed + ')';
      }

      @Override
      public int hashCode() {
         int nameHash = this.name == null ? 0 : this.name.hashCode();
         int dateHash = this.observationDate == null ? 0 : this.observationDate.hashCode();
         int tempHash = this.temp == null ? 0 : this.temp.hashCode();
         int precipitationHash = this.precipitation == null ? 0 : this.precipitation.hashCode();
         int windDirHash = this.windDir == null ? 0 : this.windDir.hashCode();
         int windSpeedHash = this.windSpeed == null ? 0 : this.windSpeed.hashCode();
         // Folds the six hashes left to right with the multiplier 31, so with only windSpeed = "a"
         // the result is 97. Larger combinations can overflow and wrap.
         return ((((nameHash * 31 + dateHash) * 31 + tempHash) * 31 + precipitationHash) * 31 + windDirHash) * 31 + windSpeedHash;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CurrentWeather.WeatherByAmedas)) {
            return false;
         } else {
            CurrentWeather.WeatherByAmedas amedas = (CurrentWeather.WeatherByAmedas)other;
            if (!Intrinsics.areEqual(this.name, amedas.name)) {
               return false;
            } else if (!Intrinsics.areEqual(this.observationDate, amedas.observationDate)) {
               return false;
            } else if (!Intrinsics.areEqual(this.temp, amedas.temp)) {
               return false;
            } else if (!Intrinsics.areEqual(this.precipitation, amedas.precipitation)) {
               return false;
            } else if (!Intrinsics.areEqual(this.windDir, amedas.windDir)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.windSpeed, amedas.windSpeed);
            }
         }
      }
   }
}
