/*
 * Represents one LEVEL4 group, nested inside a LEVEL3 group. It holds its own inline SHICYOUSON
 * cities and any LEVEL5 groups, which form the last level. Both lists are null when the XML lacks
 * such entries, and other children are ignored.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LEVEL4", strict = false)
public class CautionPrefectureLevel4 {
    @ElementList(entry = "SHICYOUSON", inline = true, required = false) private List<CautionCity>
        mLevel4CityList;
    /**
     * LEVEL5 groups sit inline under LEVEL4. Unlike the levels above, they hold only cities and no
     * deeper list.
     */
    @ElementList(entry = "LEVEL5", inline = true, required = false) private List<CautionPrefectureLevel5>
        mLevel5AreaList;

    public CautionPrefectureLevel4(List<CautionCity> level4CityList, List<CautionPrefectureLevel5> level5AreaList) {
        this.mLevel4CityList = level4CityList;
        this.mLevel5AreaList = level5AreaList;
    }

    public CautionPrefectureLevel4() {}

    public List<CautionCity> getLevel4CityList() {
        return mLevel4CityList;
    }

    public List<CautionPrefectureLevel5> getLevel5AreaList() {
        return mLevel5AreaList;
    }

    @Override
    public String toString() {
        return "CautionPrefectureLevel4(mLevel4CityList=" + getLevel4CityList() + ", mLevel5AreaList=" + getLevel5AreaList() + ")";
    }
}
