/*
 * Turns a notice's alerts into display items through three static steps that the constructor
 * chains: isWithinWindow filters, compareByDatetime orders and createItem wraps. The resulting
 * list is the whole state of the model. Parcel writing and reading, Serializable and hasAlerts all
 * work on that one field.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.models.disaster.JAlert;
import jp.or.evnedor.news.models.disaster.JAlertAll;

import com.annimon.stream.Stream;

public class DisasterAlertViewModel implements Parcelable, Serializable {
    /**
     * Null after the no-argument constructor. The alert constructor always sets a list, empty when
     * the notice has no alerts.
     */
    public List<DisasterJAlertItemViewModel> mJAlertItemList;

    public DisasterAlertViewModel() {
    }

    /**
     * Alerts are filtered to the time window, then ordered newest first, then wrapped as item view
     * models.
     */
    public DisasterAlertViewModel(@NonNull Context context, @NonNull JAlertAll alertAll, long subscriptionTime, long postedTime) {
        mJAlertItemList = new ArrayList<>();
        // When exists is false the list stays empty, so hasAlerts answers false.
        if (alertAll.exists()) {
            mJAlertItemList.addAll(Stream.of(alertAll.getJAlertList())
                    .filter(alert -> isWithinWindow(postedTime, subscriptionTime, alert))
                    .sorted((a, b) -> compareByDatetime(a, b))
                    .map(alert -> createItem(context, alert))
                    .toList());
        }
    }

    /**
     * An alert is kept when datetime >= subscriptionTime - postedTime. For example, subscription
     * 1000 and posted 300 keep alerts at 700 or later. A postedTime of zero or less rejects every
     * alert, and a null datetime counts as 0.
     */
    public static boolean isWithinWindow(long postedTime, long subscriptionTime, JAlert alert) {
        if (postedTime <= 0) {
            return false;
        }
        // With a null datetime taken as 0, the alert passes only when subscriptionTime -
        // postedTime is 0 or less.
        long datetime = alert.getDatetime() != null ? alert.getDatetime() : 0L;
        return subscriptionTime - postedTime <= datetime;
    }

    /**
     * Sorts descending by datetime, and alerts with a null datetime go last.
     */
    public static int compareByDatetime(JAlert a, JAlert b) {
        Long first = a.getDatetime();
        Long second = b.getDatetime();
        if (first == null && second == null) {
            return 0;
        } else if (first == null) {
            return 1;
        } else if (second == null) {
            return -1;
        }
        // The arguments are swapped to get descending order: a at 500 and b at 800 give a positive
        // result, so b comes first.
        return second.compareTo(first);
    }

    public static DisasterJAlertItemViewModel createItem(Context context, JAlert alert) {
        return new DisasterJAlertItemViewModel(context, alert);
    }

    /**
     * The Parcel constructor and writeToParcel must stay symmetric: a single typed list.
     */
    public DisasterAlertViewModel(Parcel in) {
        // Reads back the one typed list that writeToParcel wrote, rebuilding each item through its
        // CREATOR.
        mJAlertItemList = in.createTypedArrayList(DisasterJAlertItemViewModel.CREATOR);
    }

    public static final Creator<DisasterAlertViewModel> CREATOR = new Creator<DisasterAlertViewModel>() {
        @Override
        public DisasterAlertViewModel createFromParcel(Parcel in) {
            return new DisasterAlertViewModel(in);
        }

        @Override
        public DisasterAlertViewModel[] newArray(int size) {
            return new DisasterAlertViewModel[size];
        }
    };

    /**
     * Throws when this was built with the no-argument constructor, because the list is then null.
     */
    public boolean hasAlerts() {
        return !mJAlertItemList.isEmpty();
    }

    public List<DisasterJAlertItemViewModel> getAlertItems() {
        return mJAlertItemList;
    }

    @Override
    public String toString() {
        return "DisasterAlertViewModel(mJAlertItemList=" + getAlertItems() + ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each item is written through its own writeToParcel; the matching read is
        // createTypedArrayList in the Parcel constructor.
        dest.writeTypedList(mJAlertItemList);
    }
}
