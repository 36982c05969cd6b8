/*
 * Serializable wrapper holding a list of news items, either given at construction or left unset by
 * the no-argument constructor.
 */
package jp.or.evnedor.news.models.news;

import java.io.Serializable;
import java.util.List;

import lombok.NonNull;

public class NewsList implements Serializable {
    private List<News> mNewsList;

    public NewsList() {
    }

    public NewsList(final List<News> newsList) {
        this.mNewsList = newsList;
    }

    @NonNull
    public List<News> getNewsList() {
        // Returns the list as held; it stays null when the no-argument constructor was used.
        return mNewsList;
    }

    @Override
    public String toString() {
        return "NewsList(mNewsList=" + this.getNewsList() + ")";
    }
}
