/*
 * Holds one live-stream entry that Moshi reads from JSON, mapping each JSON key to an m-prefixed
 * field. Fields are set only by the full constructor or by Moshi during parsing; the getters only
 * read them. Any key absent from the JSON leaves its field null.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.Json;

public class ConfigLive {

    /**
     * The JSON key "hls_url" fills mUrl, which getUrl returns.
     */
    @Json(name = "hls_url")
    private String mUrl;
    @Json(name = "thumbnail")
    private String mThumbnailUrl;
    @Json(name = "title")
    private String mTitle;
    @Json(name = "description")
    private String mDescription;
    /**
     * Boxed Boolean, so an absent "domestic" key stays null rather than false, and callers that
     * unbox it must check for null first.
     */
    @Json(name = "domestic")
    private Boolean mDomestic;
    @Json(name = "origin")
    private String mOrigin;
    @Json(name = "vInfo1")
    private String mVInfo1;
    @Json(name = "vInfo2")
    private String mVInfo2;
    @Json(name = "vInfo3")
    private String mVInfo3;
    @Json(name = "vInfo4")
    private String mVInfo4;
    @Json(name = "type")
    private String mType;

    /**
     * Leaves every field null until Moshi fills them while parsing.
     */
    public ConfigLive() {}

    /**
     * The arguments are taken by position in field order, and BackupLiveAll calls this with
     * positional nulls, so reordering the parameters would silently misassign values there.
     */
    public ConfigLive(
            String url,
            String thumbnailUrl,
            String title,
            String description,
            Boolean domestic,
            String origin,
            String vInfo1,
            String vInfo2,
            String vInfo3,
            String vInfo4,
            String type
    ) {
        this.mUrl = url;
        this.mThumbnailUrl = thumbnailUrl;
        this.mTitle = title;
        this.mDescription = description;
        this.mDomestic = domestic;
        this.mOrigin = origin;
        this.mVInfo1 = vInfo1;
        this.mVInfo2 = vInfo2;
        this.mVInfo3 = vInfo3;
        this.mVInfo4 = vInfo4;
        this.mType = type;
    }

    public String getDescription() {
        return mDescription;
    }

    public Boolean getDomestic() {
        return mDomestic;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getVInfo1() {
        return mVInfo1;
    }

    public String getVInfo2() {
        return mVInfo2;
    }

    public String getVInfo3() {
        return mVInfo3;
    }

    public String getVInfo4() {
        return mVInfo4;
    }

    @Override
    public String toString() {
        // Labels use the field names, not the JSON keys, and null fields print as "null".
        return "ConfigLive(" +
                "mUrl=" + getUrl() +
                ", mThumbnailUrl=" + getThumbnailUrl() +
                ", mTitle=" + getTitle() +
                ", mDescription=" + getDescription() +
                ", mDomestic=" + getDomestic() +
                ", mOrigin=" + getOrigin() +
                ", mVInfo1=" + getVInfo1() +
                ", mVInfo2=" + getVInfo2() +
                ", mVInfo3=" + getVInfo3() +
                ", mVInfo4=" + getVInfo4() +
                ", mType=" + getType() +
                ")";
    }
}
