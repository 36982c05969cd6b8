/*
 * Aggregates one city's time-series warning data parsed from JSON by Moshi: update serial, status,
 * city code, three flag objects and six per-phenomenon lists. The flag getters never return null.
 * The lists reach callers only as sizes through count getters, which give 0 for a null list, and
 * otherwise only through toString. The one-argument constructor gives an empty placeholder for a
 * city code.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * 時系列の天気リスト(+警報、注意報)全件表示
 */
public class TimeSeriesWarningAll {

    public static final int EXISTS_TIME_SERIES_WARNING_FLAG = 1;

    @Json(name = "serial")
    private final String mUpdatedTime;

    @Json(name = "status")
    private final String mStatus;

    @Json(name = "warnCityCode")
    private final String mCityCode;

    @Json(name = "exal")
    private final TimeSeriesSpecialWarning mSpecialWarning;

    @Json(name = "alarm")
    private final TimeSeriesWarning mWarning;

    @Json(name = "warn")
    private final TimeSeriesAdvisory mAdvisory;

    /**
     * These are raw, untyped lists, so the element type is left to the JSON adapter. This class
     * only calls size on them or prints them.
     */
    @Json(name = "wind")
    private final List mWindList;

    @Json(name = "precipitation")
    private final List mPrecipitationList;

    @Json(name = "flood")
    private final List mFloodList;

    @Json(name = "snow")
    private final List mSnowList;

    @Json(name = "wave")
    private final List mWaveList;

    @Json(name = "tide")
    private final List mTideList;

    /**
     * In this placeholder, serial and status are null, the three flag objects hold all-zero
     * defaults and every list is empty, so every count getter returns 0.
     */
    public TimeSeriesWarningAll(String cityCode) {
        mUpdatedTime = null;
        mStatus = null;
        mCityCode = cityCode;
        mSpecialWarning = new TimeSeriesSpecialWarning();
        mWarning = new TimeSeriesWarning();
        mAdvisory = new TimeSeriesAdvisory();
        mWindList = new ArrayList();
        mPrecipitationList = new ArrayList();
        mFloodList = new ArrayList();
        mSnowList = new ArrayList();
        mWaveList = new ArrayList();
        mTideList = new ArrayList();
    }

    /**
     * Any argument may be null. The flag and count getters substitute defaults, but
     * getUpdatedTime, getStatus and getCityCode return null as passed.
     */
    public TimeSeriesWarningAll(String updatedTime, String status, String cityCode, TimeSeriesSpecialWarning specialWarning, TimeSeriesWarning warning, TimeSeriesAdvisory advisory, List windList, List precipitationList, List floodList, List snowList, List waveList, List tideList) {
        mUpdatedTime = updatedTime;
        mStatus = status;
        mCityCode = cityCode;
        mSpecialWarning = specialWarning;
        mWarning = warning;
        mAdvisory = advisory;
        mWindList = windList;
        mPrecipitationList = precipitationList;
        mFloodList = floodList;
        mSnowList = snowList;
        mWaveList = waveList;
        mTideList = tideList;
    }

    public TimeSeriesAdvisory getAdvisory() {
        // A null field yields a new default object on every call, so two calls return different
        // instances.
        return (mAdvisory != null) ? mAdvisory : new TimeSeriesAdvisory();
    }

    public String getCityCode() {
        return mCityCode;
    }

    public int getFloodCount() {
        // Counts entries and treats a null list as empty; for example, a flood list of three
        // entries gives 3 and a null one gives 0.
        return (mFloodList != null) ? mFloodList.size() : 0;
    }

    public int getPrecipitationCount() {
        return (mPrecipitationList != null) ? mPrecipitationList.size() : 0;
    }

    public int getSnowCount() {
        return (mSnowList != null) ? mSnowList.size() : 0;
    }

    public TimeSeriesSpecialWarning getSpecialWarning() {
        return (mSpecialWarning != null) ? mSpecialWarning : new TimeSeriesSpecialWarning();
    }

    public String getStatus() {
        return mStatus;
    }

    public int getTideCount() {
        return (mTideList != null) ? mTideList.size() : 0;
    }

    public String getUpdatedTime() {
        return mUpdatedTime;
    }

    public TimeSeriesWarning getWarning() {
        return (mWarning != null) ? mWarning : new TimeSeriesWarning();
    }

    public int getWaveCount() {
        return (mWaveList != null) ? mWaveList.size() : 0;
    }

    public int getWindCount() {
        return (mWindList != null) ? mWindList.size() : 0;
    }

    @Override
    public String toString() {
        return "TimeSeriesWarningAll(" +
                "mUpdatedTime=" + getUpdatedTime() +
                ", mStatus=" + getStatus() +
                ", mCityCode=" + getCityCode() +
                ", mSpecialWarning=" + getSpecialWarning() +
                ", mWarning=" + getWarning() +
                ", mAdvisory=" + getAdvisory() +
                ", mWindList=" + mWindList +
                ", mPrecipitationList=" + mPrecipitationList +
                ", mFloodList=" + mFloodList +
                ", mSnowList=" + mSnowList +
                ", mWaveList=" + mWaveList +
                ", mTideList=" + mTideList +
                ")";
    }
}
