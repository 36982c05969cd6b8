package jp.or.evnedor.news.models.disaster;

import json.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * Model class of evacuation information
 */
public class EvacuationInformation implements Serializable {
    // 情報の出所
    @JsonName(name = "source")
    private String mSource;
    // 情報の提供者による更新日時
    @JsonName(name = "timestamp2")
    private String mUpdateTime;
    // 市町村コード
    @JsonName(name = "cityID")
    private String mCityCode;
    // hinan項目リスト
    @JsonName(name = "hinan")
    private List<EvacuationDetailInformation> mDetailInformationList;

    /**
     * Constructor
     */
    public EvacuationInformation(String source, String updateTime, String cityCode, List<EvacuationDetailInformation> detailInformationList) {
        // The detail list is kept as passed, not copied.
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
     * May be null when the hinan key is absent from the JSON.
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
