/*
 * Groups areas under one intensity: the Intensity attribute gives the level, and each inline Area
 * element becomes an EarthquakeArea in the list. EarthquakeDetail holds one of these per Group
 * element.
 */
package jp.or.evnedor.news.models.disaster;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class EarthquakeAreaList implements Serializable {
    // 震度
    @Attribute(name = "Intensity")
    private String mIntensity;
    // 震度が含まれる地域情報
    @Nullable
    @ElementList(inline = true, entry = "Area", required = false)
    private List<EarthquakeArea> mAreaList;

    /**
     * Constructor
     */
    public EarthquakeAreaList(String intensity, @Nullable List<EarthquakeArea> areaList) {
        mIntensity = intensity;
        mAreaList = areaList;
    }

    /**
     * Constructor
     */
    public EarthquakeAreaList() {
    }

    /**
     * This is null when no Area element was present, so callers must check it before iterating.
     * The stored list itself is returned, not a copy.
     */
    @Nullable
    public List<EarthquakeArea> getAreaList() {
        return mAreaList;
    }

    public String getIntensity() {
        return mIntensity;
    }

    @Override
    public String toString() {
        return "EarthquakeAreaList(" +
                "mIntensity=" + getIntensity() +
                ", mAreaList=" + getAreaList() +
                ")";
    }
}
