/*
 * Represents one LEVEL2 group, nested inside a LEVEL1 group of a prefecture report. It holds the
 * SHICYOUSON cities placed directly in it and any LEVEL3 groups beneath it. Each list stays null
 * when its entries are absent, and unrecognised children are skipped.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LEVEL2", strict = false)
public class CautionPrefectureLevel2 {
    @ElementList(entry = "SHICYOUSON", inline = true, required = false) private List<CautionCity>
        mLevel2CityList;
    /**
     * LEVEL3 entries appear inline within LEVEL2. Cities found deeper than this level are only
     * reachable through these groups.
     */
    @ElementList(entry = "LEVEL3", inline = true, required = false) private List<CautionPrefectureLevel3>
        mLevel3AreaList;

    public CautionPrefectureLevel2(List<CautionCity> level2CityList, List<CautionPrefectureLevel3> level3AreaList) {
        this.mLevel2CityList = level2CityList;
        this.mLevel3AreaList = level3AreaList;
    }

    public CautionPrefectureLevel2() {}

    public List<CautionCity> getLevel2CityList() {
        return mLevel2CityList;
    }

    public List<CautionPrefectureLevel3> getLevel3AreaList() {
        return mLevel3AreaList;
    }

    @Override
    public String toString() {
        return "CautionPrefectureLevel2(mLevel2CityList=" + getLevel2CityList() + ", mLevel3AreaList=" + getLevel3AreaList() + ")";
    }
}
