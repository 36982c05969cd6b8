/*
 * Turns an earthquake feed into a newest-first list of display rows that can be passed between
 * Android components. buildItems flattens every daily list into (date, earthquake) pairs.
 * toViewModel fills one row from each pair through applyEarthquake and attaches a detail model
 * looked up by the earthquake's id. compareByTimeDesc then orders the rows. Each row can be
 * written to a Parcel and rebuilt through CREATOR, and the detail accessors delegate to the
 * attached detail model when one is present.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.Earthquake;
import jp.or.evnedor.news.models.disaster.EarthquakeAll;
import jp.or.evnedor.news.models.disaster.EarthquakeDailyList;

import androidx.core.util.Pair;
import com.annimon.stream.Stream;
import app.util.CautionUtils;

/**
 * Implements both Serializable and Parcelable, so either mechanism can carry a row in a Bundle or
 * Intent.
 */
public class DisasterEarthquakeViewModel implements Serializable, Parcelable {
    public static final String TAG = DisasterEarthquakeViewModel.class.getSimpleName();
    public String mId;
    public String mOccurredTime;
    public String mEpicenter;
    public String mIntensity;
    /**
     * Stays null until setDetail is called, and the detail getters below check for null before
     * delegating.
     */
    public DisasterEarthquakeDetailViewModel mEarthquakeDetailViewModel;

    public DisasterEarthquakeViewModel() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: four strings, then the detail
     * as a Serializable. Changing the order on one side without the other would put values into
     * the wrong fields.
     */
    public DisasterEarthquakeViewModel(Parcel in) {
        mId = in.readString();
        mOccurredTime = in.readString();
        mEpicenter = in.readString();
        mIntensity = in.readString();
        mEarthquakeDetailViewModel = (DisasterEarthquakeDetailViewModel) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mOccurredTime);
        dest.writeString(mEpicenter);
        dest.writeString(mIntensity);
        // writeSerializable takes a Serializable, so the detail model must implement it. A null
        // detail is written as null and read back as null.
        dest.writeSerializable(mEarthquakeDetailViewModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DisasterEarthquakeViewModel> CREATOR = new Creator<DisasterEarthquakeViewModel>() {
        @Override
        public DisasterEarthquakeViewModel createFromParcel(Parcel in) {
            return new DisasterEarthquakeViewModel(in);
        }

        @Override
        public DisasterEarthquakeViewModel[] newArray(int size) {
            return new DisasterEarthquakeViewModel[size];
        }
    };

    /**
     * Puts the later occurrence first by passing b before a to Long.compare. The compared times
     * are parsed from each row's "date time" string.
     */
    public static int compareByTimeDesc(DisasterEarthquakeViewModel a, DisasterEarthquakeViewModel b) {
        return Long.compare(CautionUtils.parseDateMillis(b.getOccurredTime()), CautionUtils.parseDateMillis(a.getOccurredTime()));
    }

    public static Pair<String, Earthquake> toPair(EarthquakeDailyList d, Earthquake e) {
        return new Pair<>(d.getDate(), e);
    }

    /**
     * A daily list with a null earthquake list yields no pairs, and null earthquakes inside a list
     * are dropped. So every pair that reaches toViewModel holds a non-null earthquake together
     * with its day's date.
     */
    public static Stream<Pair<String, Earthquake>> toEarthquakeItems(EarthquakeDailyList d) {
        return d.getEarthquakeList() != null ? Stream.of(d.getEarthquakeList()).filter(DisasterEarthquakeViewModel::hasEarthquake)
                .map(e -> toPair(d, e)) : Stream.empty();
    }

    public static boolean hasEarthquake(Earthquake earthquake) {
        return earthquake != null;
    }

    /**
     * Takes the date from the pair's first value and the earthquake from its second. The detail
     * model is built whatever the lookup for that id returns, so the row's detail reference is
     * non-null afterwards.
     */
    public static DisasterEarthquakeViewModel toViewModel(Context context, EarthquakeAll i, Pair<String, Earthquake> p) {
        DisasterEarthquakeViewModel earthquakeViewModel = new DisasterEarthquakeViewModel();
        Earthquake earthquake = p.second;
        // Pairs built by toEarthquakeItems never carry a null earthquake, and applyEarthquake
        // below depends on that.
        String id = earthquake != null ? earthquake.getId() : null;

        earthquakeViewModel.applyEarthquake(context, p.first, earthquake);
        earthquakeViewModel.setDetail(new DisasterEarthquakeDetailViewModel(id, i.getEarthquakeDetail(id)));

        return earthquakeViewModel;
    }

    /**
     * Expects item and its earthquake list to be non-null. When the list of daily lists is null,
     * the result is a new empty ArrayList.
     */
    public static List<DisasterEarthquakeViewModel> buildItems(Context context, EarthquakeAll item) {
        if (item.getEarthquakeList().getEarthquakeDailyListList() != null) {
            // Flattening runs before mapping, so each earthquake becomes exactly one row. Sorting
            // runs only after all rows exist, because it compares their formatted occurrence
            // times.
            return Stream.of(item.getEarthquakeList().getEarthquakeDailyListList())
                    .flatMap(DisasterEarthquakeViewModel::toEarthquakeItems)
                    .map(dateWithEarthquake -> toViewModel(context, item, dateWithEarthquake))
                    .sorted(DisasterEarthquakeViewModel::compareByTimeDesc)
                    .toList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Maps the four split intensity codes "5-", "5+", "6-" and "6+" to localized strings and
     * passes any other code through unchanged, so "3" stays "3". A null or empty intensity gives
     * "".
     */
    public String formatIntensity(Context context, Earthquake earthquake) {
        if (!TextUtils.isEmpty(earthquake.getIntensity())) {

            switch (earthquake.getIntensity()) {
                case "5-":
                    return context.getString(R.string.format_disaster_intensity_5_minus);

                case "5+":
                    return context.getString(R.string.format_disaster_intensity_5_plus);

                case "6-":
                    return context.getString(R.string.format_disaster_intensity_6_minus);

                case "6+":
                    return context.getString(R.string.format_disaster_intensity_6_plus);

                default:
                    return earthquake.getIntensity();
            }
        } else {
            return "";
        }
    }

    /**
     * The earthquake must be non-null. The occurrence time joins the date and the earthquake's
     * time with one space, so date D and time T give "D T", which compareByTimeDesc later parses.
     */
    public final void applyEarthquake(Context context, String date, Earthquake earthquake) {
        this.mId = earthquake.getId();
        this.mOccurredTime = String.format(Locale.getDefault(), "%s %s", date, earthquake.getTime());
        this.mEpicenter = earthquake.getEpicenter();
        this.mIntensity = formatIntensity(context, earthquake);
    }

    // method impl-------------------------------------------------------------------------------------------------------------------
    public boolean hasDetail() {
        // True only when a detail model exists and it reports a detail image. getDetailText relies
        // on this check.
        return this.mEarthquakeDetailViewModel != null && this.mEarthquakeDetailViewModel.hasDetailImage();
    }

    // override impl-----------------------------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        return "DisasterEarthquakeViewModel(mId=" + this.getId() + ", mOccurredTimeText=" + this.getOccurredTime() + ", mEpicenter=" + this.getEpicenter() + ", mIntensity=" + this.getIntensity() + ", mEarthquakeDetailViewModel=" + this.getDetail() + ")";
    }

    // property impl-----------------------------------------------------------------------------------------------------------------
    public String getOccurredTime() {
        return mOccurredTime;
    }

    public String getEpicenter() {
        return mEpicenter;
    }

    public String getIntensity() {
        return mIntensity;
    }

    public String getDetailSummary(Context context) {
        // Returns null when no detail model is attached, otherwise the detail model's formatted
        // update time.
        return this.mEarthquakeDetailViewModel != null ? this.mEarthquakeDetailViewModel.formatUpdatedTime(context) : null;
    }

    public String getDetailTime() {
        // Returns the detail model's magnitude, or null when there is no detail model.
        return this.mEarthquakeDetailViewModel != null ? this.mEarthquakeDetailViewModel.getMagnitude() : null;
    }

    public String getDetailText() {
        // Returns the detail image URL only when hasDetail holds, so a detail model without an
        // image also gives null.
        return hasDetail() ? mEarthquakeDetailViewModel.getDetailImageUrl() : null;
    }

    public String getId() {
        return mId;
    }

    public DisasterEarthquakeDetailViewModel getDetail() {
        return mEarthquakeDetailViewModel;
    }

    public void setDetail(DisasterEarthquakeDetailViewModel detail) {
        this.mEarthquakeDetailViewModel = detail;
    }
}
