package jp.or.evnedor.news.models.disaster;

import f8.SerializedName;

import java.io.Serializable;

/**
 * Serializable wrapper whose single field is read from the linfo key.
 */
public class LInfo implements Serializable {

    @SerializedName(name = "linfo")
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
