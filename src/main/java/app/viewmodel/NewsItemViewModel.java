/*
 * Precomputes display values for one news list row: the title, a formatted publication date, and
 * the image URL stored as the link. It also keeps the current time and roaming state that the
 * recent and video checks use.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;

public class NewsItemViewModel extends BaseObservable implements Serializable {

    /**
     * Thirty-minute window used by isRecent.
     */
    public static final long RECENT_THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    public final News mNews;

    public final String mTitle;

    public final String mLink;

    public long mCurrentTimeMillis;

    public boolean mInRoaming;

    public final String mFormattedDate;

    public NewsItemViewModel(final Context context, final News news, final long currentTimeMillis, final boolean isRoaming) {
        mNews = news;
        mCurrentTimeMillis = currentTimeMillis;
        mInRoaming = isRoaming;

        mTitle = mNews.getTitle();
        // mLink holds the secure image URL, not the article link.
        mLink = mNews.getSecureImageUrl();
        mFormattedDate = formatDate(context);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLink() {
        return mLink;
    }

    public News getNews() {
        return mNews;
    }

    public String getFormattedDate() {
        return mFormattedDate;
    }

    /**
     * Returns an empty string when the publication date is invalid; the pattern comes from
     * resources and uses the default locale.
     */
    public final String formatDate(final Context context) {
        if (mNews.getHasValidPubDate()) {
            final SimpleDateFormat formatter = new SimpleDateFormat(context.getString(R.string.source_date_format), Locale.getDefault());
            return formatter.format(new Date(mNews.getPubDateMillis()));
        }

        final StringBuilder sb = new StringBuilder();
        sb.append("invalid news : ").append(mNews);

        return "";
    }

    public int getIconResId() {
        return R.drawable.src_icon_nhk;
    }

    public int getPlaceholderResId() {
        return R.drawable.src_icon_nhk;
    }

    /**
     * With now at 3,600,000 ms, any publication time of 1,800,000 ms or later counts as recent,
     * including times ahead of now.
     */
    public boolean isRecent() {
        return mCurrentTimeMillis - RECENT_THRESHOLD_MILLIS
                <= mNews.getPubDateMillis();
    }

    /**
     * When roaming only video articles count; otherwise any non-empty video name does.
     */
    public boolean hasVideo() {
        final boolean isVideoAvailable = !TextUtils.isEmpty(mNews.getVideoName());

        return mInRoaming ? mNews.isVideoArticle() : isVideoAvailable;
    }

}
