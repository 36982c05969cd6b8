/*
 * Maps one Prefecture XML element into a prefecture code and three integer values. The integers
 * are read from the SpecialWarning, Warning and Advisory children of a KeichuFlag element. Every
 * element is optional: a missing one leaves the String null and an int at 0. As a result, a 0
 * cannot tell an absent value apart from an explicit zero.
 */
package jp.or.evnedor.news.models.disaster;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Prefecture")
public class CautionPublishInformation {
    @Element(name = "PrefCode", required = false) private String
        mPrefectureCode;
    @Element(name = "SpecialWarning", required = false)
    @Path("KeichuFlag")
    private int mSpecialWarning;
    @Element(name = "Warning", required = false)
    @Path("KeichuFlag")
    private int mWarning;
    @Element(name = "Advisory", required = false)
    @Path("KeichuFlag")
    private int mAdvisory;

    public CautionPublishInformation(
        String prefectureCode,
        int specialWarning,
        int warning,
        int advisory
    ) {
        mPrefectureCode = prefectureCode;
        mSpecialWarning = specialWarning;
        mWarning = warning;
        mAdvisory = advisory;
    }

    public CautionPublishInformation() {
    }

    public int getAdvisory() {
        return mAdvisory;
    }

    public String getPrefectureCode() {
        return mPrefectureCode;
    }

    public int getSpecialWarning() {
        return mSpecialWarning;
    }

    public int getWarning() {
        return mWarning;
    }

    @Override
    public String toString() {
        return "CautionPublishInformation(mPrefectureCode=" + getPrefectureCode() + ", mSpecialWarning=" + getSpecialWarning() + ", mWarning=" + getWarning() + ", mAdvisory=" + getAdvisory() + ")";
    }
}
