/*
 * Pairs a code string with a display name and lets the pair pass through a Parcel or Java
 * serialization; Area stores these both singly and in lists, and reads them back through CREATOR.
 */
package jp.or.evnedor.news.models.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AreaCode implements Serializable, Parcelable {

    public static final Parcelable.Creator<AreaCode> CREATOR = new Parcelable.Creator<AreaCode>() {
        @Override
        public AreaCode createFromParcel(Parcel parcel) {
            return new AreaCode(parcel);
        }

        @Override
        public AreaCode[] newArray(int i) {
            return new AreaCode[i];
        }
    };
    private String mCode;
    private String mName;

    /**
     * Used only by CREATOR; it reads the code and then the name, the same order writeToParcel
     * writes them.
     */
    private AreaCode(Parcel source) {
        mCode = source.readString();
        mName = source.readString();
    }

    public AreaCode(String code, String name) {
        mCode = code;
        mName = name;
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AreaCode("
                + "mCode=" + getCode()
                + ", mName=" + getName()
                + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay the same as in the Parcel constructor: code first, then name.
        dest.writeString(mCode);
        dest.writeString(mName);
    }
}
