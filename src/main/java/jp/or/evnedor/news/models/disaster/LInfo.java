/*
 * Serializable wrapper read by Moshi whose single linfo field holds an LInformation. The empty
 * constructor leaves that field null until something sets it.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class LInfo implements Serializable {

    @Json(name = "linfo")
    LInformation mLInformation;

    public LInfo(LInformation pLInformation) {
        this.mLInformation = pLInformation;
    }

    public LInfo() {
    }

    public LInformation getLInformation() {
        return this.mLInformation;
    }

    public String toString() {
        return "LInfo(mLInformation=" + getLInformation() + ")";
    }

}
