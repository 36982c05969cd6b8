/*
 * Holds one forecast response: an area record plus a list of daily entries, where the first entry
 * is read as today and the second as tomorrow. Moshi builds it through the generated adapters,
 * using the JSON keys given in the @Json annotations. Each DailyWeather can also travel in an
 * Android Parcel or through Java serialization. All values are kept as raw strings. The
 * DailyWeather helpers test for the unavailable marker and turn the date string into epoch
 * milliseconds. Both types are immutable, with value-based equals, hashCode and copy.
 */
package jp.or.evnedor.news.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@JsonClass(generateAdapter=true)
public final class TodayAndTomorrowWeather {
   /**
    * Never null, because the constructor rejects a null area record.
    */
   public final AreaData areaData;
   /**
    * Never null, but its size is not checked here. The today and tomorrow getters rely on it
    * having at least two entries.
    */
   public final List<TodayAndTomorrowWeather.DailyWeather> dailyWeatherList;

   public final AreaData getAreaData() {
      return this.areaData;
   }

   public final List<TodayAndTomorrowWeather.DailyWeather> getDailyWeatherList() {
      return this.dailyWeatherList;
   }

   /**
    * Reads index 0, so an empty list throws IndexOutOfBoundsException instead of returning null.
    */
   public final TodayAndTomorrowWeather.DailyWeather getToday() {
      return (TodayAndTomorrowWeather.DailyWeather)TodayAndTomorrowWeather.this.getDailyWeatherList().get(0);
   }

   /**
    * Reads index 1, so it needs at least two entries. A one-day list throws
    * IndexOutOfBoundsException.
    */
   public final TodayAndTomorrowWeather.DailyWeather getTomorrow() {
      return (TodayAndTomorrowWeather.DailyWeather)TodayAndTomorrowWeather.this.getDailyWeatherList().get(1);
   }

   /**
    * Each argument is null-checked before either field is set, so a null argument throws and no
    * partly built instance exists.
    */
   public TodayAndTomorrowWeather(@Json(name = "trf_atr") AreaData areaData, @Json(name = "forecast") List<TodayAndTomorrowWeather.DailyWeather> dailyWeatherList) {
      Intrinsics.checkNotNullParameter(areaData, "areaData");
      Intrinsics.checkNotNullParameter(dailyWeatherList, "dailyWeatherList");
      this.areaData = areaData;
      this.dailyWeatherList = dailyWeatherList;
   }

   /**
    * Returns a new instance rather than changing this one. Both arguments must be passed because
    * there are no defaults.
    */
   public final TodayAndTomorrowWeather copy(@Json(name = "trf_atr") AreaData areaData, @Json(name = "forecast") List<TodayAndTomorrowWeather.DailyWeather> dailyWeatherList) {
      Intrinsics.checkNotNullParameter(areaData, "areaData");
      Intrinsics.checkNotNullParameter(dailyWeatherList, "dailyWeatherList");
      return new TodayAndTomorrowWeather(areaData, dailyWeatherList);
   }

   public String toString() {
      return "TodayAndTomorrowWeather(areaData=" + this.areaData + ", dailyWeatherList=" + this.dailyWeatherList + ")";
   }

   public int hashCode() {
      // Combines the two field hashes as 31 * area + list, using the same fields that equals
      // compares.
      return this.areaData.hashCode() * 31 + this.dailyWeatherList.hashCode();
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TodayAndTomorrowWeather)) {
         return false;
      } else {
         TodayAndTomorrowWeather weather = (TodayAndTomorrowWeather)o;
         if (!Intrinsics.areEqual(this.areaData, weather.areaData)) {
            return false;
         } else {
            // The list comparison goes element by element, so two responses with the same days in
            // a different order are not equal.
            return Intrinsics.areEqual(this.dailyWeatherList, weather.dailyWeatherList);
         }
      }
   }

   @JsonClass(generateAdapter=true)
   public static final class DailyWeather implements Serializable, Parcelable {
      public final String date;
      public final String weatherId;
      public final String maxTemp;
      public final String minTemp;

      public static final Parcelable.Creator<TodayAndTomorrowWeather.DailyWeather> CREATOR = new Creator();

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

      // "-9999" marks a value that is not available.
      public final boolean getHasMaxTemp() {
         // Compares exact text, so a variant such as "-9999.0" or one with surrounding spaces
         // still counts as present.
         return !Intrinsics.areEqual("-9999", this.maxTemp);
      }

      public final boolean getHasMinTemp() {
         return !Intrinsics.areEqual("-9999", this.minTemp);
      }

      public final boolean getHasWeatherId() {
         return !Intrinsics.areEqual("-9999", this.weatherId);
      }

      /**
       * Parses the date as local wall-clock time. In a SimpleDateFormat pattern, the characters +,
       * : and the digits are literal text, so the offset suffix must appear verbatim and is not
       * applied as a time zone. The result uses the device's default zone. A date without that
       * exact suffix fails to parse and gives 0.
       */
      public final long getDateTimeInMillis() {
         long millis;
         try {
            Date parsed = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+09:00", Locale.getDefault())).parse(this.date);
            // parse(String) throws on failure rather than returning null, so this branch is only a
            // guard. Because 0 is also the error value, callers cannot tell a failure apart from
            // the epoch itself.
            millis = parsed != null ? parsed.getTime() : 0L;
         } catch (Exception e) {
            new StringBuilder().append("getDateTimeInMillis : ").append(this.date);
            millis = 0L;
         }

         return millis;
      }

      /**
       * Nulls are rejected here, which also covers the Parcel path, where readString may return
       * null.
       */
      public DailyWeather(@Json(name = "forecast_date") String date, @Json(name = "telop") String weatherId, @Json(name = "max_temp") String maxTemp, @Json(name = "min_temp") String minTemp) {
         Intrinsics.checkNotNullParameter(date, "date");
         Intrinsics.checkNotNullParameter(weatherId, "weatherId");
         Intrinsics.checkNotNullParameter(maxTemp, "maxTemp");
         Intrinsics.checkNotNullParameter(minTemp, "minTemp");
         this.date = date;
         this.weatherId = weatherId;
         this.maxTemp = maxTemp;
         this.minTemp = minTemp;
      }

      public final TodayAndTomorrowWeather.DailyWeather copy(@Json(name = "forecast_date") String date, @Json(name = "telop") String weatherId, @Json(name = "max_temp") String maxTemp, @Json(name = "min_temp") String minTemp) {
         Intrinsics.checkNotNullParameter(date, "date");
         Intrinsics.checkNotNullParameter(weatherId, "weatherId");
         Intrinsics.checkNotNullParameter(maxTemp, "maxTemp");
         Intrinsics.checkNotNullParameter(minTemp, "minTemp");
         return new DailyWeather(date, weatherId, maxTemp, minTemp);
      }

      public String toString() {
         return "DailyWeather(date=" + this.date + ", weatherId=" + this.weatherId + ", maxTemp=" + this.maxTemp + ", minTemp=" + this.minTemp + ")";
      }

      public int hashCode() {
         return ((this.date.hashCode() * 31 + this.weatherId.hashCode()) * 31 + this.maxTemp.hashCode()) * 31 + this.minTemp.hashCode();
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof TodayAndTomorrowWeather.DailyWeather)) {
            return false;
         } else {
            TodayAndTomorrowWeather.DailyWeather weather = (TodayAndTomorrowWeather.DailyWeather)o;
            if (!Intrinsics.areEqual(this.date, weather.date)) {
               return false;
            } else if (!Intrinsics.areEqual(this.weatherId, weather.weatherId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.maxTemp, weather.maxTemp)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.minTemp, weather.minTemp);
            }
         }
      }

      public int describeContents() {
         return 0;
      }

      /**
       * Writes the four strings in a fixed order, and createFromParcel reads them back in that
       * same order. Reordering either side swaps fields silently.
       */
      public void writeToParcel(Parcel out, int flags) {
         Intrinsics.checkNotNullParameter(out, "out");
         out.writeString(this.date);
         out.writeString(this.weatherId);
         out.writeString(this.maxTemp);
         out.writeString(this.minTemp);
      }

      public static final class Creator implements Parcelable.Creator<TodayAndTomorrowWeather.DailyWeather> {
         public final TodayAndTomorrowWeather.DailyWeather createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads line up with date, weatherId,
            // maxTemp and minTemp as written. A null string from the parcel fails the
            // constructor's null check.
            return new TodayAndTomorrowWeather.DailyWeather(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
         }

         public final TodayAndTomorrowWeather.DailyWeather[] newArray(int size) {
            return new TodayAndTomorrowWeather.DailyWeather[size];
         }
      }
   }
}
