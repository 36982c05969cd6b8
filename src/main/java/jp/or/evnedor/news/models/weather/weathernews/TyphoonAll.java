/*
 * Holds one typhoon report, made of a creation timestamp string and two lists, read from JSON by
 * Moshi through the @Json names and passed between Android components as a Parcelable. The parcel
 * constructor reads fields in the same order that writeToParcel writes them: string, typhoon list,
 * then tropical cyclone list. Callers get the timestamp only as epoch milliseconds, and equals,
 * hashCode and toString all go through that parsed value.
 */
package jp.or.evnedor.news.models.weather.weathernews;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.squareup.moshi.Json;

public class TyphoonAll implements Parcelable {
    /**
     * The trailing "+09:00" is quoted pattern text, so it is matched literally and no offset is
     * applied; the wall time is read in the formatter's default time zone.
     */
    private static final String CREATED_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss+09:00";

    @Json(name = "created_date")
    private final String mCreatedDatetime;

    @Json(name = "data")
    private final List<Typhoon> mTyphoonList;

    @Json(name = "tropical_cyclone_data")
    private final List<TropicalCyclone> mTropicalCycloneList;

    public static final Parcelable.Creator<TyphoonAll> CREATOR = new Parcelable.Creator<TyphoonAll>() {
        @Override
        public TyphoonAll createFromParcel(Parcel source) {
            return new TyphoonAll(source);
        }

        @Override
        public TyphoonAll[] newArray(int size) {
            return new TyphoonAll[size];
        }
    };

    public TyphoonAll(
            String createdDatetime,
            List<Typhoon> typhoonList,
            List<TropicalCyclone> tropicalCycloneList
    ) {
        this.mCreatedDatetime = createdDatetime;
        this.mTyphoonList = typhoonList;
        this.mTropicalCycloneList = tropicalCycloneList;
    }

    /**
     * Must mirror the write order in writeToParcel. If a list comes back null, an empty list is
     * put in its place, so parcelled instances never hold null lists.
     */
    public TyphoonAll(Parcel in) {
        this.mCreatedDatetime = in.readString();
        List<Typhoon> typhoonList = in.createTypedArrayList(Typhoon.CREATOR);
        this.mTyphoonList = typhoonList == null ? new ArrayList<>() : typhoonList;
        List<TropicalCyclone> tropicalCycloneList = in.createTypedArrayList(TropicalCyclone.CREATOR);
        this.mTropicalCycloneList = tropicalCycloneList == null ? new ArrayList<>() : tropicalCycloneList;
    }

    /**
     * The null timestamp makes getCreatedDatetime return 0.
     */
    public static TyphoonAll getEmptyData() {
        return new TyphoonAll(null, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Builds a new formatter on each call. For example, "2020-09-01T12:00:00+09:00" parses.
     * "2020-09-01T12:00:00Z" throws ParseException, so it returns 0, the same value as an empty or
     * null string.
     */
    public long getCreatedDatetime() {
        if (!TextUtils.isEmpty(mCreatedDatetime)) {
            DateFormat df = new SimpleDateFormat(CREATED_DATETIME_FORMAT, Locale.getDefault());

            try {
                Date day = df.parse(mCreatedDatetime);
                return day.getTime();
            } catch (ParseException e) {
                return 0L;
            }
        } else {
            return 0L;
        }
    }

    public List<TropicalCyclone> getTropicalCycloneList() {
        return mTropicalCycloneList;
    }

    public List<Typhoon> getTyphoonList() {
        return mTyphoonList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the Parcel constructor.
        dest.writeString(this.mCreatedDatetime);
        dest.writeTypedList(this.mTyphoonList);
        dest.writeTypedList(this.mTropicalCycloneList);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TyphoonAll)) {
            return false;
        } else {
            TyphoonAll other = (TyphoonAll)o;
            // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
            // canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getCreatedDatetime() != other.getCreatedDatetime()) {
                return false;
            } else {
                List<Typhoon> typhoonList1 = this.getTyphoonList();
                List<Typhoon> typhoonList2 = other.getTyphoonList();
                if (typhoonList1 == null) {
                    if (typhoonList2 != null) {
                        return false;
                    }
                } else if (!typhoonList1.equals(typhoonList2)) {
                    return false;
                }

                List<TropicalCyclone> tcList1 = this.getTropicalCycloneList();
                List<TropicalCyclone> tcList2 = other.getTropicalCycloneList();
                if (tcList1 == null) {
                    if (tcList2 != null) {
                        return false;
                    }
                } else if (!tcList1.equals(tcList2)) {
                    return false;
                }

                return true;
            }
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof TyphoonAll;
    }

    public int hashCode() {
        long createdDatetime = this.getCreatedDatetime();
        int result = 1;
        // Folds the 64-bit time into an int by XOR-ing its high and low halves. This keeps
        // hashCode consistent with equals, which also uses the parsed value.
        result = result * 59 + (int)(createdDatetime ^ createdDatetime >>> 32);
        List<Typhoon> typhoonList = this.getTyphoonList();
        result = result * 59 + (typhoonList == null ? 43 : typhoonList.hashCode());
        List<TropicalCyclone> tcList = this.getTropicalCycloneList();
        result = result * 59 + (tcList == null ? 43 : tcList.hashCode());
        return result;
    }

    public String toString() {
        // Prints the parsed milliseconds rather than the raw string, so an unparseable timestamp
        // shows as 0.
        return "TyphoonAll(mCreatedDatetime=" + this.getCreatedDatetime() + ", mTyphoonList=" + this.getTyphoonList() + ", mTropicalCycloneList=" + this.getTropicalCycloneList() + ")";
    }
}
