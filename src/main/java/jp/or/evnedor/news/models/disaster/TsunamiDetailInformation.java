/*
 * Maps a Root XML document through Simple XML to a timestamp, two image URL strings, and the time
 * and epicenter of the related earthquake. Every binding is optional, so each getter may return
 * null, and toString prints all five values.
 */
package jp.or.evnedor.news.models.disaster;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * 津波の詳細情報
 */
@Root(name = "Root", strict = false)
public class TsunamiDetailInformation {

    @Element(name = "Timestamp", required = false)
    private String mTimestamp;

    /**
     * Holds the text of the Global and Detail child elements, stored as given.
     */
    @Element(name = "Global", required = false)
    private String mGlobalImageUrl;

    @Element(name = "Detail", required = false)
    private String mDetailImageUrl;

    @Attribute(name = "Time", required = false)
    @Path("Earthquake")
    private String mEarthquakeTime;

    @Attribute(name = "Epicenter", required = false)
    @Path("Earthquake")
    private String mEarthquakeEpicenter;

    /**
     * Arguments run in field order. All five are strings, so swapped arguments compile without
     * notice.
     */
    public TsunamiDetailInformation(String timestamp, String globalImageUrl, String detailImageUrl, String earthquakeTime, String earthquakeEpicenter) {
        mTimestamp = timestamp;
        mGlobalImageUrl = globalImageUrl;
        mDetailImageUrl = detailImageUrl;
        mEarthquakeTime = earthquakeTime;
        mEarthquakeEpicenter = earthquakeEpicenter;
    }

    public TsunamiDetailInformation() {
    }

    public String getDetailImageUrl() {
        return mDetailImageUrl;
    }

    public String getEarthquakeEpicenter() {
        return mEarthquakeEpicenter;
    }

    public String getEarthquakeTime() {
        return mEarthquakeTime;
    }

    public String getGlobalImageUrl() {
        return mGlobalImageUrl;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        return "TsunamiDetailInformation(" +
                "mTimestamp=" + getTimestamp() +
                ", mGlobalImageUrl=" + getGlobalImageUrl() +
                ", mDetailImageUrl=" + getDetailImageUrl() +
                ", mEarthquakeTime=" + getEarthquakeTime() +
                ", mEarthquakeEpicenter=" + getEarthquakeEpicenter() +
                ")";
    }
}
