/*
 * Groups the shelters of one city as read from JSON by Moshi: a source text, an update time, a
 * city id and name, and the ShelterDetailInformation list under the shelter key.
 * ShelterInformationList holds an array of these. Each getter returns the stored reference, and no
 * value is parsed or converted here.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.util.List;

public class ShelterInformation {

	@Json(name = "source")
	private String mSource;

	/**
	 * Read from the timestamp2 key, not timestamp, and kept as an unparsed string.
	 */
	@Json(name = "timestamp2")
	private String mUpdateTime;

    @Json(name = "cityID")
    private String mCityCode;

    @Json(name = "cityName")
    private String mCityName;

    @Json(name = "shelter")
    private List<ShelterDetailInformation> mShelterDetailInformationList;

    public ShelterInformation(String pSource, String pUpdateTime, String pCityCode, String pCityName, List<ShelterDetailInformation> pShelterDetailInformationList) {
        this.mSource = pSource;
        this.mUpdateTime = pUpdateTime;
        this.mCityCode = pCityCode;
        this.mCityName = pCityName;
        this.mShelterDetailInformationList = pShelterDetailInformationList;
    }

    public ShelterInformation() {
    }

    public String getCityCode() {
        return this.mCityCode;
    }

    public String getCityName() {
        return this.mCityName;
    }

    public List<ShelterDetailInformation> getShelterDetailInformationList() {
        return this.mShelterDetailInformationList;
    }

    public String getSource() {
        return this.mSource;
    }

    public String getUpdateTime() {
        return this.mUpdateTime;
    }

    public String toString() {
        return "ShelterInformation(mSource=" + getSource() + ", mUpdateTime=" + getUpdateTime() + ", mCityCode=" + getCityCode() + ", mCityName=" + getCityName() + ", mShelterDetailInformationList=" + getShelterDetailInformationList() + ")";
    }

}
