package jp.or.evnedor.news.models.disaster;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Model Class of downpours.
 */

@Root(name = "Kirokuame", strict = false)
public class Downpours implements Serializable {

    // Code of relevant authorities
    @Attribute(name = "KansyoCode")
    private String mAuthoritiesCode;
    // Name of relevant authorities
    @Attribute(name = "KansyoName")
    private String mAuthoritiesName;
    // Event Id
    @Attribute(name = "eventId")
    private String mEventId;
    // Create time
    @Attribute(name = "sakuseiTime")
    private String mCreateTime;

    /**
     * Constructor
     * @param authoritiesCode   code of relevant authorities
     * @param authoritiesName   name of relevant authorities
     * @param eventId           event Id
     * @param createTime        create time
     */
    public Downpours(String authoritiesCode, String authoritiesName, String eventId, String createTime) {
        // The XML binder fills these fields through the no-argument constructor; this constructor
        // is for building instances in code.
        mAuthoritiesCode = authoritiesCode;
        mAuthoritiesName = authoritiesName;
        mEventId = eventId;
        mCreateTime = createTime;
    }

    /**
     * Constructor
     */
    public Downpours() {
    }

    public String getAuthoritiesCode() {
        return mAuthoritiesCode;
    }

    public String getAuthoritiesName() {
        return mAuthoritiesName;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public String getEventId() {
        return mEventId;
    }

    /**
     * Used only for debugging output.
     */
    @Override
    public String toString() {
        return "Downpours(mAuthoritiesCode=" + getAuthoritiesCode() + ", mAuthoritiesName=" + getAuthoritiesName() + ", mEventId=" + getEventId() + ", mCreateTime=" + getCreateTime() + ")";
    }
}
