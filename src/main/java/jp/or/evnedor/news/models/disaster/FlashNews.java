/*
 * Represents one flash news item parsed by Simple XML: category, date and link come from
 * attributes, and each inline line element adds one string to the body text list.
 */
package jp.or.evnedor.news.models.disaster;

import androidx.annotation.Nullable;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class FlashNews {

    // カテゴリ名
    @Attribute(name = "category")
    private String mCategory;
    // 速報の日時
    @Attribute(name = "date")
    private String mDate;
    // リンク先URL
    @Attribute(name = "link")
    private String mLink;
    // 速報の本文
    @Nullable
    @ElementList(inline = true, required = false, entry = "line")
    private List<String> mTextList;

    /**
     * Constructor
     */
    public FlashNews(String category, String date, String link, @Nullable List<String> text) {
        mCategory = category;
        mDate = date;
        mLink = link;
        mTextList = text;
    }

    /**
     * Constructor
     */
    public FlashNews() {
    }

    public String getCategory() {
        return mCategory;
    }

    public String getDate() {
        return mDate;
    }

    public String getLink() {
        return mLink;
    }

    /**
     * The body arrives as separate lines in document order. The list is null when no line element
     * exists, so callers must check it before joining or showing the lines.
     */
    @Nullable
    public List<String> getTextList() {
        return mTextList;
    }

    @Override
    public String toString() {
        return "FlashNews(mCategory=" + getCategory() + ", mDate=" + getDate() + ", mLink=" + getLink() + ", mTextList=" + getTextList() + ")";
    }
}
