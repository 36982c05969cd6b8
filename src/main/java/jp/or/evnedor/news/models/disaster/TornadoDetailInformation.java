/*
 * Reads the creation time and the text body from the sakuseiTime and genkou child elements of a
 * root element through Simple XML, ignoring any other content.
 */
package jp.or.evnedor.news.models.disaster;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "root", strict = false)
public class TornadoDetailInformation {

    /**
     * Both elements are optional, so a getter returns null when its element is absent.
     */
    @Element(name = "sakuseiTime", required = false)
    private String mCreateTime;

    @Element(name = "genkou", required = false)
    private String mText;

    public TornadoDetailInformation(String createTime, String text) {
        mCreateTime = createTime;
        mText = text;
    }

    public TornadoDetailInformation() {
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public String getText() {
        return mText;
    }

    @Override
    public String toString() {
        return "TornadoDetailInformation(" +
                "mCreateTime=" + getCreateTime() +
                ", mText=" + getText() +
                ")";
    }
}
