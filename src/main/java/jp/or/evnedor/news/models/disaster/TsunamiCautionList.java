/*
 * Maps one Disaster element through Simple XML to its Code attribute and the Area entries inside
 * it, each read as a TsunamiCaution.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 津波の警報・注意報のリスト
 */
@Root(name = "Disaster", strict = false)
public class TsunamiCautionList {

    /**
     * Code keeps the default required setting, so a Disaster element without it fails to parse,
     * unlike the optional Area list.
     */
    @Attribute(name = "Code")
    private String mCode;

    @ElementList(entry = "Area", inline = true, required = false)
    private List<TsunamiCaution> mTsunamiCautionForecastList;

    public TsunamiCautionList(String code, List<TsunamiCaution> tsunamiCautionForecastList) {
        mCode = code;
        mTsunamiCautionForecastList = tsunamiCautionForecastList;
    }

    public TsunamiCautionList() {
    }

    public String getCode() {
        return mCode;
    }

    public List<TsunamiCaution> getTsunamiCautionForecastList() {
        // Returns the stored list directly, which is null when no Area was read.
        return mTsunamiCautionForecastList;
    }

    @Override
    public String toString() {
        return "TsunamiCautionList(" +
                "mCode=" + getCode() +
                ", mTsunamiCautionForecastList=" + getTsunamiCautionForecastList() +
                ")";
    }
}
