/*
 * Holds one tropical cyclone's centre position, central pressure, peak wind, movement and a
 * five-day forecast image path, all kept as strings exactly as Moshi reads them under the @Json
 * key names. Lombok builds the getters without the m prefix, an all-fields constructor in
 * declaration order, and equals, hashCode and toString. As a Parcelable, writeToParcel writes the
 * ten strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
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
public class TropicalCyclone implements Parcelable {
    /**
     * 熱帯低気圧の中心の緯度
     */
    @Json(name = "lat")
    private final String mLatitude;

    /**
     * 熱帯低気圧の中心の経度
     */
    @Json(name = "lon")
    private final String mLongitude;

    /**
     * 熱帯低気圧の中心気圧
     */
    @Json(name = "center_press")
    private final String mAtmosphericPressure;

    /**
     * 熱帯低気圧の中心気圧の単位
     */
    @Json(name = "center_press_unit")
    private final String mAtmosphericPressureUnit;

    /**
     * 熱帯低気圧に吹いている最大風速
     */
    @Json(name = "max_wind")
    private final String mWindSpeed;

    /**
     * 熱帯低気圧の最大風速の単位
     */
    @Json(name = "max_wind_unit")
    private final String mWindSpeedUnit;

    /**
     * 熱帯低気圧の進行方向
     */
    @Json(name = "direction")
    private final String mCourse;

    /**
     * 熱帯低気圧の移動速度
     */
    @Json(name = "speed")
    private final String mSpeed;

    /**
     * 熱帯低気圧の移動速度の単位
     */
    @Json(name = "speed_unit")
    private final String mSppedUnit;

    /**
     * 5日間予報の画像へのパス
     */
    @Json(name = "img_fcst5")
    private final String mForecast5DaysImageUrl;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering or adding a
     * field on only one side would shift every later value into the wrong field.
     */
    public TropicalCyclone(Parcel in) {
        mLatitude = in.readString();
        mLongitude = in.readString();
        mAtmosphericPressure = in.readString();
        mAtmosphericPressureUnit = in.readString();
        mWindSpeed = in.readString();
        mWindSpeedUnit = in.readString();
        mCourse = in.readString();
        mSpeed = in.readString();
        mSppedUnit = in.readString();
        mForecast5DaysImageUrl = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<TropicalCyclone> CREATOR = new Creator<TropicalCyclone>() {
        @Override
        public TropicalCyclone createFromParcel(Parcel in) {
            return new TropicalCyclone(in);
        }

        @Override
        public TropicalCyclone[] newArray(int size) {
            return new TropicalCyclone[size];
        }
    };

    /**
     * The equals that Lombok generates calls canEqual on the other object, so equality needs that
     * object to be a TropicalCyclone as well as all ten fields to match.
     */
    public boolean canEqual(Object other) {
        return other instanceof TropicalCyclone;
    }

    /**
     * Zero because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        dest.writeString(mAtmosphericPressure);
        dest.writeString(mAtmosphericPressureUnit);
        dest.writeString(mWindSpeed);
        dest.writeString(mWindSpeedUnit);
        dest.writeString(mCourse);
        dest.writeString(mSpeed);
        dest.writeString(mSppedUnit);
        dest.writeString(mForecast5DaysImageUrl);
    }
}
