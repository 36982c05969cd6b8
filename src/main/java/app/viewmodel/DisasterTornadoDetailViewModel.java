/*
 * Holds the header data for a tornado detail screen and an ordered list of text entries for one
 * authority. init stores the authority name and code, the two tornado lists and a default title.
 * addDetail then wraps each detail record in a TornadoDetailItem, whose title reads the authority
 * name from the enclosing instance. init therefore has to run before addDetail for the titles to
 * contain the name, and clearDetails empties the entries so a new set can be added.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.Tornado;
import jp.or.evnedor.news.models.disaster.TornadoDetailInformation;

public class DisasterTornadoDetailViewModel implements Serializable {
    public String mDefaultTitle;
    public String mAuthoritiesCode;
    public String mAuthoritiesName;
    /**
     * Starts empty and grows only through addDetail, in the order of the calls.
     */
    public List<TornadoDetailItem> mTornadoDetailInformationList = new ArrayList<>();
    public List<Tornado> mTornadoList;
    public List<Tornado> mTornadoOccurredList;

    /**
     * A non-static inner class, so each item can reach its enclosing model's authority name while
     * its title is built.
     */
    public class TornadoDetailItem implements Serializable {
        public String mTitle;
        public String mOccurredTime;
        public String mText;

        public TornadoDetailItem(Context context, boolean includeDetail, TornadoDetailInformation item) {
            // includeDetail selects the prefixed title format; otherwise the same default-title
            // format that init uses is applied. Both formats take the authority name, which is
            // null if init has not run yet.
            mTitle = includeDetail ?
                    context.getString(R.string.tornado_detail_with_pref_title_prefix, DisasterTornadoDetailViewModel.this.getAuthoritiesName()) :
                    context.getString(R.string.tornado_detail_default_title, DisasterTornadoDetailViewModel.this.getAuthoritiesName());

            mOccurredTime = formatCreateTime(context, item);

            // A null record leaves mText null. Otherwise the text is trimmed of surrounding
            // whitespace, and a null text stays null.
            if (item != null) {
                mText = item.getText();

                if (mText != null) {
                    mText = mText.trim();
                }
            }
        }

        /**
         * Parses the record's creation time with the pattern yyyyMMddHHmmss and formats it again
         * with the localized output pattern. A null record, an empty time or a string that fails
         * to parse all give null.
         */
        public final String formatCreateTime(Context context, TornadoDetailInformation item) {
            if (item == null || TextUtils.isEmpty(item.getCreateTime())) {
                return null;
            }

            // SimpleDateFormat instances are not thread-safe, so a new one is created on every
            // call instead of sharing one.
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

            try {
                Date parsed = inFormat.parse(item.getCreateTime());
                SimpleDateFormat outFormat = new SimpleDateFormat(context.getString(R.string.format_created_date_time), Locale.getDefault());

                return outFormat.format(new Date(parsed.getTime()));
            } catch (ParseException ignored) {
            }

            return null;
        }

        // getter / setter impl-------------------------------------------------------------------------------------------------------------------------
        public String getText() {
            return mText;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getOccurredTime() {
            return mOccurredTime;
        }
    }

    /**
     * Must be called before addDetail. Stores the given lists as passed and builds mDefaultTitle
     * from the authority name.
     */
    public void init(Context context,
                     String authoritiesName,
                     String authiritiesCode,
                     List<Tornado> tornadoList,
                     List<Tornado> tornadoOccurredList) {
        mDefaultTitle = context.getString(R.string.tornado_detail_default_title, authoritiesName);
        mAuthoritiesName = authoritiesName;
        mAuthoritiesCode = authiritiesCode;
        mTornadoList = tornadoList;
        mTornadoOccurredList = tornadoOccurredList;
    }

    public void addDetail(Context context, boolean includePref, TornadoDetailInformation item) {
        mTornadoDetailInformationList.add(new TornadoDetailItem(context, includePref, item));
    }

    public void clearDetails() {
        // Removes only the detail entries; the header fields and both tornado lists keep their
        // values.
        mTornadoDetailInformationList.clear();
    }

    // override impl--------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        return "DisasterTornadoDetailViewModel(mDefaultTitle=" + this.getDefaultTitle() + ", mAuthoritiesCode=" + this.getAuthoritiesCode() + ", mAuthoritiesName=" + this.getAuthoritiesName() + ", mTornadoList=" + this.getTornadoList() + ", mTornadoOccurredList=" + this.getTornadoOccurredList() + ", mTornadoDetailInformationList=" + this.getDetails() + ")";
    }

    // property impl--------------------------------------------------------------------------------------------------------------------------------
    public String getAuthoritiesName() {
        return mAuthoritiesName;
    }

    public String getDefaultTitle() {
        return mDefaultTitle;
    }

    public String getAuthoritiesCode() {
        return mAuthoritiesCode;
    }

    public List<Tornado> getTornadoList() {
        return mTornadoList;
    }

    public List<Tornado> getTornadoOccurredList() {
        return mTornadoOccurredList;
    }

    public List<TornadoDetailItem> getDetails() {
        return mTornadoDetailInformationList;
    }
}
