/*
 * Groups the settings from the "endpoints" JSON object, one ConfigUrl per key: constants, info,
 * live, recommended content, disaster banner, FAQ and announcements. It only stores and returns
 * them; no URL is built or checked here.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

public class ConfigEndpoint {

    @Json(name = "constants")
    private ConfigUrl mConstants;

    @Json(name = "info")
    private ConfigUrl mInfo;

    @Json(name = "live")
    private ConfigUrl mLive;

    /**
     * The JSON key "osusume" binds to the recommended-content endpoint.
     */
    @Json(name = "osusume")
    private ConfigUrl mRecommendContent;

    /**
     * The JSON key "saigai_banner" binds to the disaster endpoint.
     */
    @Json(name = "saigai_banner")
    private ConfigUrl mDisaster;

    @Json(name = "faq")
    private ConfigUrl mFrequentlyAskedQuestions;

    @Json(name = "announce")
    private ConfigUrl mAnnounce;

    /**
     * The osusume argument becomes the recommended-content endpoint; every argument is stored as
     * given, null included.
     */
    public ConfigEndpoint(ConfigUrl constants, ConfigUrl info, ConfigUrl live, ConfigUrl osusume, ConfigUrl disaster, ConfigUrl frequentlyAskedQuestions, ConfigUrl announce) {
        mConstants = constants;
        mInfo = info;
        mLive = live;
        mRecommendContent = osusume;
        mDisaster = disaster;
        mFrequentlyAskedQuestions = frequentlyAskedQuestions;
        mAnnounce = announce;
    }

    /**
     * Every endpoint stays null until the JSON binding sets it, so callers of each getter must
     * allow for null.
     */
    public ConfigEndpoint() {
    }

    public ConfigUrl getAnnounce() {
        return mAnnounce;
    }

    public ConfigUrl getConstants() {
        return mConstants;
    }

    public ConfigUrl getDisaster() {
        return mDisaster;
    }

    public ConfigUrl getFrequentlyAskedQuestions() {
        return mFrequentlyAskedQuestions;
    }

    public ConfigUrl getInfo() {
        return mInfo;
    }

    public ConfigUrl getLive() {
        return mLive;
    }

    public ConfigUrl getRecommendContent() {
        return mRecommendContent;
    }

    @Override
    public String toString() {
        return "ConfigEndpoint("
                + "mConstants=" + getConstants()
                + ", mInfo=" + getInfo()
                + ", mLive=" + getLive()
                + ", mRecommendContent=" + getRecommendContent()
                + ", mDisaster=" + getDisaster()
                + ", mFrequentlyAskedQuestions=" + getFrequentlyAskedQuestions()
                + ", mAnnounce=" + getAnnounce()
                + ")";
    }
}
