/*
 * Serializable model of the linfo JSON object: a timestamp kept as unparsed text, an integer flag,
 * and an ordered list of main articles that each hold sub-articles. LInfo wraps this object, and
 * LInformationMainArticle forms the next level of the tree. Getters return the stored references
 * unchanged.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

public class LInformation implements Serializable {

	@Json(name = "timestamp")
	private String mUpdateTime;

    @Json(name = "linfoFlg")
    private int mLInfoFlag;

    @Json(name = "mainArticle")
    private List<LInformationMainArticle> mMainArticleList;

    public LInformation(String pUpdateTime, int pLInfoFlag, List<LInformationMainArticle> pMainArticleList) {
        this.mUpdateTime = pUpdateTime;
        this.mLInfoFlag = pLInfoFlag;
        this.mMainArticleList = pMainArticleList;
    }

    public LInformation() {
    }

    public int getLInfoFlag() {
        return this.mLInfoFlag;
    }

    public List<LInformationMainArticle> getMainArticleList() {
        return this.mMainArticleList;
    }

    public String getUpdateTime() {
        return this.mUpdateTime;
    }

    public String toString() {
        return "LInformation(mUpdateTime=" + getUpdateTime() + ", mLInfoFlag=" + getLInfoFlag() + ", mMainArticleList=" + getMainArticleList() + ")";
    }

}
