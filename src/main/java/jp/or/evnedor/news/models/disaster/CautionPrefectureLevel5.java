/*
 * Represents a LEVEL5 group, the deepest level of a prefecture report. It holds only inline
 * SHICYOUSON cities and no further level list, so a walk of the tree stops here. The list is null
 * when no cities are present.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LEVEL5", strict = false)
public class CautionPrefectureLevel5 {
    @ElementList(entry = "SHICYOUSON", inline = true, required = false) private List<CautionCity>
        mLevel5CityList;

    public CautionPrefectureLevel5(List<CautionCity> level5CityList) {
        this.mLevel5CityList = level5CityList;
    }

    public CautionPrefectureLevel5() {}

    public List<CautionCity> getLevel5CityList() {
        return mLevel5CityList;
    }

    @Override
    public String toString() {
        return "CautionPrefectureLevel5(mLevel5CityList=" + getLevel5CityList() + ")";
    }
}
