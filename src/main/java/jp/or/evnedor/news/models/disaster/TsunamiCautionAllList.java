/*
 * Maps a Root XML document through Simple XML to a timestamp, a list of observed areas and a list
 * of forecast groups. Observation holds Area entries read directly as TsunamiCaution. Forecast
 * holds Disaster entries, and each is a TsunamiCautionList with its own code and Area list.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Root", strict = false)
public class TsunamiCautionAllList {

    @Element(name = "Timestamp", required = false)
    private String mTimestamp;

    @Path("Observation")
    @ElementList(entry = "Area", inline = true, required = false)
    private List<TsunamiCaution> mTsunamiCautionObservationList;

    @Path("Forecast")
    @ElementList(entry = "Disaster", inline = true, required = false)
    private List<TsunamiCautionList> mTsunamiCautionForecastList;

    public TsunamiCautionAllList(String timestamp, List<TsunamiCaution> tsunamiCautionObservationList, List<TsunamiCautionList> tsunamiCautionForecastList) {
        mTimestamp = timestamp;
        mTsunamiCautionObservationList = tsunamiCautionObservationList;
        mTsunamiCautionForecastList = tsunamiCautionForecastList;
    }

    public TsunamiCautionAllList() {
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by callers alter this object. It
     * returns null when nothing was read into the list.
     */
    public List<TsunamiCautionList> getTsunamiCautionForecastList() {
        return mTsunamiCautionForecastList;
    }

    public List<TsunamiCaution> getTsunamiCautionObservationList() {
        return mTsunamiCautionObservationList;
    }

    @Override
    public String toString() {
        return "TsunamiCautionAllList(" +
                "mTimestamp=" + getTimestamp() +
                ", mTsunamiCautionObservationList=" + getTsunamiCautionObservationList() +
                ", mTsunamiCautionForecastList=" + getTsunamiCautionForecastList() +
                ")";
    }
}
