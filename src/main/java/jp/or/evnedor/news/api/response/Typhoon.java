/*
 * Holds one storm record as thirteen string values, built either by TyphoonJsonAdapter from a JSON
 * object whose keys are the constructor's @Json names, or by Creator from a Parcel. Moshi's
 * @JsonClass code-generation convention pairs the class with TyphoonJsonAdapter. That adapter
 * reads each key into a local, calls the constructor, and writes back through the getters.
 * writeToParcel and Creator.createFromParcel share one fixed field order, so an instance can be
 * passed through a Bundle or Intent. equals, hashCode and toString each cover all thirteen fields
 * and tolerate null in any of them.
 */
package jp.or.evnedor.news.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Coordinates, pressure and speeds are kept as raw text with separate unit strings, so no number
 * parsing or unit conversion happens here.
 */
@JsonClass(generateAdapter = true)
public final /* data */ class Typhoon implements Parcelable {
    /**
     * Paired with atmosphericPressureUnit; the value and its unit come from the separate
     * center_press and center_press_unit keys.
     */
    public final String atmosphericPressure;
    /**
     * Android looks up this public static field by name to rebuild instances, so it must stay a
     * Creator that reads fields in writeToParcel's order.
     */
    public static final Parcelable.Creator<Typhoon> CREATOR = new Creator();
    public final String atmosphericPressureUnit;
    /**
     * Filled from the JSON key direction, not a key named course.
     */
    public final String course;
    /**
     * This and the two forecast fields come from img_current, img_fcst3 and img_fcst5
     * respectively.
     */
    public final String currentImageUrl;
    public final String forecast3DaysImageUrl;
    public final String forecast5DaysImageUrl;
    public final String latitude;
    public final String longitude;
    /**
     * Filled from the JSON key typh_no.
     */
    public final String no;
    public final String speed;
    public final String speedUnit;
    /**
     * Filled from the JSON key max_wind, with its unit under max_wind_unit.
     */
    public final String windSpeed;
    public final String windSpeedUnit;

    /**
     * The getters return fields unchanged; TyphoonJsonAdapter.writeTyphoon reads every value
     * through them.
     */
    public final String getForecast3DaysImageUrl() {
        return this.forecast3DaysImageUrl;
    }

    public final String getForecast5DaysImageUrl() {
        return this.forecast5DaysImageUrl;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getNo() {
        return this.no;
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

    /**
     * TyphoonJsonAdapter.fromJson and Creator.createFromParcel both pass arguments by position in
     * this order. Every parameter is a String, so reordering them without changing both callers
     * would compile and silently swap values.
     */
    public Typhoon(
        @Json(name = "typh_no") String no,
        @Json(name = "lat") String latitude,
        @Json(name = "lon") String longitude,
        @Json(name = "center_press") String atmosphericPressure,
        @Json(name = "center_press_unit") String atmosphericPressureUnit,
        @Json(name = "max_wind") String windSpeed,
        @Json(name = "max_wind_unit") String windSpeedUnit,
        @Json(name = "direction") String course,
        @Json(name = "speed") String speed,
        @Json(name = "speed_unit") String speedUnit,
        @Json(name = "img_current") String currentImageUrl,
        @Json(name = "img_fcst3") String forecast3DaysImageUrl,
        @Json(name = "img_fcst5") String forecast5DaysImageUrl) {
        this.no = no;
        this.latitude = latitude;
        this.longitude = longitude;
        this.atmosphericPressure = atmosphericPressure;
        this.atmosphericPressureUnit = atmosphericPressureUnit;
        this.windSpeed = windSpeed;
        this.windSpeedUnit = windSpeedUnit;
        this.course = course;
        this.speed = speed;
        this.speedUnit = speedUnit;
        this.currentImageUrl = currentImageUrl;
        this.forecast3DaysImageUrl = forecast3DaysImageUrl;
        this.forecast5DaysImageUrl = forecast5DaysImageUrl;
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

    public final String getCurrentImageUrl() {
        return this.currentImageUrl;
    }

    /**
     * Builds a new instance only from the arguments and reads nothing from this, so a caller
     * changing one value must pass the other twelve, for example from the getters.
     */
    public final Typhoon copy(
        @Json(name = "typh_no") String no,
        @Json(name = "lat") String latitude,
        @Json(name = "lon") String longitude,
        @Json(name = "center_press") String atmosphericPressure,
        @Json(name = "center_press_unit") String atmosphericPressureUnit,
        @Json(name = "max_wind") String windSpeed,
        @Json(name = "max_wind_unit") String windSpeedUnit,
        @Json(name = "direction") String course,
        @Json(name = "speed") String speed,
        @Json(name = "speed_unit") String speedUnit,
        @Json(name = "img_current") String currentImageUrl,
        @Json(name = "img_fcst3") String forecast3DaysImageUrl,
        @Json(name = "img_fcst5") String forecast5DaysImageUrl) {
        return new Typhoon(no, latitude, longitude, atmosphericPressure, atmosphericPressureUnit, windSpeed, windSpeedUnit, course, speed, speedUnit, currentImageUrl, forecast3DaysImageUrl, forecast5DaysImageUrl);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Typhoon)) {
            return false;
        }
        Typhoon typhoon = (Typhoon) obj;
        // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal, so
        // records with missing fields still compare field by field in constructor order.
        return Intrinsics.areEqual(this.no, typhoon.no) && Intrinsics.areEqual(this.latitude, typhoon.latitude) && Intrinsics.areEqual(this.longitude, typhoon.longitude) && Intrinsics.areEqual(this.atmosphericPressure, typhoon.atmosphericPressure) && Intrinsics.areEqual(this.atmosphericPressureUnit, typhoon.atmosphericPressureUnit) && Intrinsics.areEqual(this.windSpeed, typhoon.windSpeed) && Intrinsics.areEqual(this.windSpeedUnit, typhoon.windSpeedUnit) && Intrinsics.areEqual(this.course, typhoon.course) && Intrinsics.areEqual(this.speed, typhoon.speed) && Intrinsics.areEqual(this.speedUnit, typhoon.speedUnit) && Intrinsics.areEqual(this.currentImageUrl, typhoon.currentImageUrl) && Intrinsics.areEqual(this.forecast3DaysImageUrl, typhoon.forecast3DaysImageUrl) && Intrinsics.areEqual(this.forecast5DaysImageUrl, typhoon.forecast5DaysImageUrl);
    }

    /**
     * Folds the fields in constructor order as result = (result + h) * 31, with h = 0 for null.
     * The last field is added without the final multiply. For example, if only
     * forecast5DaysImageUrl is set to "a", the result is 97, and if all fields are null it is 0.
     * Int overflow wraps silently. Objects that equals calls equal get equal hashes because both
     * methods use the same thirteen fields.
     */
    @Override
    public int hashCode() {
        int latitudeHash;
        int longitudeHash;
        int atmosphericPressureHash;
        int atmosphericPressureUnitHash;
        int windSpeedHash;
        int windSpeedUnitHash;
        int courseHash;
        int speedHash;
        int speedUnitHash;
        int currentImageUrlHash;
        int forecast3DaysImageUrlHash;
        String no = this.no;
        // The first field seeds the chain: its hash, or 0 for null, times 31.
        int result = (no == null ? 0 : no.hashCode()) * 31;
        String latitude = this.latitude;
        if (latitude == null) {
            latitudeHash = 0;
        } else {
            latitudeHash = latitude.hashCode();
        }
        result = (result + latitudeHash) * 31;
        String longitude = this.longitude;
        if (longitude == null) {
            longitudeHash = 0;
        } else {
            longitudeHash = longitude.hashCode();
        }
        result = (result + longitudeHash) * 31;
        String atmosphericPressure = this.atmosphericPressure;
        if (atmosphericPressure == null) {
            atmosphericPressureHash = 0;
        } else {
            atmosphericPressureHash = atmosphericPressure.hashCode();
        }
        result = (result + atmosphericPressureHash) * 31;
        String atmosphericPressureUnit = this.atmosphericPressureUnit;
        if (atmosphericPressureUnit == null) {
            atmosphericPressureUnitHash = 0;
        } else {
            atmosphericPressureUnitHash = atmosphericPressureUnit.hashCode();
        }
        result = (result + atmosphericPressureUnitHash) * 31;
        String windSpeed = this.windSpeed;
        if (windSpeed == null) {
            windSpeedHash = 0;
        } else {
            windSpeedHash = windSpeed.hashCode();
        }
        result = (result + windSpeedHash) * 31;
        String windSpeedUnit = this.windSpeedUnit;
        if (windSpeedUnit == null) {
            windSpeedUnitHash = 0;
        } else {
            windSpeedUnitHash = windSpeedUnit.hashCode();
        }
        result = (result + windSpeedUnitHash) * 31;
        String course = this.course;
        if (course == null) {
            courseHash = 0;
        } else {
            courseHash = course.hashCode();
        }
        result = (result + courseHash) * 31;
        String speed = this.speed;
        if (speed == null) {
            speedHash = 0;
        } else {
            speedHash = speed.hashCode();
        }
        result = (result + speedHash) * 31;
        String speedUnit = this.speedUnit;
        if (speedUnit == null) {
            speedUnitHash = 0;
        } else {
            speedUnitHash = speedUnit.hashCode();
        }
        result = (result + speedUnitHash) * 31;
        String currentImageUrl = this.currentImageUrl;
        if (currentImageUrl == null) {
            currentImageUrlHash = 0;
        } else {
            currentImageUrlHash = currentImageUrl.hashCode();
        }
        result = (result + currentImageUrlHash) * 31;
        String forecast3DaysImageUrl = this.forecast3DaysImageUrl;
        if (forecast3DaysImageUrl == null) {
            forecast3DaysImageUrlHash = 0;
        } else {
            forecast3DaysImageUrlHash = forecast3DaysImageUrl.hashCode();
        }
        result = (result + forecast3DaysImageUrlHash) * 31;
        String forecast5DaysImageUrl = this.forecast5DaysImageUrl;
        return result + (forecast5DaysImageUrl != null ? forecast5DaysImageUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field in constructor order; a null field appears as the text null.
        return "Typhoon(no=" + this.no + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", atmosphericPressure=" + this.atmosphericPressure + ", atmosphericPressureUnit=" + this.atmosphericPressureUnit + ", windSpeed=" + this.windSpeed + ", windSpeedUnit=" + this.windSpeedUnit + ", course=" + this.course + ", speed=" + this.speed + ", speedUnit=" + this.speedUnit + ", currentImageUrl=" + this.currentImageUrl + ", forecast3DaysImageUrl=" + this.forecast3DaysImageUrl + ", forecast5DaysImageUrl=" + this.forecast5DaysImageUrl + ')';
    }

    /**
     * Writes the thirteen strings in constructor order, and Parcel.writeString accepts null.
     * Creator reads them back purely by position, so a write added, removed or moved without the
     * matching read shifts every later field.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Throws at once if out is null, before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.no);
        out.writeString(this.latitude);
        out.writeString(this.longitude);
        out.writeString(this.atmosphericPressure);
        out.writeString(this.atmosphericPressureUnit);
        out.writeString(this.windSpeed);
        out.writeString(this.windSpeedUnit);
        out.writeString(this.course);
        out.writeString(this.speed);
        out.writeString(this.speedUnit);
        out.writeString(this.currentImageUrl);
        out.writeString(this.forecast3DaysImageUrl);
        out.writeString(this.forecast5DaysImageUrl);
    }

    /**
     * 0 means no file descriptors or other special objects are in the parcel, which fits since
     * only strings are written.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The thirteen nested readString calls land on the right parameters only because Java
     * evaluates constructor arguments left to right, matching the order writeToParcel used.
     */
    public static final class Creator implements Parcelable.Creator<Typhoon> {
        @Override
        public final Typhoon createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Typhoon(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Typhoon[] newArray(int size) {
            return new Typhoon[size];
        }
    }
}
