package jp.or.evnedor.news.models.disaster;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Model Class of downpours detail information.
 */

@Root(name = "root", strict = false)
public class DownpoursDetailInformation {

    // Create time
    @Element(name = "sakuseiTime", required = false)
    private String mCreateTime;
    // Code of relevant authorities
    @Element(name = "kansyoCode", required = false)
    private String mAuthoritiesCode;
    // Text of the report
    @Element(name = "genkou", required = false)
    private String mText;

    /**
     * Constructor
     * @param createTime        create time
     * @param authoritiesCode   code of relevant authorities
     * @param text              text of the report
     */
    public DownpoursDetailInformation(String createTime, String authoritiesCode,
                                      String text) {
        // Every element is optional, so a parsed instance may leave any field null.
        mCreateTime = createTime;
        mAuthoritiesCode = authoritiesCode;
        mText = text;
    }

    /**
     * Constructor
     */
    public DownpoursDetailInformation() {
    }

    /**
     * May be null when the kansyoCode element is absent from the XML.
     */
    public String getAuthoritiesCode() {
        return mAuthoritiesCode;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    /**
     * May be null when the genkou element is absent.
     */
    public String getText() {
        return mText;
    }

    @Override
    public String toString() {
        return "DownpoursDetailInformation(mCreateTime=" + getCreateTime() + ", mAuthoritiesCode=" + getAuthoritiesCode() + ", mText=" + getText() + ")";
    }
}
