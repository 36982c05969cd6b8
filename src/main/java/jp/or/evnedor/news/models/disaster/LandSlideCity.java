/*
 * Maps one SHICYOUSON XML element with Simple XML to a city code, a city name and an optional
 * HAPPYOUCODE value. The code and name elements are required, so reading fails when either is
 * absent. A missing HAPPYOUCODE leaves the caution code null. Because strict is false, unknown
 * child elements are skipped.
 */
package jp.or.evnedor.news.models.disaster;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SHICYOUSON", strict = false)
public class LandSlideCity {

	@Element(name = "SHICYOUSONCODE")
	private String mCityCode;

	@Element(name = "SHICYOUSONNAME")
	private String mCityName;

	@Element(name = "HAPPYOUCODE", required = false)
	private String mCautionCode;

    public LandSlideCity(String pCityCode, String pCityName, String pCautionCode) {
        this.mCityCode = pCityCode;
        this.mCityName = pCityName;
        this.mCautionCode = pCautionCode;
    }

    public LandSlideCity() {
    }

    public String getCautionCode() {
		return this.mCautionCode;
	}

	/**
	 * @return the code
	 */
	public String getCityCode() {
		return this.mCityCode;
	}

	public String getCityName() {
		return this.mCityName;
	}

    public String toString() {
        return "LandSlideCity(mCityCode=" + getCityCode() + ", mCityName=" + getCityName() + ", mCautionCode=" + getCautionCode() + ")";
    }
}
