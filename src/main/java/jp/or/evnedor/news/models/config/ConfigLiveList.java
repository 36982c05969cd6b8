package jp.or.evnedor.news.models.config;

import g6.e_2;

import java.util.List;

/**
 * Config block holding the live channels and the text used when live is disabled.
 */
public class ConfigLiveList {
    @e_2(name = "disable_text")
    private String mDisableText;
    /**
     * Filled from the JSON key "channel"; null when that key is absent, not empty.
     */
    @e_2(name = "channel")
    private List<ConfigLive> mLiveList;

    public ConfigLiveList() {}

    public ConfigLiveList(String disableText, List<ConfigLive> liveList) {
        this.mDisableText = disableText;
        this.mLiveList = liveList;
    }

    public String getDisableText() {
        return mDisableText;
    }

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
