/*
 * Wraps the two lists from the info JSON: ConfigInfo items under "info" and Balloon notices under
 * "balloon".
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

import java.util.List;

public class ConfigInfoList {

    @Json(name = "info")
    private List<ConfigInfo> mInfoList;

    @Json(name = "balloon")
    private List<Balloon> mBalloonList;

    public ConfigInfoList(List<ConfigInfo> infoList, List<Balloon> balloonList) {
        mInfoList = infoList;
        mBalloonList = balloonList;
    }

    /**
     * Both lists stay null, not empty, when the JSON binding does not set them.
     */
    public ConfigInfoList() {
    }

    public List<Balloon> getBalloonList() {
        return mBalloonList;
    }

    public List<ConfigInfo> getInfoList() {
        return mInfoList;
    }

    @Override
    public String toString() {
        return "ConfigInfoList("
                + "mInfoList=" + getInfoList()
                + ", mBalloonList=" + getBalloonList()
                + ")";
    }
}
