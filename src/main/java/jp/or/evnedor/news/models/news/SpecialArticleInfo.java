/*
 * Holds the article array found under the JSON key "item" and keeps callers from ever receiving a
 * null list.
 */
package jp.or.evnedor.news.models.news;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Json;

public class SpecialArticleInfo {
    @Json(name = "item")
    private final List<SpecialArticle> mSpecialArticle;

    public SpecialArticleInfo(List<SpecialArticle> specialArticle) {
        this.mSpecialArticle = specialArticle;
    }

    public List<SpecialArticle> getSpecialArticle() {
        // A missing "item" yields a new empty list on each call, so anything added to that list is
        // not kept here.
        if (mSpecialArticle == null) {
            return new ArrayList<SpecialArticle>();
        }

        return mSpecialArticle;
    }
}
