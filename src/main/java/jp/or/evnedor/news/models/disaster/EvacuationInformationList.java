/*
 * Wraps the top-level JSON hinan array, which Moshi maps to an array of per-city
 * EvacuationInformation records.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 避難関連情報一覧
 */
public class EvacuationInformationList implements Serializable {
    // 市町村ごとの避難関連情報詳細
    @Json(name = "hinan")
    private EvacuationInformation[] mEvacuationInformationArray;

    /**
     * Constructor
     */
    public EvacuationInformationList(EvacuationInformation[] evacuationInformationArray) {
        mEvacuationInformationArray = evacuationInformationArray;
    }

    /**
     * Constructor
     */
    public EvacuationInformationList() {
    }

    public EvacuationInformation[] getEvacuationInformationArray() {
        return mEvacuationInformationArray;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints each element's contents, and prints null for a null array,
        // whereas plain concatenation would show only the array's identity.
        return "EvacuationInformationList(mEvacuationInformationArray=" + Arrays.deepToString(getEvacuationInformationArray()) + ")";
    }
}
