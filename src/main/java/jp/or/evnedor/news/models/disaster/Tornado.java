/*
 * Maps one Kansyo XML element to four string attributes through Simple XML, plus an occurrence
 * flag that is not read from XML. The class is Serializable, and toString lists all five values.
 */
package jp.or.evnedor.news.models.disaster;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Kansyo", strict = false)
public class Tornado implements Serializable {

    @Attribute(name = "KansyoCode")
    private String mAuthoritiesCode;

    @Attribute(name = "CycleNo")
    private String mCycleNo;

    @Attribute(name = "PrefCode")
    private String mPrefectureCode;

    @Attribute(name = "sakuseiTime")
    private String mCreateTime;

    /**
     * This field is unannotated, so parsing leaves it false; it is set only by setOccurred or the
     * five-argument constructor.
     */
    private boolean mIsOccurred;

    public Tornado(String authoritiesCode, String cycleNo, String prefectureCode,
                   String createTime, boolean isOccurred) {
        mAuthoritiesCode = authoritiesCode;
        mCycleNo = cycleNo;
        mPrefectureCode = prefectureCode;
        mCreateTime = createTime;
        mIsOccurred = isOccurred;
    }

    /**
     * The parser uses this empty constructor, then fills the annotated fields.
     */
    public Tornado() {
    }

    public String getAuthoritiesCode() {
        return mAuthoritiesCode;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public String getCycleNo() {
        return mCycleNo;
    }

    public String getPrefectureCode() {
        return mPrefectureCode;
    }

    public boolean isOccurred() {
        return mIsOccurred;
    }

    public void setOccurred(boolean occurred) {
        mIsOccurred = occurred;
    }

    @Override
    public String toString() {
        return "Tornado(" +
                "mAuthoritiesCode=" + getAuthoritiesCode() +
                ", mCycleNo=" + getCycleNo() +
                ", mPrefectureCode=" + getPrefectureCode() +
                ", mCreateTime=" + getCreateTime() +
                ", mIsOccurred=" + isOccurred() +
                ")";
    }
}
