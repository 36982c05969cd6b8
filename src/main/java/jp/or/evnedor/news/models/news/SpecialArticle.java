/*
 * Immutable value for one special article, mapped by Moshi from the JSON keys "title", "link" and
 * "imgPath". Getters return the stored strings as they are, without null checks.
 */
package jp.or.evnedor.news.models.news;

import com.squareup.moshi.Json;

public class SpecialArticle {
    @Json(name = "title")
    private final String mTitle;
    @Json(name = "link")
    private final String mLink;
    /**
     * The JSON key "imgPath" feeds this field, so renaming it alone does not change the mapping.
     */
    @Json(name = "imgPath")
    private final String mImagePath;

    public SpecialArticle(String title, String link, String imagePath) {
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
