/*
 * Holds one city's evacuation record from JSON mapped by Moshi: the source, the provider's update
 * time read from timestamp2, the city code, and the detail entries from the hinan array.
 * EvacuationInformationList holds an array of these, and DisasterEachArea receives a list of them.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Model class of evacuation information
 */
public class EvacuationInformation implements Serializable {
    // 情報の出所
    @Json(name = "source")
    private String mSource;
    // 情報の提供者による更新日時
    @Json(name = "timestamp2")
    private String mUpdateTime;
    // 市町村コード
    @Json(name = "cityID")
    private String mCityCode;
    // hinan項目リスト
    @Json(name = "hinan")
    private List<EvacuationDetailInformation> mDetailInformationList;

    /**
     * Constructor
     */
    public EvacuationInformation(String source, String updateTime, String cityCode, List<EvacuationDetailInformation> detailInformationList) {
        mSource = source;
        mUpdateTime = updateTime;
        mCityCode = cityCode;
        mDetailInformationList = detailInformationList;
    }

    /**
     * Constructor
     */
    public EvacuationInformation() {
    }

    public String getCityCode() {
        return mCityCode;
    }

    /**
     * Returns the stored list without copying. It is null when the JSON has no hinan key, and an
     * empty JSON array yields an empty list.
     */
    public List<EvacuationDetailInformation> getDetailInformationList() {
        return mDetailInformationList;
    }

    public String getSource() {
        return mSource;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    @Override
    public String toString() {
        return "EvacuationInformation(mSource=" + getSource() + ", mUpdateTime=" + getUpdateTime() + ", mCityCode=" + getCityCode() + ", mDetailInformationList=" + getDetailInformationList() + ")";
    }
}
