/*
 * Represents one earthquake entry read by Simple XML. The time, intensity code and detail-page URL
 * come from attributes, and the epicenter is the element's own text content, which may be absent
 * and then stays null.
 */
package jp.or.evnedor.news.models.disaster;

import androidx.annotation.Nullable;

import app.util.CautionUtils;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class Earthquake {

    // 時刻
    @Attribute(name = "time")
    private String mTime;
    // 震度コード
    @Attribute(name = "shindo")
    private String mIntensity;
    // 詳細の情報ページのURL
    @Attribute(name = "url")
    private String mUrl;
    @Nullable
    @Text
    private String mEpicenter;

    /**
     * Constructor
     */
    public Earthquake(String time, String intensity, String url, @Nullable String epicenter) {
        mTime = time;
        mIntensity = intensity;
        mUrl = url;
        mEpicenter = epicenter;
    }

    /**
     * Constructor
     */
    public Earthquake() {
    }

    @Nullable
    public String getEpicenter() {
        return mEpicenter;
    }

    /**
     * The id is not stored. It is computed on every call from the current URL through
     * CautionUtils.extractJsId, so it always follows mUrl. EarthquakeAll.getEarthquakeDetail takes
     * a jsId string as its lookup key.
     */
    public String getId() {
        return CautionUtils.extractJsId(mUrl);
    }

    public String getIntensity() {
        return mIntensity;
    }

    public String getTime() {
        return mTime;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        return "Earthquake(" +
                "mTime=" + getTime() +
                ", mIntensity=" + getIntensity() +
                ", mUrl=" + getUrl() +
                ", mEpicenter=" + getEpicenter() +
                ")";
    }
}
