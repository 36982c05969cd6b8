/*
 * Maps a Root XML document with Simple XML to an optional Timestamp text and an optional
 * PrefectureList element whose children become Landslide entries. Because both are optional,
 * either getter can return null when its element is missing.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Root", strict = false)
public class LandslideList {

	@Element(name = "Timestamp", required = false)
	private String mTimestamp;

	@ElementList(name = "PrefectureList", required = false)
	private List<Landslide> mPrefectureList;

    public LandslideList(String pTimestamp, List<Landslide> pPrefectureList) {
        this.mTimestamp = pTimestamp;
        this.mPrefectureList = pPrefectureList;
    }

    public LandslideList() {
    }

    public List<Landslide> getPrefectureList() {
        return this.mPrefectureList;
    }

    public String getTimestamp() {
        return this.mTimestamp;
    }

    public String toString() {
        return "LandslideList(mTimestamp=" + getTimestamp() + ", mPrefectureList=" + getPrefectureList() + ")";
    }
}
