/*
 * Holds one heatstroke observation point read from JSON by Moshi, pairing a point code with an
 * integer level. The public constants name levels 2 to 5 for callers that compare against
 * getLevel. HeatstrokePrefecture looks these points up by point code.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

public class HeatstrokePoint {

    public static final int CAUTION_LEVEL = 2;

    public static final int WARNING_LEVEL = 3;

    public static final int STRICT_WARNING_LEVEL = 4;

    public static final int DANGER_LEVEL = 5;

    @Json(name = "ptcd")
	private final String mPointCode;

    @Json(name = "level")
    private final int mLevel;

    public HeatstrokePoint(final String pPointCode, final int pLevel) {
        this.mPointCode = pPointCode;
        this.mLevel = pLevel;
    }

    public int getLevel() {
		return this.mLevel;
	}

    public String getPointCode() {
		return this.mPointCode;
	}

    public String toString() {
        return "HeatstrokePoint(mPointCode=" + getPointCode() + ", mLevel=" + getLevel() + ")";
	}

}
