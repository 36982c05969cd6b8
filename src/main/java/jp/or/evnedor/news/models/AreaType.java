/*
 * Three area types, each with a fixed index from 0 to 2, and toAreaType maps an index back to its
 * constant by a linear search.
 */
package jp.or.evnedor.news.models;

/**
 * 地域のタイプ
 */
public enum AreaType {
    AREA1(0),
    AREA2(1),
    AREA3(2);

    private int mIndex;

    AreaType(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public static AreaType toAreaType(int index) {
        for (AreaType areaType : AreaType.values()) {
            if (areaType.getIndex() == index) {
                return areaType;
            }
        }
        // An index outside 0 to 2, such as 3 or -1, yields null.
        return null;
    }
}
