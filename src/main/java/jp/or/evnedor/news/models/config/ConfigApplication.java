/*
 * Carries the Android app settings from the configuration JSON: a status string, whether news is
 * enabled, the required app and OS versions, and a store URL. The versions stay as strings, and no
 * parsing or comparison of them is done here.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

public class ConfigApplication {

    @Json(name = "status")
    private String mStatus;

    @Json(name = "enable_news")
    private boolean mNewsEnabled;

    @Json(name = "required_version")
    private String mRequiredApplicationVersion;

    @Json(name = "required_os")
    private String mRequiredOsVersion;

    @Json(name = "store_url")
    private String mStoreUrl;

    public ConfigApplication(String status, boolean newsEnabled, String requiredApplicationVersion, String requiredOsVersion, String storeUrl) {
        mStatus = status;
        mNewsEnabled = newsEnabled;
        mRequiredApplicationVersion = requiredApplicationVersion;
        mRequiredOsVersion = requiredOsVersion;
        mStoreUrl = storeUrl;
    }

    /**
     * The strings stay null and mNewsEnabled stays false until the JSON binding sets them.
     */
    public ConfigApplication() {
    }

    public String getRequiredApplicationVersion() {
        return mRequiredApplicationVersion;
    }

    public String getRequiredOsVersion() {
        return mRequiredOsVersion;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getStoreUrl() {
        return mStoreUrl;
    }

    public boolean isNewsEnabled() {
        return mNewsEnabled;
    }

    @Override
    public String toString() {
        return "ConfigApplication("
                + "mStatus=" + getStatus()
                + ", mNewsEnabled=" + isNewsEnabled()
                + ", mRequiredApplicationVersion=" + getRequiredApplicationVersion()
                + ", mRequiredOsVersion=" + getRequiredOsVersion()
                + ", mStoreUrl=" + getStoreUrl()
                + ")";
    }
}
