/*
 * Pairs a URL with its update time, both kept as raw strings under the "url" and "updated_time"
 * JSON keys. The empty constructor leaves both null until they are filled from JSON.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

public class ConfigUrl {
    @Json(name = "url") private String
            mUrl;
    @Json(name = "updated_time") private String
            mUpdatedTime;

    public ConfigUrl(String url, String updatedTime) {
        this.mUrl = url;
        this.mUpdatedTime = updatedTime;
    }

    public ConfigUrl() {
    }

    public String getUpdatedTime() {
        return mUpdatedTime;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        return "ConfigUrl(mUrl=" + getUrl() + ", mUpdatedTime=" + getUpdatedTime() + ")";
    }
}
