/*
 * Serializable middle level of the LInformation tree: a title plus the LInformationSubArticle
 * entries read from the subArticle JSON key. With the empty constructor both fields stay null, and
 * getSubArticleList returns the stored list itself rather than a copy.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

public class LInformationMainArticle implements Serializable {

	@Json(name = "title")
	private String mTitle;

    @Json(name = "subArticle")
    private List<LInformationSubArticle> mSubArticleList;

    public LInformationMainArticle(String pTitle, List<LInformationSubArticle> pSubArticleList) {
        this.mTitle = pTitle;
        this.mSubArticleList = pSubArticleList;
    }

    public LInformationMainArticle() {
    }

    public List<LInformationSubArticle> getSubArticleList() {
        return this.mSubArticleList;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String toString() {
        return "LInformationMainArticle(mTitle=" + getTitle() + ", mSubArticleList=" + getSubArticleList() + ")";
    }

}
