/*
 * Maps an XML document with a Root element onto a tsunami publication record, keeping the optional
 * Timestamp, Status and Latest child elements as raw strings. Unknown elements are ignored because
 * strict is false, and getStatus turns the raw status code into the enum.
 */
package jp.or.evnedor.news.models.disaster;

import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Root", strict = false)
public class TsunamiPublishInformation {

    public enum TsunamiStatus {
        NONE,
        PUBLIC,
        RELEASE
    }

    @Element(name = "Timestamp", required = false)
    private String mTimestamp;

    @Element(name = "Status", required = false)
    private String mStatus;

    @Element(name = "Latest", required = false)
    private String mLatestDatetime;

    public String getLatestDatetime() {
        return mLatestDatetime;
    }

    /**
     * Compares the text exactly: "2" gives RELEASE, "1" gives PUBLIC, and anything else, including
     * a missing element (null) or "1" with spaces around it, gives NONE.
     */
    public TsunamiStatus getStatus() {
        if (TextUtils.equals(mStatus, "2")) {
            return TsunamiStatus.RELEASE;
        } else if (TextUtils.equals(mStatus, "1")) {
            return TsunamiStatus.PUBLIC;
        } else {
            return TsunamiStatus.NONE;
        }
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        return "TsunamiPublishInformation(" +
                "mTimestamp=" + this.getTimestamp() +
                ", mStatus=" + this.getStatus() +
                ", mLatestDatetime=" + this.getLatestDatetime() +
                ")";
    }

}
