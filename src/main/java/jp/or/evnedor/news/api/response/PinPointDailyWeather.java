/*
 * Moshi model of one day of a point forecast. It keeps every value as the string that arrived and
 * offers has* checks against the "-9999" marker. The constructor's @Json names map the wire keys
 * onto the fields. The nested SixHourlyRainyPercent holds the four 6-hour rain chances and has its
 * own, stricter validity test.
 */
package jp.or.evnedor.news.api.response;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;

/**
 * One day of a point forecast ("trf" forecast[]); "-9999" marks a missing value.
 */
@JsonClass(generateAdapter = true)
public final class PinPointDailyWeather {
   public final String date;
   public final String weatherId;
   public final String maxTemp;
   public final String minTemp;
   public final String rainyPercent;
   public final PinPointDailyWeather.SixHourlyRainyPercent sixHourlyRainyPercent;

   /**
    * Returns the value read from "forecast_date"; note that the getter's name differs from the
    * field's name, date.
    */
   public final String getForecastDate() {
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

   public final PinPointDailyWeather.SixHourlyRainyPercent getSixHourlyRainyPercent() {
      return this.sixHourlyRainyPercent;
   }

   /**
    * Intrinsics.areEqual is a null-safe equals, so a null value counts as present in every has*
    * check; only the exact string "-9999" returns false.
    */
   public final boolean hasWeatherId() {
      return !Intrinsics.areEqual("-9999", this.weatherId);
   }

   public final boolean hasMaxTemp() {
      return !Intrinsics.areEqual("-9999", this.maxTemp);
   }

   public final boolean hasMinTemp() {
      return !Intrinsics.areEqual("-9999", this.minTemp);
   }

   public final boolean hasRainyPercent() {
      return !Intrinsics.areEqual("-9999", this.rainyPercent);
   }

   /**
    * Wire keys differ from field names: telop fills weatherId and rainy_day fills rainyPercent, so
    * {"telop":"-9999"} makes hasWeatherId false.
    */
   public PinPointDailyWeather(@Json(name = "forecast_date") String date, @Json(name = "telop") String weatherId, @Json(name = "max_temp") String maxTemp, @Json(name = "min_temp") String minTemp, @Json(name = "rainy_day") String rainyPercent, @Json(name = "rainy_6h") PinPointDailyWeather.SixHourlyRainyPercent sixHourlyRainyPercent) {
      this.date = date;
      this.weatherId = weatherId;
      this.maxTemp = maxTemp;
      this.minTemp = minTemp;
      this.rainyPercent = rainyPercent;
      this.sixHourlyRainyPercent = sixHourlyRainyPercent;
   }

   /**
    * Rain chance per 6-hour block of the day; Serializable because DayWeatherViewModel keeps it.
    */
   @JsonClass(generateAdapter = true)
   public static final class SixHourlyRainyPercent implements Serializable {
      public final String rainyPercent0_6;
      public final String rainyPercent6_12;
      public final String rainyPercent12_18;
      public final String rainyPercent18_24;

      public final String getRainyPercent0_6() {
         return this.rainyPercent0_6;
      }

      public final String getRainyPercent6_12() {
         return this.rainyPercent6_12;
      }

      public final String getRainyPercent12_18() {
         return this.rainyPercent12_18;
      }

      public final String getRainyPercent18_24() {
         return this.rainyPercent18_24;
      }

      /**
       * Null, "" and "-9999" are not valid.
       */
      public final boolean isValidPercent(String rainyPercent) {
         // Takes the value as an argument rather than reading a field, so callers pass a getter's
         // result, e.g. isValidPercent(getRainyPercent0_6()); it also rejects the null and empty
         // values that the outer has* checks accept.
         return !TextUtils.isEmpty(rainyPercent) && !Intrinsics.areEqual("-9999", rainyPercent);
      }

      public SixHourlyRainyPercent(@Json(name = "0_6") String rainyPercent0_6, @Json(name = "6_12") String rainyPercent6_12, @Json(name = "12_18") String rainyPercent12_18, @Json(name = "18_24") String rainyPercent18_24) {
         this.rainyPercent0_6 = rainyPercent0_6;
         this.rainyPercent6_12 = rainyPercent6_12;
         this.rainyPercent12_18 = rainyPercent12_18;
         this.rainyPercent18_24 = rainyPercent18_24;
      }
   }
}
