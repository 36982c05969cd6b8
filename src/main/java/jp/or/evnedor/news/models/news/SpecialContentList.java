/*
 * Holds the content array under the JSON key "item" directly, with no "channel" wrapper, and never
 * returns null from its getter.
 */
package jp.or.evnedor.news.models.news;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Json;

public class SpecialContentList {
    @Json(name = "item")
    private final List<SpecialContent> mSpecialContent;
    public SpecialContentList(List<SpecialContent> specialContent) {
        this.mSpecialContent = specialContent;
    }

    public List<SpecialContent> getSpecialContent() {
        // When "item" is absent, a fresh empty list is returned each time, so changes made to it
        // are lost.
        if (mSpecialContent == null) {
            return new ArrayList<SpecialContent>();
        }

        return mSpecialContent;
    }
}
