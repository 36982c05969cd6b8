/*
 * Wraps the JSON object whose "channel" array becomes a list of ConfigLive entries, plus a
 * "disable_text" string. Moshi fills both fields, and the getters only read them.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

import java.util.List;

public class ConfigLiveList {
    @Json(name = "disable_text")
    private String mDisableText;
    @Json(name = "channel")
    private List<ConfigLive> mLiveList;

    public ConfigLiveList() {}

    public ConfigLiveList(String disableText, List<ConfigLive> liveList) {
        this.mDisableText = disableText;
        this.mLiveList = liveList;
    }

    public String getDisableText() {
        return mDisableText;
    }

    /**
     * Returns the stored list itself, not a copy, or null when "channel" was absent.
     */
    public List<ConfigLive> getLiveList() {
        return mLiveList;
    }

    @Override
    public String toString() {
        return "ConfigLiveList(" +
                "mDisableText=" + getDisableText() +
                ", mLiveList=" + getLiveList() +
                ")";
    }
}
