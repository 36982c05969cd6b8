/*
 * Maps a Telegraph XML document into one prefecture's caution report. It holds the write time and
 * prefecture name, the cities listed directly under DATA, and LEVEL1 groups that nest further down
 * through LEVEL5, each with more cities. @Path lets these fields reach into TelopInfo and
 * TelopInfo/DATA without a class for each wrapper element.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Telegraph", strict = false)
public class CautionPrefecture {
    /**
     * Required, like KENNAME, so a document lacking either fails to parse. The WRITEDATE text is
     * kept unparsed.
     */
    @Element(name = "WRITEDATE")
    @Path("TelopInfo")
    private String mTimestamp;
    @Element(name = "KENNAME")
    @Path("TelopInfo/DATA")
    private String mPrefectureName;
    /**
     * Holds the cities placed directly in DATA rather than inside any LEVEL group; it is null when
     * there are none.
     */
    @ElementList(entry = "SHICYOUSON", inline = true, required = false)
    @Path("TelopInfo/DATA")
    private List<CautionCity> mLevel0CityList;
    /**
     * Each LEVEL1 may hold its own cities and deeper groups, so collecting every city means
     * descending through all five level classes, not just reading this list.
     */
    @ElementList(entry = "LEVEL1", inline = true, required = false)
    @Path("TelopInfo/DATA")
    private List<CautionPrefectureLevel1> mLevel1AreaList;

    public CautionPrefecture(
        String timestamp,
        String prefectureName,
        List<CautionCity> level0CityList,
        List<CautionPrefectureLevel1> level1AreaList
    ) {
        mTimestamp = timestamp;
        mPrefectureName = prefectureName;
        mLevel0CityList = level0CityList;
        mLevel1AreaList = level1AreaList;
    }

    public CautionPrefecture() {}

    public List<CautionCity> getLevel0CityList() {
        return mLevel0CityList;
    }

    public List<CautionPrefectureLevel1> getLevel1AreaList() {
        return mLevel1AreaList;
    }

    public String getPrefectureName() {
        return mPrefectureName;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        return "CautionPrefecture(mTimestamp=" + getTimestamp() +
            ", mPrefectureName=" + getPrefectureName() +
            ", mLevel0CityList=" + getLevel0CityList() +
            ", mLevel1AreaList=" + getLevel1AreaList() + ")";
    }
}
