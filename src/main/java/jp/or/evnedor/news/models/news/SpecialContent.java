/*
 * Immutable value for one special content entry, mapped by Moshi from the JSON keys "title",
 * "link" and "imgPath". Its fields match SpecialArticle but it is a separate type.
 */
package jp.or.evnedor.news.models.news;

import com.squareup.moshi.Json;

public class SpecialContent {
    @Json(name = "title")
    private final String mTitle;
    @Json(name = "link")
    private final String mLink;
    /**
     * The JSON key "imgPath" maps to this field, so changing the annotation changes which input
     * key is read.
     */
    @Json(name = "imgPath")
    private final String mImagePath;

    public SpecialContent(String title, String link, String imagePath) {
        this.mTitle = title;
        this.mLink = link;
        this.mImagePath = imagePath;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public String getLink() {
        return mLink;
    }

    public String getTitle() {
        return mTitle;
    }
}
