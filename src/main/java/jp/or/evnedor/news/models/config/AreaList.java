package jp.or.evnedor.news.models.config;

import java.util.List;

import m2.f_2;

/**
 * A prefecture's code and name with the areas belonging to it.
 */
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
     * Returns the first area whose city code equals the argument, or null if none does; a null
     * argument throws because equals is called on it.
     */
    public Area filterArea(String cityCode) {
        return f_2
                .q0(mAreaList)
                .q(item -> cityCode.equals(item.getCityCode()))
                .A()
                .g(null);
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
