/*
 * Turns one `JAlert` into two display strings: a formatted date-time and an information sentence.
 * Both are computed once in the constructor and then only read. The constructor first formats the
 * timestamp, then joins the alert's region names and places them, with the alert text, into a
 * localized format string. The object can travel through a `Parcel`, writing and reading the two
 * strings in the same order.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.JAlert;

/**
 * Jアラートセクションアイテムの表示用ViewModel
 */
public class DisasterJAlertItemViewModel extends BaseObservable implements Parcelable, Serializable {
    public final String datetime;
    public final String information;

    /**
     * Both fields end up non-null when built from an alert: each helper falls back to "" instead
     * of null.
     */
    public DisasterJAlertItemViewModel(Context context, JAlert alert) {
        this.datetime = formatDatetime(context, alert);

        String regionListText = joinRegionNames(alert);

        // The format resource takes two slots, the alert text then the region list. With empty or
        // null alert text the whole sentence is "", even when regions exist.
        this.information = !TextUtils.isEmpty(alert.getInformation())
                ? String.format(context.getString(R.string.label_disaster_j_alert_information), alert.getInformation(), regionListText)
                : "";
    }

    /**
     * Uses the alert's timestamp as epoch milliseconds with a pattern from a string resource and
     * the default locale. A null timestamp gives "".
     */
    public final String formatDatetime(Context context, JAlert alert) {
        if (alert.getDatetime() != null) {
            final DateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.label_disaster_j_alert_datetime), Locale.getDefault());
            return dateFormat.format(new Date(alert.getDatetime()));
        }
        return "";
    }

    /**
     * Appends each region key followed by one space, so keys A and B give "A B " with a trailing
     * space. The order follows the map's key iteration order, and a null or empty map gives "".
     * The lists stored as values are not used.
     */
    public final String joinRegionNames(JAlert alert) {
        StringBuilder regionListStringBuilder = new StringBuilder();
        Map<String, List<String>> regionMap = alert.getRegionMap();
        if (regionMap != null) {
            for (String regionName : regionMap.keySet()) {
                regionListStringBuilder.append(regionName).append(" ");
            }
        }

        return regionListStringBuilder.toString();
    }

    public String getDatetime() {
        return datetime;
    }

    public String getInformation() {
        return information;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DisasterJAlertItemViewModel(mDatetime=" + this.getDatetime() + ", mInformation=" + this.getInformation() + ")";
    }

    /**
     * `datetime` is written before `information`; the `Parcel` constructor must read in this same
     * order or the two fields swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.datetime);
        dest.writeString(this.information);
    }

    public DisasterJAlertItemViewModel(Parcel in) {
        this.datetime = in.readString();
        this.information = in.readString();
    }

    /**
     * Required by the `Parcelable` contract to recreate instances and arrays from a `Parcel`.
     */
    public static final Creator<DisasterJAlertItemViewModel> CREATOR = new Creator<DisasterJAlertItemViewModel>() {
        @Override
        public DisasterJAlertItemViewModel createFromParcel(Parcel source) {
            return new DisasterJAlertItemViewModel(source);
        }

        @Override
        public DisasterJAlertItemViewModel[] newArray(int size) {
            return new DisasterJAlertItemViewModel[size];
        }
    };
}
