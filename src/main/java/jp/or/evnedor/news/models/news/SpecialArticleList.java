/*
 * Top-level wrapper for the JSON object under "channel". Its getter unwraps two levels and returns
 * the article list directly.
 */
package jp.or.evnedor.news.models.news;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Json;

public class SpecialArticleList {
    @Json(name = "channel")
    private final SpecialArticleInfo mSpecialArticleInfo;

    public SpecialArticleList(SpecialArticleInfo specialArticleInfo) {
        this.mSpecialArticleInfo = specialArticleInfo;
    }

    /**
     * Returns the articles rather than the info object. If "channel" or its "item" is missing, it
     * returns an empty list, so callers can iterate without null checks.
     */
    public List<SpecialArticle> getSpecialArticleInfo() {
        if (mSpecialArticleInfo == null) {
            return new ArrayList<>();
        }

        return mSpecialArticleInfo.getSpecialArticle();
    }
}
