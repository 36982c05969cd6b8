/*
 * Maps one Area element through Simple XML to its Name attribute and its Time and Height child
 * elements, all kept as plain strings. The class is Serializable.
 */
package jp.or.evnedor.news.models.disaster;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Area", strict = false)
public class TsunamiCaution implements Serializable {

    /**
     * All three bindings are optional, so an Area lacking any of them still parses and that field
     * is null. Values are kept as text and are not parsed.
     */
    @Attribute(name = "Name", required = false)
    private String mArea;

    @Element(name = "Time", required = false)
    private String mTime;

    @Element(name = "Height", required = false)
    private String mHeight;

    public TsunamiCaution(String area, String time, String height) {
        mArea = area;
        mTime = time;
        mHeight = height;
    }

    public TsunamiCaution() {
    }

    public String getArea() {
        return mArea;
    }

    public String getHeight() {
        return mHeight;
    }

    public String getTime() {
        return mTime;
    }

    @Override
    public String toString() {
        return "TsunamiCaution(" +
                "mArea=" + getArea() +
                ", mTime=" + getTime() +
                ", mHeight=" + getHeight() +
                ")";
    }
}
