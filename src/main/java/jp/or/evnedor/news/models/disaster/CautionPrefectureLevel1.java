/*
 * Represents one LEVEL1 group inside a prefecture report's DATA element. It holds the cities
 * placed directly in it and the LEVEL2 groups beneath it. Either list is null when the XML has no
 * such children, and unknown children are ignored.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LEVEL1", strict = false)
public class CautionPrefectureLevel1 {
    @ElementList(entry = "SHICYOUSON", inline = true, required = false) private List<CautionCity>
        mLevel1CityList;
    /**
     * LEVEL2 elements sit inline, directly inside LEVEL1. The same pattern repeats down to LEVEL5,
     * which ends the chain.
     */
    @ElementList(entry = "LEVEL2", inline = true, required = false) private List<CautionPrefectureLevel2>
        mLevel2AreaList;

    public CautionPrefectureLevel1(List<CautionCity> level1CityList, List<CautionPrefectureLevel2> level2AreaList) {
        this.mLevel1CityList = level1CityList;
        this.mLevel2AreaList = level2AreaList;
    }

    public CautionPrefectureLevel1() {}

    public List<CautionCity> getLevel1CityList() {
        return mLevel1CityList;
    }

    public List<CautionPrefectureLevel2> getLevel2AreaList() {
        return mLevel2AreaList;
    }

    @Override
    public String toString() {
        return "CautionPrefectureLevel1(mLevel1CityList=" + getLevel1CityList() + ", mLevel2AreaList=" + getLevel2AreaList() + ")";
    }
}
