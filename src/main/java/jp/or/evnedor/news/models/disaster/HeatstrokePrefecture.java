/*
 * Answers heatstroke questions for one prefecture from four lookup maps supplied at construction.
 * Each query builds a key by joining a name and a city code. For getHeatstroke, the city map turns
 * that key into a point code. For the two alert checks, the area map turns it into an alert code,
 * and the check then reads that alert's target-day value. Each map getter substitutes a fresh
 * empty HashMap for a null field, so lookups against a missing map give null or false instead of
 * throwing.
 */
package jp.or.evnedor.news.models.disaster;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HeatstrokePrefecture {

    /**
     * A target-day value of 1 counts as an ordinary alert and a value of 3 counts as the special
     * alert. Any other value matches neither check.
     */
    private static final int HEATSTROKE_ALERT = 1;

    private static final int HEATSTROKE_SPECIAL_ALERT = 3;

    private Map<String, HeatstrokePoint> mHeatStrokePointMap;

    private Map<String, HeatstrokeAlert> mHeatStrokeAlertMap;

    private Map<String, String> mCityMap;

    private Map<String, String> mAreaMap;

    public HeatstrokePrefecture(final Map<String, HeatstrokePoint> pHeatStrokePointMap, final Map<String, HeatstrokeAlert> pHeatStrokeAlertMap,
			final Map<String, String> pCityMap, final Map<String, String> pAreaMap) {
        this.mHeatStrokePointMap = pHeatStrokePointMap;
        this.mHeatStrokeAlertMap = pHeatStrokeAlertMap;
        this.mCityMap = pCityMap;
        this.mAreaMap = pAreaMap;
	}

    /**
     * 地域を指すキーと熱中症のアラートコードの対応表を返す.
     *
	 * @return 地域を指すキーと熱中症のアラートコードの対応表
     */
	public Map<String, String> getAlertMap() {
		// For a null field this returns a new empty map on each call, so anything written to that
		// returned map is not kept.
		return (this.mAreaMap != null) ? this.mAreaMap : new HashMap<String, String>();
	}

    /**
     * 都道府県のすべての市区町村コードをキーに、熱中症の指定地点コードを値とした対応表を返す.
     *
	 * @return 都道府県のすべての市区町村コードをキーに、熱中症の指定地点コードを値とした対応表
     */
	public Map<String, String> getCityMap() {
		return (this.mCityMap != null) ? this.mCityMap : new HashMap<String, String>();
	}

    /**
     * 熱中症のアラートコードと熱中症のアラートを値とした対応表を返す.
     *
     * @return 熱中症のアラートコードと熱中症のアラートを値とした対応表
     */
	public Map<String, HeatstrokeAlert> getHeatStrokeAlertMap() {
		return (this.mHeatStrokeAlertMap != null) ? this.mHeatStrokeAlertMap : new HashMap<String, HeatstrokeAlert>();
	}

    /**
     * 熱中症の指定地点コードと熱中症のレベルを値とした対応表を返す.
     *
     * @return 熱中症の指定地点コードと熱中症のレベルを値とした対応表
     */
	public Map<String, HeatstrokePoint> getHeatStrokePointMap() {
		return (this.mHeatStrokePointMap != null) ? this.mHeatStrokePointMap : new HashMap<String, HeatstrokePoint>();
	}

    /**
     * 熱中症情報を取得する.
     *
     * @param pCityCode 市区町村を指すコード
     * @return 熱中症情報
     */
    public HeatstrokePoint getHeatstroke(final String pName, final String pCityCode) {
        HeatstrokePoint lHeatstrokePoint = null;
        // The key is pName followed directly by pCityCode with no separator, so "A" and "123" give
        // "A123".
        final String lAlertCode = this.getCityMap().get(pName + pCityCode);

        // Returns null when the key has no entry, when it maps to an empty code, or when that code
        // is absent from the point map.
        if (!TextUtils.isEmpty(lAlertCode) && this.getHeatStrokePointMap().containsKey(lAlertCode)) {
            lHeatstrokePoint = this.getHeatStrokePointMap().get(lAlertCode);
		}
        return lHeatstrokePoint;
	}

    /**
     * 指定された市区町村を指すコードの地域に熱中症の予報もしくは注意報が出ているか否か.
     *
     * @return 指定された地域に熱中症の予報もしくは注意が出ているかどうかに関する真偽値
     */
    public boolean isExistHeatstrokeAlert(final String pName, final String pCityCode) {
        // Uses the area map, not the city map, so the same name and code can resolve to a
        // different code here than in getHeatstroke.
        final String lAlertCode = this.getAlertMap().get(pName + pCityCode);
		boolean lResult = false;

        if (!TextUtils.isEmpty(lAlertCode) && this.getHeatStrokeAlertMap().containsKey(lAlertCode)) {
            final HeatstrokeAlert lHeatstrokeAlert = this.getHeatStrokeAlertMap().get(lAlertCode);
            // True only when the alert's value for its selected day equals 1. A mode other than
            // today or tomorrow yields 0 and therefore false.
            lResult = (lHeatstrokeAlert != null && lHeatstrokeAlert.getTargetDayAlert() == HEATSTROKE_ALERT);
		}
        return lResult;
	}

    /**
     * 指定された市区町村を指すコードの地域に熱中症の特別警報が出ているか否か.
     *
     * @return 指定された地域に熱中症の特別警報が出ているかどうかに関する真偽値
     */
    public boolean isExistHeatstrokeSpecialAlert(final String pName, final String pCityCode) {
        final String lAlertCode = this.getAlertMap().get(pName + pCityCode);
        boolean lResult = false;
        if (!TextUtils.isEmpty(lAlertCode) && this.getHeatStrokeAlertMap().containsKey(lAlertCode)) {
            final HeatstrokeAlert lHeatstrokeAlert = this.getHeatStrokeAlertMap().get(lAlertCode);
            // Same lookup as isExistHeatstrokeAlert but matches the value 3, so the two checks can
            // never both be true for one alert.
            lResult = (lHeatstrokeAlert != null && lHeatstrokeAlert.getTargetDayAlert() == HEATSTROKE_SPECIAL_ALERT);
        }
        return lResult;
    }

    public String toString() {
        return "HeatstrokePrefecture(mHeatStrokePointMap=" + getHeatStrokePointMap() + ", mHeatStrokeAlertMap=" + getHeatStrokeAlertMap() + ", mCityMap=" + getCityMap() + ", mAreaMap=" + this.mAreaMap + ")";
    }

}
