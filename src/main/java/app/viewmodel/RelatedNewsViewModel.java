/*
 * Display state for one related-news entry. The constructor precomputes the title, image URL, a
 * formatted date and an absolute URL from a RelationNewsItem. The item's type string decides the
 * date format, how the URL is completed and whether the entry can be opened. openLink hands the
 * precomputed URL to UrlLauncher.
 */
package app.viewmodel;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.UrlLauncher;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.RelationNewsItem;

public class RelatedNewsViewModel implements Serializable {

    public final RelationNewsItem relationNewsItem;

    @Nullable
    public final String dateText;

    @Nullable
    public final String title;

    public final String imageUrl;

    public final String url;

    public final Boolean webview;

    public RelatedNewsViewModel(@NonNull Context context,
                                @NonNull RelationNewsItem item) {
        super();
        // The item must be assigned first, because formatDate and buildUrl both read it during
        // construction.
        this.relationNewsItem = item;
        this.title = item.getTitle();
        this.imageUrl = item.getImageUrl();
        this.dateText = formatDate(context);
        this.url = buildUrl();
        // Only the string "1" sets webview to true; every other value gives false.
        this.webview = item.getWebview().equals("1") ? true : false;
    }

    /**
     * Items that are not type "1" get an empty string rather than null. Type "1" formats
     * getDateTime as epoch milliseconds, using the app's date pattern resource and the default
     * locale.
     */
    @Nullable
    public final String formatDate(@NonNull Context context) {

        if (!"1".equals(relationNewsItem.getType())) {
            return "";
        }

        final SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.format_date_yyyymmddhhmm), Locale.getDefault());
        return format.format(new Date(relationNewsItem.getDateTime()));
    }

    public final String buildUrl() {
        if(relationNewsItem.getType().equals("1")){
            if (!relationNewsItem.getLink().startsWith("https:")) {
                return "https://www3.news-site.example/news/" + relationNewsItem.getLink();
            }
        }else{
            if (!relationNewsItem.getLink().startsWith("https:")) {
                if (relationNewsItem.getLink().startsWith("//")) {
                    return "https:" + relationNewsItem.getLink();
                } else {
                    new StringBuilder()
                            .append("unknown link url format. link=")
                            .append(relationNewsItem.getLink());
                }
            }
        }
        return relationNewsItem.getLink();
    }

    @Nullable
    public String getDateText() {
        return this.dateText;
    }

    @DrawableRes
    public int getImageResId() {
        return R.drawable.newsarticle_rss_notag;
    }

    @NonNull
    public String getImageUrl() {
        return this.imageUrl;
    }

    @NonNull
    public News toNews(){
        return relationNewsItem.toNews();
    }

    @DrawableRes
    public int getIconResId() {
        return R.drawable.newsarticle_rss_notag;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public Boolean getWebview() {
        return this.webview;
    }

    /**
     * Opens the URL built at construction, not the raw link, with a fixed set of launcher flags.
     */
    public void openLink(@NonNull final Context context) {
        UrlLauncher.openUrl(
                context, url, null,
                false, true,
                false, true);
    }

    /**
     * Types "2", "3" and "4" are always openable, and type "1" only when its webview flag is true.
     * Any other type is not openable.
     */
    public Boolean isOpenable(){
        return (relationNewsItem.getType().equals("1") && this.getWebview())
                || relationNewsItem.getType().equals("2")
                || relationNewsItem.getType().equals("3")
                || relationNewsItem.getType().equals("4");
    }
}
