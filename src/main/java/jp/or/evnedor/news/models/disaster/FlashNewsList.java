/*
 * Holds a flash-news XML document read by the Simple XML framework: a required integer flag
 * attribute and any number of report elements, each bound to a FlashNews entry. The no-argument
 * constructor lets the framework create the object before it fills the fields.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "flashNews", strict = false)
public class FlashNewsList {

	/**
	 * Inline means the report elements sit directly under the root with no wrapping element.
	 * Because required is false, the list stays null when no report is present.
	 */
	@ElementList(entry = "report", inline = true, required = false)
	private List<FlashNews> mFlashNewsList;

	@Attribute(name = "flag")
	private int mPublishFlag;

    public FlashNewsList(int pPublishFlag, List<FlashNews> pFlashNewsList) {
        this.mPublishFlag = pPublishFlag;
        this.mFlashNewsList = pFlashNewsList;
    }

    public FlashNewsList() {
    }

    public List<FlashNews> getFlashNewsList() {
        return this.mFlashNewsList;
    }

    public int getPublishFlag() {
        return this.mPublishFlag;
    }

    public String toString() {
        return "FlashNewsList(mPublishFlag=" + getPublishFlag() + ", mFlashNewsList=" + getFlashNewsList() + ")";
    }

}
