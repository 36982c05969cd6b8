/*
 * Collects what a downpour detail screen shows. initialize stores the authorities' name and code
 * and the raw downpour list. Each addDetail appends an item holding a title, the record's trimmed
 * text and its create time reformatted for display. clearDetails empties only the items and leaves
 * the initialize fields, so the same model can be refilled. The model and its items are
 * Serializable and travel together.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.views.SubscriptionView;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.DownpoursDetailInformation;

public class DownpoursDetailViewModel implements Serializable {
    /**
     * TAG is taken from SubscriptionView, not from this class.
     */
    public static final String TAG = SubscriptionView.class.getSimpleName();
    public String mDefaultTitle;
    public String mAuthoritiesName;
    public String mAuthoritiesCode;
    /**
     * A raw list, kept as given and only handed back by getDownpoursList. Serializing the model
     * needs its elements to be serializable too.
     */
    public List mDownpoursList;
    /**
     * Starts empty and grows only through addDetail until clearDetails. The getter hands out this
     * same list, not a copy.
     */
    public List<DownpourDetailItem> mDownpoursDetailInformationList = new ArrayList<>();

    /**
     * The title is formatted from authoritiesName, so changing the name later does not update
     * mDefaultTitle.
     */
    public void initialize(@NonNull Context context, String authoritiesName,
                           String authoritiesCode, List downpoursList) {
        // mDefaultTitle and each later item title use the same string resource, so they read alike
        // while the name is unchanged.
        mDefaultTitle = context.getString(R.string.disaster_downpours_default_title, authoritiesName);
        mAuthoritiesName = authoritiesName;
        mAuthoritiesCode = authoritiesCode;
        mDownpoursList = downpoursList;
    }

    public void addDetail(@NonNull Context context, DownpoursDetailInformation downpoursDetailInformation) {
        // A null record is accepted: the item then has its title but null text and a null time.
        mDownpoursDetailInformationList.add(new DownpourDetailItem(context, downpoursDetailInformation));
    }

    public void clearDetails() {
        mDownpoursDetailInformationList.clear();
    }

    public String getDefaultTitle() {
        return mDefaultTitle;
    }

    public String getAuthoritiesName() {
        return mAuthoritiesName;
    }

    public String getAuthoritiesCode() {
        return mAuthoritiesCode;
    }

    public List getDownpoursList() {
        return mDownpoursList;
    }

    public List<DownpourDetailItem> getDetailList() {
        return mDownpoursDetailInformationList;
    }

    @Override
    public String toString() {
        return "DisasterDownpoursDetailViewModel(mDefaultTitle=" + getDefaultTitle() + ", mAuthoritiesName=" + getAuthoritiesName() + ", mAuthoritiesCode=" + getAuthoritiesCode() + ", mDownpoursList=" + getDownpoursList() + ", mDownpoursDetailInformationList=" + getDetailList() + ")";
    }

    /**
     * This is an inner class, so each item holds a reference to its outer view model, and
     * serializing an item also serializes that outer model.
     */
    public class DownpourDetailItem implements Serializable {
        public String mTitle;
        public String mText;
        public String mTime2;

        public DownpourDetailItem(@NonNull Context context, DownpoursDetailInformation downpoursDetailInformation) {
            // The title uses the outer model's current authorities name, so initialize should run
            // before addDetail.
            mTitle = context.getString(R.string.disaster_downpours_default_title, getAuthoritiesName());
            mTime2 = formatCreateTime(context, downpoursDetailInformation);
            if (downpoursDetailInformation != null) {
                mText = downpoursDetailInformation.getText();
                // Surrounding whitespace is trimmed; a record without text keeps mText null.
                if (mText != null) {
                    mText = mText.trim();
                }
            }
        }

        public String getTitle() {
            return mTitle;
        }

        public String getText() {
            return mText;
        }

        public String getTime2() {
            return mTime2;
        }

        @Nullable
        public final String formatCreateTime(@NonNull Context context, DownpoursDetailInformation downpoursDetailInformation) {
            // Returns null when the info or its create time is missing, or when the time does not
            // parse as "yyyyMMddHHmmss".
            if ((downpoursDetailInformation == null)
                    || (TextUtils.isEmpty(downpoursDetailInformation.getCreateTime()))) {
                return null;
            }

            // The pattern reads year, month, day, hour, minute and second with no separators, in
            // the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            try {
                // parse reads from the start of the string and may leave trailing characters
                // unread. It is lenient by default, so an out-of-range field such as a minute of
                // 75 rolls over into the next hour rather than failing.
                Date date = sdf.parse(downpoursDetailInformation.getCreateTime());
                if (date != null) {
                    long timestamp = date.getTime();

                    // The same instant is printed with the display pattern from resources, in the
                    // same default zone.
                    sdf = new SimpleDateFormat(context.getString(R.string.disaster_warning_time_format), Locale.getDefault());
                    return sdf.format(new Date(timestamp));
                }

            } catch (ParseException ignored) {
            }

            return null;
        }
    }
}
