/*
 * Holds seven integer warning flags parsed from JSON by Moshi, one per phenomenon, under the keys
 * in the @Json annotations. It has the same shape as TimeSeriesSpecialWarning plus a flood flag,
 * and it is read-only after construction.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

/**
 * 時系列の警報リスト
 */
public class TimeSeriesWarning {

    @Json(name = "alrmWindsnowFlag")
    private final int mWindSnowWarning;

    @Json(name = "alrmRainFlag")
    private final int mRainWarning;

    @Json(name = "alrmFloodFlag")
    private final int mFloodWarning;

    @Json(name = "alrmWindFlag")
    private final int mWindWarning;

    @Json(name = "alrmSnowFlag")
    private final int mSnowWarning;

    @Json(name = "alrmWaveFlag")
    private final int mWaveWarning;

    @Json(name = "alrmTideFlag")
    private final int mTideWarning;

    /**
     * These are zero defaults: when Moshi builds through this constructor, any flag absent from
     * the JSON stays 0. TimeSeriesWarningAll.getWarning returns an object built this way when its
     * field is null.
     */
    public TimeSeriesWarning() {
        mWindSnowWarning = 0;
        mRainWarning = 0;
        mFloodWarning = 0;
        mWindWarning = 0;
        mSnowWarning = 0;
        mWaveWarning = 0;
        mTideWarning = 0;
    }

    /**
     * Seven positional ints in field order, with flood third. A misordered call still compiles, so
     * check argument positions when adding a flag.
     */
    public TimeSeriesWarning(int windSnowWarning, int rainWarning, int floodWarning, int windWarning, int snowWarning, int waveWarning, int tideWarning) {
        mWindSnowWarning = windSnowWarning;
        mRainWarning = rainWarning;
        mFloodWarning = floodWarning;
        mWindWarning = windWarning;
        mSnowWarning = snowWarning;
        mWaveWarning = waveWarning;
        mTideWarning = tideWarning;
    }

    public int getFloodWarning() {
        return mFloodWarning;
    }

    public int getRainWarning() {
        return mRainWarning;
    }

    public int getSnowWarning() {
        return mSnowWarning;
    }

    public int getTideWarning() {
        return mTideWarning;
    }

    public int getWaveWarning() {
        return mWaveWarning;
    }

    public int getWindSnowWarning() {
        return mWindSnowWarning;
    }

    public int getWindWarning() {
        return mWindWarning;
    }

    @Override
    public String toString() {
        return "TimeSeriesWarning(" +
                "mWindSnowWarning=" + getWindSnowWarning() +
                ", mRainWarning=" + getRainWarning() +
                ", mFloodWarning=" + getFloodWarning() +
                ", mWindWarning=" + getWindWarning() +
                ", mSnowWarning=" + getSnowWarning() +
                ", mWaveWarning=" + getWaveWarning() +
                ", mTideWarning=" + getTideWarning() +
                ")";
    }
}
