/*
 * Holds one area's codes: a city code, a name, a whole-area code, two single AreaCode entries, a
 * list of evacuation code strings and a list of detail AreaCode entries. The whole object can pass
 * through an Android Parcel or Java serialization. The Parcel constructor and writeToParcel handle
 * the seven values in the same order, so the two must change together. filterAreaCode looks up one
 * detail entry by its code.
 */
package jp.or.evnedor.news.models.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.annimon.stream.Stream;

public class Area implements Serializable, Parcelable {

    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
    private String mCityCode;
    private String mName;
    private String mWholeAreaCode;
    private AreaCode mCautionCode;
    private AreaCode mLandslideCode;
    private List<String> mEvacuationCodeList;
    private List<AreaCode> mDetailAreaList;

    /**
     * Reads in exactly the order writeToParcel writes, since reading out of order would hand one
     * field's data to another. Null lists from the parcel become empty lists, so an Area built
     * from a Parcel never returns null from the two list getters.
     */
    public Area(Parcel source) {
        mCityCode = source.readString();
        mName = source.readString();
        mWholeAreaCode = source.readString();
        mCautionCode = source.readParcelable(AreaCode.class.getClassLoader());
        mLandslideCode = source.readParcelable(AreaCode.class.getClassLoader());
        mEvacuationCodeList = source.createStringArrayList();
        if (mEvacuationCodeList == null) {
            mEvacuationCodeList = new ArrayList<>();
        }
        mDetailAreaList = source.createTypedArrayList(AreaCode.CREATOR);
        if (mDetailAreaList == null) {
            mDetailAreaList = new ArrayList<>();
        }
    }

    /**
     * Stores the lists as given, so unlike the Parcel constructor a null list stays null here.
     */
    public Area(String cityCode, String name, String wholeAreaCode, AreaCode cautionCode, AreaCode landslideCode, List<String> evacuationCodeList, List<AreaCode> detailAreaList) {
        mCityCode = cityCode;
        mName = name;
        mWholeAreaCode = wholeAreaCode;
        mCautionCode = cautionCode;
        mLandslideCode = landslideCode;
        mEvacuationCodeList = evacuationCodeList;
        mDetailAreaList = detailAreaList;
    }

    /**
     * Returns the first detail entry whose code equals the argument, or null when none matches.
     * The code argument must be non-null because equals is called on it, while entries with a null
     * code simply never match.
     */
    public AreaCode filterAreaCode(String code) {
        return Stream
                .of(mDetailAreaList)
                .filter(item -> code.equals(item.getCode()))
                .findFirst()
                .orElse(null);
    }

    public AreaCode getCautionCode() {
        return mCautionCode;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public List<AreaCode> getDetailAreaList() {
        return mDetailAreaList;
    }

    public List<String> getEvacuationCodeList() {
        return mEvacuationCodeList;
    }

    public AreaCode getLandslideCode() {
        return mLandslideCode;
    }

    public String getName() {
        return mName;
    }

    public String getWholeAreaCode() {
        return mWholeAreaCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Area("
                + "mCityCode=" + getCityCode()
                + ", mName=" + getName()
                + ", mWholeAreaCode=" + getWholeAreaCode()
                + ", mCautionCode=" + getCautionCode()
                + ", mLandslideCode=" + getLandslideCode()
                + ", mEvacuationCodeList=" + getEvacuationCodeList()
                + ", mDetailAreaList=" + getDetailAreaList()
                + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCityCode);
        dest.writeString(mName);
        dest.writeString(mWholeAreaCode);
        dest.writeParcelable(mCautionCode, flags);
        dest.writeParcelable(mLandslideCode, flags);
        // A null list is written as an empty one, so after a Parcel round trip it reads back as
        // empty rather than null.
        dest.writeStringList(mEvacuationCodeList == null ? new ArrayList<>() : mEvacuationCodeList);
        dest.writeTypedList(mDetailAreaList == null ? new ArrayList<>() : mDetailAreaList);
    }
}
