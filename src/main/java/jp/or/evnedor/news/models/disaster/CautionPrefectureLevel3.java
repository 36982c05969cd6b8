/*
 * Represents one LEVEL3 group, nested inside a LEVEL2 group. It holds the cities listed directly
 * in it and any LEVEL4 groups below. Missing entries leave the corresponding list null rather than
 * empty, and because strict = false, extra children do not break parsing.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LEVEL3", strict = false)
public class CautionPrefectureLevel3 {
    @ElementList(entry = "SHICYOUSON", inline = true, required = false) private List<CautionCity>
        mLevel3CityList;
    /**
     * LEVEL4 elements appear inline under LEVEL3 with no wrapper. Each of them can again hold both
     * cities and a further level.
     */
    @ElementList(entry = "LEVEL4", inline = true, required = false) private List<CautionPrefectureLevel4>
        mLevel4AreaList;

    public CautionPrefectureLevel3(List<CautionCity> level3CityList, List<CautionPrefectureLevel4> level4AreaList) {
        mLevel3CityList = level3CityList;
        mLevel4AreaList = level4AreaList;
    }

    public CautionPrefectureLevel3() {}

    public List<CautionCity> getLevel3CityList() {
        return mLevel3CityList;
    }

    public List<CautionPrefectureLevel4> getLevel4AreaList() {
        return mLevel4AreaList;
    }

    @Override
    public String toString() {
        return "CautionPrefectureLevel3(mLevel3CityList=" + getLevel3CityList() + ", mLevel4AreaList=" + getLevel4AreaList() + ")";
    }
}
