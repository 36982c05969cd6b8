/*
 * Top-level holder for a caution publication document. It holds an optional Timestamp string and
 * every Prefecture element directly under the root, each read as a CautionPublishInformation.
 * Either field may be null when the document lacks it.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class CautionPublishInformationList {
    @Element(name = "Timestamp", required = false) private String
        mTimestamp;
    /**
     * With inline = true, the Prefecture elements sit side by side under the root with no wrapping
     * list element.
     */
    @ElementList(entry = "Prefecture", inline = true, required = false) private List<CautionPublishInformation>
        mCautionPublishInformationList;

    public CautionPublishInformationList(String timestamp, List<CautionPublishInformation> cautionPublishInformationList) {
        this.mTimestamp = timestamp;
        this.mCautionPublishInformationList = cautionPublishInformationList;
    }

    public CautionPublishInformationList() {}

    public List<CautionPublishInformation> getCautionPublishInformationList() {
        return mCautionPublishInformationList;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        return "CautionPublishInformationList(mTimestamp=" + getTimestamp() + ", mCautionPublishInformationList=" + getCautionPublishInformationList() + ")";
    }
}
