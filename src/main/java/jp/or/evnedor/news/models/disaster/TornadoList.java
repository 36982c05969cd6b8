/*
 * Maps a Timestamp element, and the Kansyo entries nested under a KansyoList element, to a
 * timestamp string and a list of Tornado objects through Simple XML.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;

public class TornadoList {

    @Element(name = "Timestamp", required = false)
    private String mTimestamp;

    @Path("KansyoList")
    @ElementList(entry = "Kansyo", inline = true, required = false)
    private List<Tornado> mTornadoList;

    public TornadoList(String timestamp, List<Tornado> tornadoList) {
        mTimestamp = timestamp;
        mTornadoList = tornadoList;
    }

    public TornadoList() {
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public List<Tornado> getTornadoList() {
        // A stored list comes back as a copy, but a null one comes back as the shared immutable
        // empty list. Adding to the result throws UnsupportedOperationException in that case only.
        return (mTornadoList != null) ? new ArrayList<>(mTornadoList) : Collections.<Tornado>emptyList();
    }

    @Override
    public String toString() {
        return "TornadoList(" +
                "mTimestamp=" + getTimestamp() +
                ", mTornadoList=" + getTornadoList() +
                ")";
    }
}
