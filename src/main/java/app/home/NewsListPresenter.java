/*
 * Shows the cached news for a category, read synchronously from the NewsSource. The category's
 * reset-scroll flag is cleared after display, so a scroll reset applies only once. `setRepository`
 * and `attachView` must be called before `loadNewsList`, because both fields are used without null
 * checks.
 */
package app.home;

import app.repository.NewsSource;

import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.NewsCategory;

import app.views.ProgramView;

import app.weather.NewsCache;

public class NewsListPresenter {
    public ProgramView view;
    public NewsSource repository;

    public void attachView(final ProgramView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadNewsList(final NewsCategory category) {

        new StringBuilder()
                .append("loadNewsList : ")
                .append(category.getName());
        NewsCache news = this.repository.fetchCategory(category);
        // A null cache shows an empty list rather than failing.
        List<News> newsList = news != null ? news.getNews() : new ArrayList<>();
        showNews(newsList, category.isResetScrollPosition());
        // The flag is cleared only after `showNews`, so the view still receives its original
        // value.
        category.setResetScrollPosition(false);
    }

    public void showNews(List<News> newsList, boolean resetScrollPosition) {
        this.view.showPrograms(newsList, resetScrollPosition);
    }

    public void setRepository(final NewsSource repository) {
        this.repository = repository;
    }
}
