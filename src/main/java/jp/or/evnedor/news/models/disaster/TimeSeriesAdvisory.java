/*
 * Holds seven integer advisory flags read from JSON by Moshi, one each for rain, snow, wind with
 * snow, wind, wave, flood and tide, each under a key of the form warn...Flag. All fields are final
 * and are set only in a constructor. The getters return the values unchanged, and this class does
 * not interpret them.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

public class TimeSeriesAdvisory {

    @Json(name = "warnRainFlag")
	private final int mRainAdvisory;

    @Json(name = "warnSnowFlag")
    private final int mSnowAdvisory;

    @Json(name = "warnWindsnowFlag")
    private final int mWindSnowAdvisory;

    @Json(name = "warnWindFlag")
    private final int mWindAdvisory;

    @Json(name = "warnWaveFlag")
    private final int mWaveAdvisory;

    @Json(name = "warnFloodFlag")
    private final int mFloodAdvisory;

    @Json(name = "warnTideFlag")
    private final int mTideAdvisory;

	/**
	 * Every final field must be assigned in each constructor, so this one sets all seven flags to
	 * 0.
	 */
	public TimeSeriesAdvisory() {
        this.mRainAdvisory = 0;
        this.mSnowAdvisory = 0;
        this.mWindSnowAdvisory = 0;
        this.mWindAdvisory = 0;
        this.mWaveAdvisory = 0;
        this.mFloodAdvisory = 0;
        this.mTideAdvisory = 0;
	}

    /**
     * Arguments follow the order rain, snow, wind with snow, wind, wave, flood, tide. Swapping two
     * int arguments still compiles, so call sites must keep this order or values land in the wrong
     * getters.
     */
    public TimeSeriesAdvisory(final int pRainAdvisory, final int pSnowAdvisory, final int pWindSnowAdvisory,
                              final int pWindAdvisory, final int pWaveAdvisory, final int pFloodAdvisory,
                              final int pTideAdvisory) {
        this.mRainAdvisory = pRainAdvisory;
        this.mSnowAdvisory = pSnowAdvisory;
        this.mWindSnowAdvisory = pWindSnowAdvisory;
        this.mWindAdvisory = pWindAdvisory;
        this.mWaveAdvisory = pWaveAdvisory;
        this.mFloodAdvisory = pFloodAdvisory;
        this.mTideAdvisory = pTideAdvisory;
	}

    public int getFloodAdvisory() {
        return this.mFloodAdvisory;
	}

    public int getRainAdvisory() {
        return this.mRainAdvisory;
    }

    public int getSnowAdvisory() {
        return this.mSnowAdvisory;
	}

    public int getTideAdvisory() {
        return this.mTideAdvisory;
	}

    public int getWaveAdvisory() {
        return this.mWaveAdvisory;
	}

    public int getWindAdvisory() {
        return this.mWindAdvisory;
	}

    public int getWindSnowAdvisory() {
        return this.mWindSnowAdvisory;
	}

    public String toString() {
        return "TimeSeriesAdvisory(mRainAdvisory=" + getRainAdvisory() + ", mSnowAdvisory=" + getSnowAdvisory() + ", mWindSnowAdvisory=" + getWindSnowAdvisory() + ", mWindAdvisory=" + getWindAdvisory() + ", mWaveAdvisory=" + getWaveAdvisory() + ", mFloodAdvisory=" + getFloodAdvisory() + ", mTideAdvisory=" + getTideAdvisory() + ")";
	}

}
