package jp.or.evnedor.news.models.config;

import f8.g_2;

/**
 * Application status and required versions, stored as raw strings without parsing or comparison
 * here.
 */
public class ConfigApplication {

    @g_2(name = "status")
    private String mStatus;

    @g_2(name = "enable_news")
    private boolean mNewsEnabled;

    @g_2(name = "required_version")
    private String mRequiredApplicationVersion;

    @g_2(name = "required_os")
    private String mRequiredOsVersion;

    @g_2(name = "store_url")
    private String mStoreUrl;

    public ConfigApplication(String status, boolean newsEnabled, String requiredApplicationVersion, String requiredOsVersion, String storeUrl) {
        mStatus = status;
        mNewsEnabled = newsEnabled;
        mRequiredApplicationVersion = requiredApplicationVersion;
        mRequiredOsVersion = requiredOsVersion;
        mStoreUrl = storeUrl;
    }

    /**
     * No-argument constructor leaves every field at its default: null strings and false.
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
