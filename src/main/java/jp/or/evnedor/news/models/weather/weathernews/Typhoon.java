/*
 * Holds one numbered typhoon's centre position, central pressure, peak wind, movement and paths to
 * a current-state image and to three- and five-day forecast images. Every value is kept as a
 * string, read by Moshi from the JSON keys named in @Json. Lombok supplies the getters without the
 * m prefix, an all-fields constructor in declaration order, and equals, hashCode and toString. To
 * pass between Android components, writeToParcel writes the thirteen strings in one fixed order,
 * and CREATOR hands the Parcel to the Parcel constructor, which reads them back in the same order.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;
import com.squareup.moshi.Json;

@Data
@AllArgsConstructor
@Accessors(prefix = "m")
public class Typhoon implements Parcelable {
    /**
     * 台風番号
     */
    @Json(name = "typh_no")
    private final String mNo;

    /**
     * 台風の中心の緯度
     */
    @Json(name = "lat")
    private final String mLatitude;

    /**
     * 台風の中心の経度
     */
    @Json(name = "lon")
    private final String mLongitude;

    /**
     * 台風の中心気圧
     */
    @Json(name = "center_press")
    private final String mAtmosphericPressure;

    /**
     * 台風の中心気圧の単位
     */
    @Json(name = "center_press_unit")
    private final String mAtmosphericPressureUnit;

    /**
     * 台風に吹いている最大風速
     */
    @Json(name = "max_wind")
    private final String mWindSpeed;

    /**
     * 台風の最大風速の単位
     */
    @Json(name = "max_wind_unit")
    private final String mWindSpeedUnit;

    /**
     * 台風の進行方向
     */
    @Json(name = "direction")
    private final String mCourse;

    /**
     * 台風の進行速度
     */
    @Json(name = "speed")
    private final String mSpeed;

    /**
     * 台風の進行速度の単位
     */
    @Json(name = "speed_unit")
    private final String mSppedUnit;

    /**
     * 現在の状況を表した画像へのパス
     */
    @Json(name = "img_current")
    private final String mCurrentImageUrl;

    /**
     * 3日間予報の画像へのパス
     */
    @Json(name = "img_fcst3")
    private final String mForecast3DaysImageUrl;

    /**
     * 5日間予報の画像へのパス
     */
    @Json(name = "img_fcst5")
    private final String mForecast5DaysImageUrl;

    /**
     * The order of these thirteen reads must match writeToParcel line for line, starting with mNo.
     * A Parcel holds no field names, so a mismatch silently puts, for example, the latitude into
     * mNo.
     */
    public Typhoon(Parcel in) {
        mNo = in.readString();
        mLatitude = in.readString();
        mLongitude = in.readString();
        mAtmosphericPressure = in.readString();
        mAtmosphericPressureUnit = in.readString();
        mWindSpeed = in.readString();
        mWindSpeedUnit = in.readString();
        mCourse = in.readString();
        mSpeed = in.readString();
        mSppedUnit = in.readString();
        mCurrentImageUrl = in.readString();
        mForecast3DaysImageUrl = in.readString();
        mForecast5DaysImageUrl = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when it unparcels a Typhoon. newArray
     * returns an array of the requested size whose entries are all null.
     */
    public static final Creator<Typhoon> CREATOR = new Creator<Typhoon>() {
        @Override
        public Typhoon createFromParcel(Parcel in) {
            return new Typhoon(in);
        }

        @Override
        public Typhoon[] newArray(int size) {
            return new Typhoon[size];
        }
    };

    /**
     * Lombok's generated equals calls canEqual on the other object, so two objects compare equal
     * only when that object is a Typhoon and all thirteen fields match.
     */
    public boolean canEqual(Object other) {
        return other instanceof Typhoon;
    }

    /**
     * Returns zero because the Parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags value is not consulted, since every field is a plain string that is written the
     * same way in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNo);
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        dest.writeString(mAtmosphericPressure);
        dest.writeString(mAtmosphericPressureUnit);
        dest.writeString(mWindSpeed);
        dest.writeString(mWindSpeedUnit);
        dest.writeString(mCourse);
        dest.writeString(mSpeed);
        dest.writeString(mSppedUnit);
        dest.writeString(mCurrentImageUrl);
        dest.writeString(mForecast3DaysImageUrl);
        dest.writeString(mForecast5DaysImageUrl);
    }
}
