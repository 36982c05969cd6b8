/*
 * Holds one shelter entry parsed from JSON by Moshi: a name, an address, congestion status text,
 * telephone text and an integer condition code. The JSON key condition feeds getCode and the key
 * status feeds getCongestionStatus, so the Java names differ from the keys. ShelterInformation
 * groups these entries per city.
 */
package jp.or.evnedor.news.models.disaster;

import com.squareup.moshi.Json;

public class ShelterDetailInformation {

    @Json(name = "name")
	private String mName;

    @Json(name = "address")
    private String mAddress;

    @Json(name = "status")
    private String mCongestionStatus;

    @Json(name = "tel")
    private String mTelephone;

    /**
     * A primitive int, so an entry built with the empty constructor reports 0 here rather than
     * null.
     */
    @Json(name = "condition")
    private int mCode;

    public ShelterDetailInformation(String pName, String pAddress, String pCongestionStatus, String pTelephone, int pCode) {
        this.mName = pName;
        this.mAddress = pAddress;
        this.mCongestionStatus = pCongestionStatus;
        this.mTelephone = pTelephone;
        this.mCode = pCode;
    }

    public ShelterDetailInformation() {
    }

    public String getAddress() {
        return this.mAddress;
    }

    public int getCode() {
        return this.mCode;
    }

    public String getCongestionStatus() {
        return this.mCongestionStatus;
    }

    public String getName() {
        return this.mName;
    }

    public String getTelephone() {
        return this.mTelephone;
    }

    public String toString() {
        return "ShelterDetailInformation(mName=" + getName() + ", mAddress=" + getAddress() + ", mCongestionStatus=" + getCongestionStatus() + ", mTelephone=" + getTelephone() + ", mCode=" + getCode() + ")";
    }

}
