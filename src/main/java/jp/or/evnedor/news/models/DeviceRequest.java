/*
 * Builds the request body for registering a device, and Moshi serializes each field under its
 * @Json name. The constructor copies the key, app version and token, fixes target_server to "prd"
 * and user_agent to the device model, and turns each registered area into an AreaCode. device_type
 * is always "android".
 */
package jp.or.evnedor.news.models;

import android.os.Build;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.setting.PushSettings;

/**
 * デバイス情報の登録リクエストに使用するモデル
 */
public class DeviceRequest {

    private final static String TAG = "DeviceRequest";

    @Json(name = "device_key")
    private String mDeviceKey;

    @Json(name = "target_server")
    private String mTargetServer;

    @Json(name = "user_agent")
    private String mUserAgent;

    @Json(name = "app_version")
    private String mAppVersion;

    @Json(name = "device_type")
    private String mDeviceType = "android";

    @Json(name = "device_token")
    private String mDeviceToken;

    @Json(name = "area_code")
    private List<AreaCode> mAreaCodeList = new ArrayList<>();

    @Json(name = "push_status")
    private PushSettings mPushSettings;

    /**
     * The areas are read once here into new AreaCode objects, so later changes to areaList do not
     * reach the request. settingList is kept as given and serialized as push_status.
     */
    public DeviceRequest(String deviceKey,
                         String appVersion,
                         String deviceToken,
                         List<RegisteredArea> areaList,
                         PushSettings settingList) {
        mDeviceKey = deviceKey;
        mTargetServer = "prd";
        mAppVersion = appVersion;
        mDeviceToken = deviceToken;
        // A null area list leaves area_code as an empty list rather than null.
        if (areaList != null) {
            for (RegisteredArea area : areaList) {
                mAreaCodeList.add(new AreaCode(area));
            }
        }
        mPushSettings = settingList;

        mUserAgent = android.os.Build.MODEL;
    }

    /**
     * 地域コードモデル
     */
    public static class AreaCode {
        @Json(name = "seq")
        private int mSeq;

        @Json(name = "city_code")
        private String mCityCode;

        @Json(name = "caution")
        private String mCaution;

        public AreaCode(RegisteredArea registeredArea) {
            // seq is one-based, so an area with order 0 is sent as seq 1.
            mSeq = registeredArea.getOrder() + 1;

            // 詳細地域コードもadd
            String code = null;
            // A city code "13101" with detail "001" becomes "13101001"; with a null detail the
            // city code is sent alone.
            if (registeredArea.getDetailCityCode() != null) {
                code = registeredArea.getCityCode() + registeredArea.getDetailCityCode();
            } else {
                code = registeredArea.getCityCode();
            }

            mCityCode = code;
            mCaution = registeredArea.getCautionCode();
        }

        @Override
        public String toString() {
            return "DeviceRequest.AreaCode(mSeq=" + this.mSeq + ", mCityCode=" + this.mCityCode + ", mCaution=" + this.mCaution + ")";
        }
    }

    @Override
    public String toString() {
        // The output includes the device key and the device token.
        return "DeviceRequest(" +
               "mDeviceKey=" + this.mDeviceKey +
               ", mTargetServer=" + this.mTargetServer +
               ", mUserAgent=" + this.mUserAgent +
               ", mAppVersion=" + this.mAppVersion +
               ", mDeviceType=" + this.mDeviceType +
               ", mDeviceToken=" + this.mDeviceToken +
               ", mAreaCodeList=" + this.mAreaCodeList +
               ", mPushSettings=" + this.mPushSettings +
               ")";
    }
}
