/*
 * Holds push notification choices as string fields mapped to the JSON keys named in each @Json
 * annotation, and the class is Serializable so an instance can also be stored that way. Values are
 * plain strings such as "on", "off" or "scale4_over", and isSettingEnabled turns one into a
 * boolean by exact match. Several constructors cover older and newer sets of fields. Values held
 * in the two deprecated fields reach their newer fields only when migrateIfNeeded runs, which
 * moves them and then clears the deprecated fields.
 */
package jp.or.evnedor.news.models.setting;

import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * プッシュ設定を処理するデータ
 */
public class PushSettings implements Serializable {

    /**
     * Legacy field: migrateIfNeeded copies a non-empty value into mOnlyFlashNewsSetting and
     * mOnlyInfoSetting, then sets this field to null.
     */
    @Json(name = "sokuhou")
    @Deprecated
    private String mFlashNewsSetting;
    @Json(name = "weather_alert")
    private String mWeatherAlertSetting;
    @Json(name = "sediment_alert")
    private String mLandslideAlertSetting;
    @Json(name = "evacuation_alert")
    private String mEvacuationAlertSetting;
    @Json(name = "tsunami")
    private String mTsunamiSetting;
    @Json(name = "earthquake")
    private String mEarthquakeSetting;
    @Json(name = "sokuhou_only")
    private String mOnlyFlashNewsSetting;
    /**
     * Legacy field: migrateIfNeeded moves a non-empty value into mOnlyInfoFirstSetting, then sets
     * this field to null.
     */
    @Json(name = "info_only")
    @Deprecated
    private String mOnlyInfoSetting;
    /**
     * Initializers run before any constructor body, so a constructor that does not assign these
     * fields, such as the deprecated six-argument one, leaves these defaults in place.
     */
    @Json(name = "heatstroke")
    private String mHeatstrokeInfoSetting = "on";
    @Json(name = "kirokuame")
    private String mHeavyRainInfoSetting = "on";
    @Json(name = "location")
    private String mLocationSetting = "off";
    @Json(name = "news_order")
    private String mNewsOrderSetting = "on";
    @Json(name = "kasen")
    private String mRiverInfoSetting = "on";
    @Json(name = "info1_only")
    private String mOnlyInfoFirstSetting = "on";
    @Json(name = "info2_only")
    private String mOnlyInfoSecondSetting = "on";

    /**
     * Fresh defaults: the remaining fields take their initializer values, and the two deprecated
     * fields stay null, so migrateIfNeeded changes nothing here.
     */
    public PushSettings() {
        mWeatherAlertSetting = "on";
        mLandslideAlertSetting = "on";
        mEvacuationAlertSetting = "on";
        mTsunamiSetting = "on";
        // Not "on", so isSettingEnabled(getEarthquakeSetting()) returns false for this default.
        mEarthquakeSetting = "scale4_over";
        mOnlyFlashNewsSetting = "on";
    }

    /**
     * Legacy six-value form: the single flash news value is copied into both mOnlyFlashNewsSetting
     * and mOnlyInfoSetting, while the later fields keep their initializers. With "off" passed, a
     * later migrateIfNeeded also sets mOnlyInfoFirstSetting to "off" and leaves both legacy fields
     * null.
     */
    @Deprecated
    public PushSettings(String flashNewsSetting,
                        String weatherAlertSetting,
                        String landslideAlertSetting,
                        String evacuationAlertSetting,
                        String tsunamiSetting,
                        String earthquakeSetting) {
        mFlashNewsSetting = flashNewsSetting;
        mWeatherAlertSetting = weatherAlertSetting;
        mLandslideAlertSetting = landslideAlertSetting;
        mEvacuationAlertSetting = evacuationAlertSetting;
        mTsunamiSetting = tsunamiSetting;
        mEarthquakeSetting = earthquakeSetting;
        mOnlyFlashNewsSetting = mFlashNewsSetting;
        mOnlyInfoSetting = mFlashNewsSetting;
    }

    /**
     * Sets every field, including both deprecated ones, so non-empty values given for those are
     * still moved by migrateIfNeeded.
     */
    public PushSettings(String flashNewsSetting,
                        String weatherAlertSetting,
                        String landslideAlertSetting,
                        String evacuationAlertSetting,
                        String tsunamiSetting,
                        String earthquakeSetting,
                        String onlyFlashNewsSetting,
                        String onlyInfoSetting,
                        String heatstrokeInfoSetting,
                        String heavyRainInfoSetting,
                        String locationSetting,
                        String newsOrderSetting,
                        String riverInfoSetting,
                        String onlyInfoFirstSetting,
                        String onlyInfoSecondSetting) {
        mFlashNewsSetting = flashNewsSetting;
        mWeatherAlertSetting = weatherAlertSetting;
        mLandslideAlertSetting = landslideAlertSetting;
        mEvacuationAlertSetting = evacuationAlertSetting;
        mTsunamiSetting = tsunamiSetting;
        mEarthquakeSetting = earthquakeSetting;
        mOnlyFlashNewsSetting = onlyFlashNewsSetting;
        mOnlyInfoSetting = onlyInfoSetting;
        mHeatstrokeInfoSetting = heatstrokeInfoSetting;
        mHeavyRainInfoSetting = heavyRainInfoSetting;
        mLocationSetting = locationSetting;
        mNewsOrderSetting = newsOrderSetting;
        mRiverInfoSetting = riverInfoSetting;
        mOnlyInfoFirstSetting = onlyInfoFirstSetting;
        mOnlyInfoSecondSetting = onlyInfoSecondSetting;
    }

    /**
     * Current form without the deprecated values: mFlashNewsSetting and mOnlyInfoSetting stay
     * null, so migrateIfNeeded changes nothing on the result.
     */
    public PushSettings(String weatherAlertSetting,
                        String landslideAlertSetting,
                        String evacuationAlertSetting,
                        String tsunamiSetting,
                        String earthquakeSetting,
                        String onlyFlashNewsSetting,
                        String heatstrokeInfoSetting,
                        String heavyRainInfoSetting,
                        String locationSetting,
                        String newsOrderSetting,
                        String riverInfoSetting,
                        String onlyInfoFirstSetting,
                        String onlyInfoSecondSetting) {
        mWeatherAlertSetting = weatherAlertSetting;
        mLandslideAlertSetting = landslideAlertSetting;
        mEvacuationAlertSetting = evacuationAlertSetting;
        mTsunamiSetting = tsunamiSetting;
        mEarthquakeSetting = earthquakeSetting;
        mOnlyFlashNewsSetting = onlyFlashNewsSetting;
        mHeatstrokeInfoSetting = heatstrokeInfoSetting;
        mHeavyRainInfoSetting = heavyRainInfoSetting;
        mLocationSetting = locationSetting;
        mNewsOrderSetting = newsOrderSetting;
        mRiverInfoSetting = riverInfoSetting;
        mOnlyInfoFirstSetting = onlyInfoFirstSetting;
        mOnlyInfoSecondSetting = onlyInfoSecondSetting;
    }

    /**
     * Legacy twelve-value form: mFlashNewsSetting stays null, and mOnlyInfoFirstSetting and
     * mOnlyInfoSecondSetting keep their "on" initializers until migrateIfNeeded moves a non-empty
     * onlyInfoSetting into the first of them.
     */
    @Deprecated
    public PushSettings(String weatherAlertSetting,
                        String landslideAlertSetting,
                        String evacuationAlertSetting,
                        String tsunamiSetting,
                        String earthquakeSetting,
                        String onlyFlashNewsSetting,
                        String onlyInfoSetting,
                        String heatstrokeInfoSetting,
                        String heavyRainInfoSetting,
                        String locationSetting,
                        String newsOrderSetting,
                        String riverInfoSetting) {
        mWeatherAlertSetting = weatherAlertSetting;
        mLandslideAlertSetting = landslideAlertSetting;
        mEvacuationAlertSetting = evacuationAlertSetting;
        mTsunamiSetting = tsunamiSetting;
        mEarthquakeSetting = earthquakeSetting;
        mOnlyFlashNewsSetting = onlyFlashNewsSetting;
        mOnlyInfoSetting = onlyInfoSetting;
        mHeatstrokeInfoSetting = heatstrokeInfoSetting;
        mHeavyRainInfoSetting = heavyRainInfoSetting;
        mLocationSetting = locationSetting;
        mNewsOrderSetting = newsOrderSetting;
        mRiverInfoSetting = riverInfoSetting;
    }

    /**
     * Tests the argument, not any field, and only the exact lowercase "on" counts: "off", "ON", ""
     * and null all give false. It works on any string, for example the result of
     * getTsunamiSetting().
     */
    public boolean isSettingEnabled(String value) {
        return "on".equals(value);
    }

    public String getEarthquakeSetting() {
        return mEarthquakeSetting;
    }

    public String getEvacuationAlertSetting() {
        return mEvacuationAlertSetting;
    }

    @Deprecated
    public String getFlashNewsSetting() {
        return mFlashNewsSetting;
    }

    public String getHeatstrokeInfoSetting() {
        return mHeatstrokeInfoSetting;
    }

    public String getHeavyRainInfoSetting() {
        return mHeavyRainInfoSetting;
    }

    public String getLandslideAlertSetting() {
        return mLandslideAlertSetting;
    }

    public String getLocationSetting() {
        return mLocationSetting;
    }

    public String getNewsOrderSetting() {
        return mNewsOrderSetting;
    }

    public String getOnlyFlashNewsSetting() {
        return mOnlyFlashNewsSetting;
    }

    public String getOnlyInfoFirstSetting() {
        return mOnlyInfoFirstSetting;
    }

    public String getOnlyInfoSecondSetting() {
        return mOnlyInfoSecondSetting;
    }

    @Deprecated
    public String getOnlyInfoSetting() {
        return mOnlyInfoSetting;
    }

    public String getRiverInfoSetting() {
        return mRiverInfoSetting;
    }

    public String getTsunamiSetting() {
        return mTsunamiSetting;
    }

    public String getWeatherAlertSetting() {
        return mWeatherAlertSetting;
    }

    public void setEarthquakeSetting(String earthquakeSetting) {
        this.mEarthquakeSetting = earthquakeSetting;
    }

    public void setEvacuationAlertSetting(String evacuationAlertSetting) {
        this.mEvacuationAlertSetting = evacuationAlertSetting;
    }

    @Deprecated
    public void setFlashNewsSetting(String flashNewsSetting) {
        this.mFlashNewsSetting = flashNewsSetting;
    }

    public void setHeatstrokeInfoSetting(String heatstrokeInfoSetting) {
        this.mHeatstrokeInfoSetting = heatstrokeInfoSetting;
    }

    public void setHeavyRainInfoSetting(String heavyRainInfoSetting) {
        this.mHeavyRainInfoSetting = heavyRainInfoSetting;
    }

    public void setLandslideAlertSetting(String landslideAlertSetting) {
        this.mLandslideAlertSetting = landslideAlertSetting;
    }

    public void setLocationSetting(String locationSetting) {
        mLocationSetting = locationSetting;
    }

    public void setNewsOrderSetting(String newsOrderSetting) {
        mNewsOrderSetting = newsOrderSetting;
    }

    public void setOnlyFlashNewsSetting(String onlyFlashNewsSetting) {
        this.mOnlyFlashNewsSetting = onlyFlashNewsSetting;
    }

    public void setOnlyInfoFirstSetting(String onlyInfoFirstSetting) {
        mOnlyInfoFirstSetting = onlyInfoFirstSetting;
    }

    public void setOnlyInfoSecondSetting(String onlyInfoSecondSetting) {
        mOnlyInfoSecondSetting = onlyInfoSecondSetting;
    }

    @Deprecated
    public void setOnlyInfoSetting(String onlyInfoSetting) {
        this.mOnlyInfoSetting = onlyInfoSetting;
    }

    public void setRiverInfoSetting(String riverInfoSetting) {
        mRiverInfoSetting = riverInfoSetting;
    }

    public void setTsunamiSetting(String tsunamiSetting) {
        this.mTsunamiSetting = tsunamiSetting;
    }

    public void setWeatherAlertSetting(String weatherAlertSetting) {
        this.mWeatherAlertSetting = weatherAlertSetting;
    }

    /**
     * 互換性担保のため、既に保存済みのデータが存在する両設定値を同じ設定値に上書きするメソッド
     */
    public PushSettings migrateIfNeeded() {
        // TextUtils.isEmpty treats null and "" alike, so an empty legacy value is neither migrated
        // nor cleared.
        if (!TextUtils.isEmpty(mFlashNewsSetting)) {
            // Order matters: mOnlyInfoSetting is filled only after mOnlyFlashNewsSetting takes the
            // legacy value, and it overwrites any earlier mOnlyInfoSetting, so the block below
            // carries the value on into mOnlyInfoFirstSetting. For example, mFlashNewsSetting
            // "off" ends with mOnlyFlashNewsSetting and mOnlyInfoFirstSetting both "off" and both
            // legacy fields null.
            mOnlyFlashNewsSetting = mFlashNewsSetting;
            mFlashNewsSetting = null;
            mOnlyInfoSetting = mOnlyFlashNewsSetting;
        }

        // Runs even when the first block did nothing, so a saved mOnlyInfoSetting on its own is
        // still moved. Afterwards both legacy fields are null or empty, so a second call changes
        // nothing.
        if (!TextUtils.isEmpty(mOnlyInfoSetting)) {
            mOnlyInfoFirstSetting = mOnlyInfoSetting;
            mOnlyInfoSetting = null;
        }

        // Returns the same instance, changed in place, so the call can be chained right after the
        // object is loaded.
        return this;
    }

    @Override
    public String toString() {
        // Lists every field, deprecated ones included, through its getter; the labels use field
        // names, not JSON keys.
        return "PushSettings(" +
                "mFlashNewsSetting=" + getFlashNewsSetting() +
                ", mWeatherAlertSetting=" + getWeatherAlertSetting() +
                ", mLandslideAlertSetting=" + getLandslideAlertSetting() +
                ", mEvacuationAlertSetting=" + getEvacuationAlertSetting() +
                ", mTsunamiSetting=" + getTsunamiSetting() +
                ", mEarthquakeSetting=" + getEarthquakeSetting() +
                ", mOnlyFlashNewsSetting=" + getOnlyFlashNewsSetting() +
                ", mOnlyInfoSetting=" + getOnlyInfoSetting() +
                ", mHeatstrokeInfoSetting=" + getHeatstrokeInfoSetting() +
                ", mHeavyRainInfoSetting=" + getHeavyRainInfoSetting() +
                ", mLocationSetting=" + getLocationSetting() +
                ", mNewsOrderSetting=" + getNewsOrderSetting() +
                ", mRiverInfoSetting=" + getRiverInfoSetting() +
                ", mOnlyInfoFirstSetting=" + getOnlyInfoFirstSetting() +
                ", mOnlyInfoSecondSetting=" + getOnlyInfoSecondSetting() +
                ")";
    }
}
