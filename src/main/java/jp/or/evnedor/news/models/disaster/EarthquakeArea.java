/*
 * SimpleXml model that takes an area name from the Name attribute; SimpleXml builds it through the
 * no-argument constructor and sets the private field directly.
 */
package jp.or.evnedor.news.models.disaster;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;

/**
 * One area of an intensity group of an earthquake report.
 */
public class EarthquakeArea implements Serializable {
    // 地域名
    @Attribute(name = "Name")
    private String mName;

    public EarthquakeArea() {
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return "EarthquakeArea(mName=" + getName() + ")";
    }
}
