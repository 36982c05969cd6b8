/*
 * Maps one HAPPYOU XML element through Simple XML into two optional code strings, HAPPYOUCODE and
 * SYUBETUCODE, so either getter may return null. The root keeps Simple's default strictness, so an
 * unexpected child element fails parsing instead of being ignored.
 */
package jp.or.evnedor.news.models.disaster;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HAPPYOU")
public class Caution {
    @Element(name = "HAPPYOUCODE", required = false) private String
        mCautionCode;
    @Element(name = "SYUBETUCODE", required = false) private String
        mKindCode;

    public Caution(String cautionCode, String kindCode) {
        this.mCautionCode = cautionCode;
        this.mKindCode = kindCode;
    }

    public Caution() {}

    public String getCautionCode() {
        return mCautionCode;
    }

    public String getKindCode() {
        return mKindCode;
    }

    @Override
    public String toString() {
        return "Caution(mCautionCode=" + getCautionCode() + ", mKindCode=" + getKindCode() + ")";
    }
}
