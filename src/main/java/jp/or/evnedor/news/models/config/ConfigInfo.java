/*
 * Holds one info item from the configuration JSON: an announcement time, a description, a type and
 * a view, all kept as raw strings with no parsing or checks here. ConfigInfoList holds a list of
 * these items.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

public class ConfigInfo {

    /**
     * Bound from "announce_date" and returned unparsed by getPublishedDatetime.
     */
    @Json(name = "announce_date")
    private String mPublishedDatetime;

    @Json(name = "description")
    private String mDescription;

    @Json(name = "type")
    private String mType;

    @Json(name = "view")
    private String mView;

    public ConfigInfo(String publishedDatetime, String description, String type, String view) {
        mPublishedDatetime = publishedDatetime;
        mDescription = description;
        mType = type;
        mView = view;
    }

    /**
     * All four fields stay null unless the JSON binding sets them.
     */
    public ConfigInfo() {
    }

    public String getDescription() {
        return mDescription;
    }

    public String getPublishedDatetime() {
        return mPublishedDatetime;
    }

    public String getType() {
        return mType;
    }

    public String getView() {
        return mView;
    }

    @Override
    public String toString() {
        return "ConfigInfo("
                + "mPublishedDatetime=" + getPublishedDatetime()
                + ", mDescription=" + getDescription()
                + ", mType=" + getType()
                + ", mView=" + getView()
                + ")";
    }
}
