package jp.or.evnedor.news.models.news;

import o8.e_2;

/**
 * Holds one special-content entry; fields map to the serialized keys in their annotations,
 * independent of the Java field names.
 */
public class SpecialContent {
    @e_2(name = "title")
    private final String mTitle;
    @e_2(name = "link")
    private final String mLink;
    @e_2(name = "imgPath")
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
