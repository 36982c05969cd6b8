/*
 * Holds one record of ten strings read from the JSON keys lat, lon, center_press,
 * center_press_unit, max_wind, max_wind_unit, direction, speed, speed_unit and img_fcst5. Units
 * are kept in separate fields from their values. Unlike the weather types, any field may be null,
 * since neither the constructor nor the JSON adapter checks for absent values. Instances are
 * immutable, compare by value, and can be passed in an Android Parcel through the nested Creator.
 */
package jp.or.evnedor.news.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter=true)
public final class TropicalCyclone implements Parcelable {
   /**
    * All ten fields are nullable strings kept exactly as received. No numeric value is parsed.
    */
   public final String latitude;
   public final String longitude;
   public final String atmosphericPressure;
   public final String atmosphericPressureUnit;
   public final String windSpeed;
   public final String windSpeedUnit;
   public final String course;
   public final String speed;
   public final String speedUnit;
   public final String forecast5DaysImageUrl;
   /**
    * Android locates the Parcel creator through this static field named CREATOR.
    */
   public static final Parcelable.Creator<TropicalCyclone> CREATOR = new Creator();

   public final String getLatitude() {
      return this.latitude;
   }

   public final String getLongitude() {
      return this.longitude;
   }

   public final String getSpeed() {
      return this.speed;
   }

   public final String getSpeedUnit() {
      return this.speedUnit;
   }

   public final String getWindSpeed() {
      return this.windSpeed;
   }

   public final String getWindSpeedUnit() {
      return this.windSpeedUnit;
   }

   public final String getAtmosphericPressure() {
      return this.atmosphericPressure;
   }

   public final String getAtmosphericPressureUnit() {
      return this.atmosphericPressureUnit;
   }

   public final String getCourse() {
      return this.course;
   }

   public final String getForecast5DaysImageUrl() {
      return this.forecast5DaysImageUrl;
   }

   /**
    * There are no null checks, so any argument may be null. A JSON key that is absent or null
    * arrives here as null.
    */
   public TropicalCyclone(@Json(name = "lat") String latitude, @Json(name = "lon") String longitude, @Json(name = "center_press") String atmosphericPressure, @Json(name = "center_press_unit") String atmosphericPressureUnit, @Json(name = "max_wind") String windSpeed, @Json(name = "max_wind_unit") String windSpeedUnit, @Json(name = "direction") String course, @Json(name = "speed") String speed, @Json(name = "speed_unit") String speedUnit, @Json(name = "img_fcst5") String forecast5DaysImageUrl) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.atmosphericPressure = atmosphericPressure;
      this.atmosphericPressureUnit = atmosphericPressureUnit;
      this.windSpeed = windSpeed;
      this.windSpeedUnit = windSpeedUnit;
      this.course = course;
      this.speed = speed;
      this.speedUnit = speedUnit;
      this.forecast5DaysImageUrl = forecast5DaysImageUrl;
   }

   /**
    * Every argument must be passed because there are no defaults. Copying with one change still
    * means supplying all ten values.
    */
   public final TropicalCyclone copy(@Json(name = "lat") String latitude, @Json(name = "lon") String longitude, @Json(name = "center_press") String atmosphericPressure, @Json(name = "center_press_unit") String atmosphericPressureUnit, @Json(name = "max_wind") String windSpeed, @Json(name = "max_wind_unit") String windSpeedUnit, @Json(name = "direction") String course, @Json(name = "speed") String speed, @Json(name = "speed_unit") String speedUnit, @Json(name = "img_fcst5") String forecast5DaysImageUrl) {
      return new TropicalCyclone(latitude, longitude, atmosphericPressure, atmosphericPressureUnit, windSpeed, windSpeedUnit, course, speed, speedUnit, forecast5DaysImageUrl);
   }

   public String toString() {
      return "TropicalCyclone(latitude=" + this.latitude + ", longitude=" + this.longitude + ", atmosphericPressure=" + this.atmosphericPressure + ", atmosphericPressureUnit=" + this.atmosphericPressureUnit + ", windSpeed=" + this.windSpeed + ", windSpeedUnit=" + this.windSpeedUnit + ", course=" + this.course + ", speed=" + this.speed + ", speedUnit=" + this.speedUnit + ", forecast5DaysImageUrl=" + this.forecast5DaysImageUrl + ")";
   }

   /**
    * Folds the fields in declaration order as result = (result + h) * 31, where a null field
    * contributes 0. The last field is added without the final multiplication. For example, if only
    * forecast5DaysImageUrl is non-null with hash h, the result is h, and if every field is null
    * the result is 0.
    */
   public int hashCode() {
      String value = this.latitude;
      int lastHash = 0;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.longitude;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.atmosphericPressure;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.atmosphericPressureUnit;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.windSpeed;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.windSpeedUnit;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.course;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.speed;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.speedUnit;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.forecast5DaysImageUrl;
      if (value != null) {
         lastHash = value.hashCode();
      }

      return result + lastHash;
   }

   /**
    * Compares the same ten fields that hashCode uses. Intrinsics.areEqual treats two nulls as
    * equal.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TropicalCyclone)) {
         return false;
      } else {
         TropicalCyclone cyclone = (TropicalCyclone)o;
         if (!Intrinsics.areEqual(this.latitude, cyclone.latitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.longitude, cyclone.longitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.atmosphericPressure, cyclone.atmosphericPressure)) {
            return false;
         } else if (!Intrinsics.areEqual(this.atmosphericPressureUnit, cyclone.atmosphericPressureUnit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.windSpeed, cyclone.windSpeed)) {
            return false;
         } else if (!Intrinsics.areEqual(this.windSpeedUnit, cyclone.windSpeedUnit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.course, cyclone.course)) {
            return false;
         } else if (!Intrinsics.areEqual(this.speed, cyclone.speed)) {
            return false;
         } else if (!Intrinsics.areEqual(this.speedUnit, cyclone.speedUnit)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.forecast5DaysImageUrl, cyclone.forecast5DaysImageUrl);
         }
      }
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Writes the ten fields in declaration order. writeString accepts null, so null fields survive
    * the round trip.
    */
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.latitude);
      out.writeString(this.longitude);
      out.writeString(this.atmosphericPressure);
      out.writeString(this.atmosphericPressureUnit);
      out.writeString(this.windSpeed);
      out.writeString(this.windSpeedUnit);
      out.writeString(this.course);
      out.writeString(this.speed);
      out.writeString(this.speedUnit);
      out.writeString(this.forecast5DaysImageUrl);
   }

   public static final class Creator implements Parcelable.Creator<TropicalCyclone> {
      public final TropicalCyclone createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads back in the same order writeToParcel wrote, relying on left-to-right argument
         // evaluation. Any change to the order on one side must be made on the other.
         return new TropicalCyclone(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      public final TropicalCyclone[] newArray(int size) {
         return new TropicalCyclone[size];
      }
   }
}
