/*
 * Holds one evacuation entry from a JSON hinan array, mapped field by field by Moshi through the
 * @Json names. EvacuationInformation keeps a list of these for each city. Every value is kept as
 * received, as a string, except the kind code, which is an int.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * 避難関連情報の詳細情報
 */
public class EvacuationDetailInformation implements Serializable{
    // 避難情報ID
    @Json(name = "hinanID")
    private String mPublishCode;
    // 発表種別コード
    @Json(name = "hinanFlg")
    private int mPublishKindCode;
    // 情報発表の地域
    @Json(name = "name")
    private String mArea;
    // 世帯
    @Json(name = "family")
    private String mFamily;
    // 人数
    @Json(name = "number")
    private String mNumber;
    // 個別の理由
    @Json(name = "individual_reason")
    private String mIndividualReason;

    /**
     * Constructor
     */
    public EvacuationDetailInformation(String publishCode, int publishKindCode, String area, String family,
                                       String number, String individualReason) {
        mPublishCode = publishCode;
        // The kind code is a primitive int. If hinanFlg is missing from the JSON, the field keeps
        // Java's default of 0, so 0 cannot be told apart from an absent flag.
        mPublishKindCode = publishKindCode;
        mArea = area;
        mFamily = family;
        mNumber = number;
        mIndividualReason = individualReason;
    }

    /**
     * Constructor
     */
    public EvacuationDetailInformation() {
    }

    public String getArea() {
        return mArea;
    }

    public String getFamily() {
        return mFamily;
    }

    public String getIndividualReason() {
        return mIndividualReason;
    }

    /**
     * Household and head counts stay strings, so callers must parse them. Empty or non-numeric
     * values are passed through unchanged and are not checked here.
     */
    public String getNumber() {
        return mNumber;
    }

    public String getPublishCode() {
        return mPublishCode;
    }

    public int getPublishKindCode() {
        return mPublishKindCode;
    }

    @Override
    public String toString() {
        return "EvacuationDetailInformation(mPublishCode=" + getPublishCode() + ", mPublishKindCode=" + getPublishKindCode() + ", mArea=" + getArea() + ", mFamily=" + getFamily() + ", mNumber=" + getNumber() + ", mIndividualReason=" + getIndividualReason() + ")";
    }
}
