/*
 * Serializable top level of the shelter JSON, holding an array of per-city ShelterInformation
 * under the shelter key. toString uses Arrays.deepToString, so each element is printed and a null
 * array prints as null.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Arrays;

public class ShelterInformationList implements Serializable {

    @Json(name = "shelter")
    private ShelterInformation[] mShelterInformationArray;

    public ShelterInformationList(ShelterInformation[] pShelterInformationArray) {
        this.mShelterInformationArray = pShelterInformationArray;
    }

    public ShelterInformationList() {
    }

    public ShelterInformation[] getShelterInformationArray() {
        return this.mShelterInformationArray;
    }

    public String toString() {
        return "ShelterInformationList(mShelterInformationArray=" + Arrays.deepToString(getShelterInformationArray()) + ")";
    }

}
