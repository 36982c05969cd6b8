/*
 * Serializable leaf of the LInformation tree, read by Moshi: a subtitle and a list of text strings
 * from the text key. getSubTextList returns the stored list as is, so it is null when the empty
 * constructor was used and nothing set the field.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

public class LInformationSubArticle implements Serializable {

	@Json(name = "subtitle")
	private String mSubTitle;

	@Json(name = "text")
    private List<String> mSubTextList;

    public LInformationSubArticle(String pSubTitle, List<String> pSubTextList) {
        this.mSubTitle = pSubTitle;
        this.mSubTextList = pSubTextList;
    }

    public LInformationSubArticle() {
    }

    public List<String> getSubTextList() {
        return this.mSubTextList;
    }

    public String getSubTitle() {
        return this.mSubTitle;
    }

    public String toString() {
        return "LInformationSubArticle(mSubTitle=" + getSubTitle() + ", mSubTextList=" + getSubTextList() + ")";
    }

}
