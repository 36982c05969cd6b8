/*
 * Models one SHICYOUSON element: a required area code and name, plus any number of HAPPYOU entries
 * read as Caution objects. This element appears at every nesting level of a prefecture report, and
 * strict = false lets unknown children be ignored.
 */
package jp.or.evnedor.news.models.disaster;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SHICYOUSON", strict = false)
public class CautionCity {
    /**
     * Required, like CHIIKINAME: a SHICYOUSON element lacking either one fails to parse.
     */
    @Element(name = "CHIIKICODE") private String
        mCityCode;
    @Element(name = "CHIIKINAME") private String
        mCityName;
    /**
     * With inline = true, the HAPPYOU entries sit directly under SHICYOUSON with no wrapper
     * element. When none are present, the list stays null.
     */
    @ElementList(entry = "HAPPYOU", inline = true, required = false) private List<Caution>
        mCautionList;

    public CautionCity(String cityCode, String cityName, List<Caution> cautionList) {
        this.mCityCode = cityCode;
        this.mCityName = cityName;
        this.mCautionList = cautionList;
    }

    public CautionCity() {}

    public List<Caution> getCautionList() {
        return mCautionList;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getCityName() {
        return mCityName;
    }

    @Override
    public String toString() {
        return "CautionCity(mCityCode=" + getCityCode() + ", mCityName=" + getCityName() + ", mCautionList=" + getCautionList() + ")";
    }
}
