/*
 * Supplies a HomeView with news items for a NewsCategory. loadNewsList shows cached items at once
 * and works out whether more can be loaded. requestLoad pushes the category into a subject
 * debounced by one second, after which fetchNews asks for a page of 20 and onNewsLoaded shows it,
 * turning hasMore off when fewer than 20 come back. The category and hasMore survive recreation
 * through SavedStateRegistry. The news source, settings and read-state store come in through
 * setters.
 */
package app.home;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.models.news.NewsCategory;

import app.repository.DisasterStore;
import app.repository.NewsSource;
import app.repository.RecommendContentStore;

import app.views.HomeView;

import app.weather.NewsCache;

public class NewsListPresenter2 implements SavedStateRegistry.SavedStateProvider {
    public HomeView view;

    public NewsSource newsRepository;
    public DisasterStore settings;
    public RecommendContentStore readStateRepository;

    public NewsCategory category;
    public boolean hasMore = true;
    /**
     * Every requestLoad goes through this subject, so a burst of calls within one second leads to
     * a single fetch.
     */
    public io.reactivex.subjects.PublishSubject<NewsCategory> categorySubject = io.reactivex.subjects.PublishSubject.create();

    public NewsListPresenter2() {
        setupDebounce();
    }

    private void onNewsError(Throwable throwable) {
        if (view != null) {
            view.hideHome();
        }
    }

    private void onNewsLoaded(List channelEaches) {
        if (view != null) {
            // A short page means the end has been reached; hasMore stays false until bindNews
            // recalculates it.
            if (channelEaches.size() < 20) {
                hasMore = false;
            }
            view.showChannels(channelEaches, hasMore);
        }
    }

    private static void onLoadFinished() {

    }

    private void fetchNews(NewsCategory selected) {
        // Asks for the page of the stored category field with a size of 20, and passes 500 on as
        // is. Results come back on the main thread.
        newsRepository.fetchNewsPage(category, 20, 500)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onNewsLoaded,
                        this::onNewsError,
                        NewsListPresenter2::onLoadFinished);
    }

    public void setView(HomeView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void requestLoad() {
        categorySubject.onNext(category);
    }

    /**
     * Called by the constructor; each call adds another subscriber, and each subscriber fetches on
     * its own.
     */
    public final void setupDebounce() {
        categorySubject.debounce(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::fetchNews);
    }

    public void loadNewsList(NewsCategory category) {
        new StringBuilder().append("loadNewsList : ").append(category.getName());
        NewsCache newsCache = newsRepository.fetchCategory(category);
        // With no cache entry the view gets an empty list.
        List channelEaches = newsCache != null ? newsCache.getItems() : new ArrayList<>();
        bindNews(category, channelEaches, category.isResetScrollPosition());
        // The reset-scroll flag applies to one bind only.
        category.setResetScrollPosition(false);
    }

    public void restoreState(Bundle state) {
        if (state != null) {
            hasMore = state.getBoolean("IsEnabledReadMore");
            category = (NewsCategory) state.getSerializable("NewsCategory");
        }
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putBoolean("IsEnabledReadMore", hasMore);
        state.putSerializable("NewsCategory", category);
        return state;
    }

    public void bindNews(NewsCategory category, List channelEaches, boolean resetPosition) {
        this.category = category;
        // True when the count minus 8 is a multiple of 20. Example: 28 or 8 gives true, 30 gives
        // false, and 0 gives false because Java's % keeps the sign (−8).
        this.hasMore = ((channelEaches.size() - 8) % 20) == 0;
        // view, settings and readStateRepository must be set before this runs.
        view.showHome(channelEaches, settings.getCachedAreas(), this.readStateRepository.getRecommendContents(this.category.getGlobalType(), this.category.getLocalType()), hasMore, resetPosition);
    }

    public void setNewsRepository(NewsSource newsRepository) {
        this.newsRepository = newsRepository;
    }

    public void setReadStateRepository(RecommendContentStore readStateRepository) {
        this.readStateRepository = readStateRepository;
    }

    public void setSettings(DisasterStore settings) {
        this.settings = settings;
    }
}
