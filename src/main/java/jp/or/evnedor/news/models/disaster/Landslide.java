/*
 * Holds one prefecture entry of the landslide list, reading the PrefCode and PubFlg XML attributes
 * as text through Simple XML. Both attributes are required by default, and the publish flag stays
 * a string rather than a number.
 */
package jp.or.evnedor.news.models.disaster;

import org.simpleframework.xml.Attribute;

public class Landslide {

	@Attribute(name = "PrefCode")
	private String mPrefectureCode;

	@Attribute(name = "PubFlg")
	private String mPublishFlg;

    public Landslide(String pPrefectureCode, String pPublishFlg) {
        this.mPrefectureCode = pPrefectureCode;
        this.mPublishFlg = pPublishFlg;
    }

    public Landslide() {
    }

    public String getPrefectureCode() {
		return this.mPrefectureCode;
	}

	public String getPublishFlg() {
		return this.mPublishFlg;
	}

    public String toString() {
        return "Landslide(mPrefectureCode=" + getPrefectureCode() + ", mPublishFlg=" + getPublishFlg() + ")";
    }
}
