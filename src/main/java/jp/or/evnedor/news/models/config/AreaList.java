/*
 * Groups the Area entries of one prefecture under the prefecture's code and name, and finds an
 * Area by city code; unlike Area, it is neither Parcelable nor Serializable.
 */
package jp.or.evnedor.news.models.config;

import java.util.List;

import com.annimon.stream.Stream;

public class AreaList {

    private String mPrefectureCode;
    private String mPrefectureName;
    private List<Area> mAreaList;

    public AreaList(String prefectureCode, String prefectureName, List<Area> areaList) {
        mPrefectureCode = prefectureCode;
        mPrefectureName = prefectureName;
        mAreaList = areaList;
    }

    /**
     * Returns the first Area whose city code equals cityCode, or null if none does; cityCode must
     * be non-null since equals is called on it.
     */
    public Area filterArea(String cityCode) {
        return Stream
                .of(mAreaList)
                .filter(item -> cityCode.equals(item.getCityCode()))
                .findFirst()
                .orElse(null);
    }

    public List<Area> getAreaList() {
        return mAreaList;
    }

    public String getPrefectureCode() {
        return mPrefectureCode;
    }

    public String getPrefectureName() {
        return mPrefectureName;
    }

    @Override
    public String toString() {
        return "AreaList("
                + "mPrefectureCode=" + getPrefectureCode()
                + ", mPrefectureName=" + getPrefectureName()
                + ", mAreaList=" + getAreaList()
                + ")";
    }
}
