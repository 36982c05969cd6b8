/*
 * Carries six integer flags for special warnings, one per phenomenon, read from JSON by Moshi
 * under the keys named in the @Json annotations. Callers read the values only through the getters
 * and toString; there are no setters, so an instance stays as built.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

/**
 * 時系列の特別警報リスト
 */
public class TimeSeriesSpecialWarning {

    @Json(name = "exalWindsnowFlag")
    private final int mWindSnowSpecialWarning;

    @Json(name = "exalRainFlag")
    private final int mRainSpecialWarning;

    @Json(name = "exalWindFlag")
    private final int mWindSpecialWarning;

    @Json(name = "exalSnowFlag")
    private final int mSnowSpecialWarning;

    @Json(name = "exalWaveFlag")
    private final int mWaveSpecialWarning;

    @Json(name = "exalTideFlag")
    private final int mTideSpecialWarning;

    /**
     * Moshi can call this no-argument constructor before it fills the fields, so any key missing
     * from the JSON keeps the 0 set here. TimeSeriesWarningAll also builds an instance this way
     * when its own field is null.
     */
    public TimeSeriesSpecialWarning() {
        mWindSnowSpecialWarning = 0;
        mRainSpecialWarning = 0;
        mWindSpecialWarning = 0;
        mSnowSpecialWarning = 0;
        mWaveSpecialWarning = 0;
        mTideSpecialWarning = 0;
    }

    /**
     * Arguments follow field order, wind-snow first and tide last, which differs from the getter
     * order. All six are ints, so a swapped pair still compiles.
     */
    public TimeSeriesSpecialWarning(int windSnowSpecialWarning, int rainSpecialWarning, int windSpecialWarning, int snowSpecialWarning, int waveSpecialWarning, int tideSpecialWarning) {
        mWindSnowSpecialWarning = windSnowSpecialWarning;
        mRainSpecialWarning = rainSpecialWarning;
        mWindSpecialWarning = windSpecialWarning;
        mSnowSpecialWarning = snowSpecialWarning;
        mWaveSpecialWarning = waveSpecialWarning;
        mTideSpecialWarning = tideSpecialWarning;
    }

    public int getRainSpecialWarning() {
        return mRainSpecialWarning;
    }

    public int getSnowSpecialWarning() {
        return mSnowSpecialWarning;
    }

    public int getTideSpecialWarning() {
        return mTideSpecialWarning;
    }

    public int getWaveSpecialWarning() {
        return mWaveSpecialWarning;
    }

    public int getWindSnowSpecialWarning() {
        return mWindSnowSpecialWarning;
    }

    public int getWindSpecialWarning() {
        return mWindSpecialWarning;
    }

    @Override
    public String toString() {
        // The labels are the field names with their m prefix, not the JSON keys.
        return "TimeSeriesSpecialWarning(" +
                "mWindSnowSpecialWarning=" + getWindSnowSpecialWarning() +
                ", mRainSpecialWarning=" + getRainSpecialWarning() +
                ", mWindSpecialWarning=" + getWindSpecialWarning() +
                ", mSnowSpecialWarning=" + getSnowSpecialWarning() +
                ", mWaveSpecialWarning=" + getWaveSpecialWarning() +
                ", mTideSpecialWarning=" + getTideSpecialWarning() +
                ")";
    }
}
