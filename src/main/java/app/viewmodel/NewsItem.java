/*
 * Wraps one News item for a list row, copying two of its strings into fields and keeping the News
 * itself. hasTitle is true only when the secure image URL is non-null and non-empty.
 */
package app.viewmodel;

import jp.or.evnedor.news.api.response.News;

public final class NewsItem {

    public final News news;
    public final String title;
    public final String time;
    public final boolean hasTitle;


    public NewsItem(News news) {
        this.news = news;
        title = news.getSecureImageUrl();
        time = news.getTitle();
        CharSequence imageUrl = news.getSecureImageUrl();
        hasTitle = !(imageUrl == null || imageUrl.length() == 0);
    }


    public final boolean hasTitle() {
        return hasTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final News getNews() {
        return news;
    }

    public final String getTime() {
        return time;
    }

}
