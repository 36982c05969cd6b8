/*
 * Models the detail document for a single earthquake, which Simple XML parses from a root element
 * holding a Timestamp and an Earthquake child. Time, epicenter, intensity code, magnitude, depth,
 * latitude and longitude are attributes of Earthquake, kept as unparsed strings that callers must
 * convert. The three image URLs are child elements of Earthquake. Each Group element under
 * Earthquake/Relative becomes an EarthquakeAreaList pairing an intensity with its areas.
 * EarthquakeAll keeps instances in a map keyed by id.
 */
package jp.or.evnedor.news.models.disaster;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * Because strict is false, elements and attributes not mapped here are skipped instead of failing
 * the parse. The seven attributes below carry no required=false, so Simple XML treats them as
 * required, and a document lacking any of them fails to deserialize. Timestamp sits directly under
 * the root, not under Earthquake.
 */
@Root(name = "Root", strict = false)
public class EarthquakeDetail implements Serializable {

    // タイムスタンプ
    @Nullable
    @Element(name = "Timestamp", required = false)
    private String mTimestamp;
    // 発生時刻
    @Attribute(name = "Time")
    @Path("Earthquake")
    private String mDateTime;
    // 震源地
    @Attribute(name = "Epicenter")
    @Path("Earthquake")
    private String mEpicenter;
    // 震度コード
    @Attribute(name = "Intensity")
    @Path("Earthquake")
    private String mIntensity;
    // 規模
    @Attribute(name = "Magnitude")
    @Path("Earthquake")
    private String mMagnitude;
    // 深さ
    @Attribute(name = "Depth")
    @Path("Earthquake")
    private String mDepth;
    // 緯度
    @Attribute(name = "Latitude")
    @Path("Earthquake")
    private String mLatitude;
    // 経度
    @Attribute(name = "Longitude")
    @Path("Earthquake")
    private String mLongitude;
    // 詳細画像のURL
    @NonNull
    @Element(name = "Detail", required = false)
    @Path("Earthquake")
    private String mDetailImageUrl;
    // 国内向け画像のURL
    @Nullable
    @Element(name = "Local", required = false)
    @Path("Earthquake")
    private String mLocalImageUrl;
    // 世界地図画像のURL
    @Nullable
    @Element(name = "Global", required = false)
    @Path("Earthquake")
    private String mGlobalImageUrl;
    // 各震度ごとの対象地域情報
    @NonNull
    @ElementList(inline = true, entry = "Group", required = false)
    @Path("Earthquake/Relative")
    private List<EarthquakeAreaList> mAreaList;

    /**
     * Constructor
     */
    public EarthquakeDetail(@Nullable String timestamp, String dateTime, String epicenter, String intensity, String magnitude, String depth, String latitude, String longitude, @NonNull String detailImageUrl, @Nullable String localImageUrl, @Nullable String globalImageUrl, @NonNull List<EarthquakeAreaList> areaList) {
        // A null detailImageUrl is rejected with a NullPointerException before any field is
        // assigned, so a failed call leaves no partly built object. The no-arg constructor used
        // for parsing performs no such check.
        if (detailImageUrl == null) {
            throw new NullPointerException("detailImageUrl is marked non-null but is null");
        }
        mTimestamp = timestamp;
        mDateTime = dateTime;
        mEpicenter = epicenter;
        mIntensity = intensity;
        mMagnitude = magnitude;
        mDepth = depth;
        mLatitude = latitude;
        mLongitude = longitude;
        mDetailImageUrl = detailImageUrl;
        mLocalImageUrl = localImageUrl;
        mGlobalImageUrl = globalImageUrl;
        mAreaList = areaList;
    }

    /**
     * Constructor
     */
    public EarthquakeDetail() {
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * later toString output.
     */
    @NonNull
    public List<EarthquakeAreaList> getAreaList() {
        return mAreaList;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public String getDepth() {
        return mDepth;
    }

    @NonNull
    public String getDetailImageUrl() {
        return mDetailImageUrl;
    }

    public String getEpicenter() {
        return mEpicenter;
    }

    @Nullable
    public String getGlobalImageUrl() {
        return mGlobalImageUrl;
    }

    public String getIntensity() {
        return mIntensity;
    }

    public String getLatitude() {
        return mLatitude;
    }

    @Nullable
    public String getLocalImageUrl() {
        return mLocalImageUrl;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getMagnitude() {
        return mMagnitude;
    }

    @Nullable
    public String getTimestamp() {
        return mTimestamp;
    }

    /**
     * Every field is included, together with the full nested area lists, so the output can be long
     * for large events.
     */
    @Override
    public String toString() {
        return "EarthquakeDetail(mTimestamp=" + getTimestamp() + ", mDateTime=" + getDateTime() + ", mEpicenter=" + getEpicenter() + ", mIntensity=" + getIntensity() + ", mMagnitude=" + getMagnitude() + ", mDepth=" + getDepth() + ", mLatitude=" + getLatitude() + ", mLongitude=" + getLongitude() + ", mDetailImageUrl=" + getDetailImageUrl() + ", mLocalImageUrl=" + getLocalImageUrl() + ", mGlobalImageUrl=" + getGlobalImageUrl() + ", mAreaList=" + getAreaList() + ")";
    }
}
