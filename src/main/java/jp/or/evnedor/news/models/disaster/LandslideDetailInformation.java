/*
 * Maps a Telegraph XML document with Simple XML. The WRITEDATE text under TelopInfo becomes the
 * timestamp, and each SHICYOUSON element under TelopInfo/DATA becomes a LandSlideCity. The @Path
 * values let the fields reach past the wrapping elements without separate classes. The timestamp
 * is required, while the city list may be absent and then stays null.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Telegraph", strict = false)
public class LandslideDetailInformation {

	@Element(name = "WRITEDATE")
	@Path(value = "TelopInfo")
	private String mTimestamp;

	@ElementList(entry = "SHICYOUSON", inline = true, required = false)
	@Path(value = "TelopInfo/DATA")
	private List<LandSlideCity> mLandslideCityList;

    public LandslideDetailInformation(String pTimestamp, List<LandSlideCity> pLandslideCityList) {
        this.mTimestamp = pTimestamp;
        this.mLandslideCityList = pLandslideCityList;
    }

    public LandslideDetailInformation() {
    }

    public List<LandSlideCity> getLandslideCityList() {
        return this.mLandslideCityList;
    }

    public String getTimestamp() {
        return this.mTimestamp;
    }

    public String toString() {
        return "LandslideDetailInformation(mTimestamp=" + getTimestamp() + ", mLandslideCityList=" + getLandslideCityList() + ")";
    }
}
