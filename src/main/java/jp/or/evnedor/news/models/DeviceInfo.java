/*
 * Serializable holder for the device-key response. Moshi maps the JSON fields result and
 * device_key onto two fields that are set only in the constructor and then only read.
 */
package jp.or.evnedor.news.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * デバイスキーの取得時のモデル
 */
public class DeviceInfo implements Serializable {
    @Json(name = "result")
    private String mResult;

    @Json(name = "device_key")
    private String mDeviceKey;

    public DeviceInfo(String result, String deviceKey) {
        mResult = result;
        mDeviceKey = deviceKey;
    }

    public String getDeviceKey() {
        return mDeviceKey;
    }

    public String getResult() {
        return mResult;
    }

    @Override
    public String toString() {
        return "DeviceInfo(mResult=" + this.getResult() + ", mDeviceKey=" + this.getDeviceKey() + ")";
    }
}
