/*
 * Reads the Url attribute of the Relative child of a Root XML element, and getId hands that raw
 * URL to CautionUtils.extractJsId.
 */
package jp.or.evnedor.news.models.disaster;

import app.util.CautionUtils;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Root", strict = false)
public class TsunamiRelativeEarthquake {

    /**
     * The Path annotation makes the attribute come from the Relative child element, not from Root
     * itself.
     */
    @Path("Relative")
    @Attribute(name = "Url", required = false)
    private String mUrl;

    public String getId() {
        return CautionUtils.extractJsId(mUrl);
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        return "TsunamiRelativeEarthquake(" +
                "mUrl=" + this.getUrl() +
                ")";
    }

}
