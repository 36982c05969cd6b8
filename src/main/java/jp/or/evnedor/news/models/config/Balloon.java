/*
 * Describes one balloon notice bound from JSON through Moshi field names. It keeps the start, end
 * and update times as raw strings and turns them into epoch milliseconds only when a getter asks.
 * Every time getter goes through parseDatetime, so a missing or malformed time reads as 0 instead
 * of throwing. getUniqueId joins the id with the raw update time, so the same id with a new update
 * time gives a different key.
 */
package jp.or.evnedor.news.models.config;

import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Balloon implements Serializable {

    private static final String TAG = "Balloon";
    /**
     * Fourteen digits with no separators: year, month, day, hour, minute and second.
     */
    private static final String DATE_TIME_FORMAT = "yyyyMMddHHmmss";

    @Json(name = "id")
    private final String mId;

    @Json(name = "start")
    private final String mStartDatetime;

    @Json(name = "end")
    private final String mEndDatetime;

    @Json(name = "global_type")
    private final String mGlobalType;

    @Json(name = "title")
    private final String mTitle;

    @Json(name = "color")
    private final String mColorType;

    @Json(name = "icon")
    private final boolean mIsIconVisible;

    @Json(name = "updated_time")
    private final String mUpdatedTime;

    public Balloon(String id, String startDatetime, String endDatetime, String globalType, String title, String colorType, boolean isIconVisible, String mUpdatedTime) {
        mId = id;
        mStartDatetime = startDatetime;
        mEndDatetime = endDatetime;
        mGlobalType = globalType;
        mTitle = title;
        mColorType = colorType;
        mIsIconVisible = isIconVisible;
        this.mUpdatedTime = mUpdatedTime;
    }

    /**
     * Returns 0 for null, empty or unparseable input. A new SimpleDateFormat is built on each
     * call, so no formatter state is shared between callers. It uses the device's default locale
     * and time zone, so the same string can map to different milliseconds on devices set to
     * different zones.
     */
    private long parseDatetime(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault());
                return sdf.parse(value).getTime();
            } catch (ParseException error) {
                return 0;
            }
        }

        return 0;
    }

    public String getColorType() {
        return mColorType;
    }

    public long getEndDatetime() {
        return parseDatetime(mEndDatetime);
    }

    public String getGlobalType() {
        return mGlobalType;
    }

    public long getStartDatetime() {
        return parseDatetime(mStartDatetime);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUniqueId() {
        // Uses the raw strings, not parsed times; for id "a1" and update time "x" the result is
        // "a1_x", and a null part prints as "null".
        return String.format("%s_%s", mId, mUpdatedTime);
    }

    public long getUpdatedTime() {
        return parseDatetime(mUpdatedTime);
    }

    public boolean isIconVisible() {
        return mIsIconVisible;
    }

    @Override
    public String toString() {
        return "Balloon("
                + "mId=" + mId
                + ", mStartDatetime=" + getStartDatetime()
                + ", mEndDatetime=" + getEndDatetime()
                + ", mGlobalType=" + getGlobalType()
                + ", mTitle=" + getTitle()
                + ", mColorType=" + getColorType()
                + ", mIsIconVisible=" + isIconVisible()
                + ", mUpdatedTime=" + getUpdatedTime()
                + ")";
    }
}
