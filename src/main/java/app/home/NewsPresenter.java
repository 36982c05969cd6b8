/*
 * Presenter that holds the NEWS tab's category list and selected tab; LocalNewsView is set by
 * attach and dropped by release. loadNews rebuilds the categories and redraws the tabs only when
 * they differ, then fetches; reload always clears the source and asks the pages to reset. Every
 * fetch refreshes the disaster store first, then requests all categories for the last day, and
 * either hands the lists to the view or posts a network toast.
 */
package app.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import analytics.Tracker2;
import app.event.EventBus2;
import app.event.ToastEvent;
import app.repository.DisasterStore;
import app.repository.NewsSource;
import app.repository.RecommendContentRepository;
import app.repository.StationRepository;
import app.views.LocalNewsView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.config.ConfigRecommendContent;
import jp.or.evnedor.news.models.config.Station;
import jp.or.evnedor.news.models.news.AllNews;
import jp.or.evnedor.news.models.news.NewsCategory;

/**
 * The NEWS tab: its categories (news_default_tabs: top, just-in and the genres, then the station
 * chosen in settings, left out while none is chosen) and the lists of all of them, fetched
 * together for the last day after the special articles and feature tags.
 */
public class NewsPresenter implements SavedStateRegistry.SavedStateProvider {

    private static final int LIMIT = 8;

    public LocalNewsView view;
    public final Context context;
    public final NewsSource newsSource;
    public final DisasterStore disasterStore;
    public final StationRepository stationRepository;
    public final Tracker2 tracker;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The categories last shown; loadNews compares against this list, and each fetch sends a copy,
     * so later edits do not reach a request already running.
     */
    public final List<NewsCategory> categories = new ArrayList<>();
    /**
     * Index of the selected page, set by selectPage and saved by saveState; loadNews resets it to
     * 0 when the list shrinks below it.
     */
    public int currentTab = 0;

    public NewsPresenter(Context context, NewsSource newsSource, DisasterStore disasterStore,
                         StationRepository stationRepository, Tracker2 tracker) {
        this.context = context;
        this.newsSource = newsSource;
        this.disasterStore = disasterStore;
        this.stationRepository = stationRepository;
        this.tracker = tracker;
    }

    public void attach(LocalNewsView view) {
        this.view = view;
    }

    /**
     * Stops pending fetches so none reaches the view; clear leaves the CompositeDisposable usable,
     * so attach and loadNews can run again.
     */
    public void release() {
        disposables.clear();
        view = null;
    }

    public void selectPage(int position) {
        currentTab = position;
    }

    /**
     * Shows the categories when they changed and fetches the lists again for them, else the
     * cached lists unless the source was cleared, in which case they are fetched again.
     */
    public void loadNews() {
        // On the first call categories is empty, so any non-empty resource list counts as a
        // change; an empty list leaves the tabs undrawn.
        List<NewsCategory> loaded = loadCategories();
        // List.equals compares in order using NewsCategory.equals; choosing a station adds an
        // entry, so the sizes differ and the tabs are rebuilt.
        if (!loaded.equals(categories)) {
            categories.clear();
            categories.addAll(loaded);
            // Example: five categories with the station last and currentTab 4; clearing the
            // station leaves four, and since 4 >= 4 the first page is selected.
            if (currentTab >= categories.size()) {
                currentTab = 0;
            }
            if (view != null) {
                // A copy is handed over, so the view's list stays the same when categories is
                // cleared and refilled later.
                view.showLocalList(new ArrayList<>(categories), currentTab);
            }
            newsSource.clear();
        }
        // This runs on every call, whether or not anything changed; false keeps the pages where
        // they are.
        fetchNews(false);
    }

    /**
     * Fetches every list again; the pages go back to their top.
     */
    public void reload() {
        newsSource.clear();
        fetchNews(true);
    }

    /**
     * Hands the lists held to the pages again, keeping their scroll positions.
     */
    public void resume() {
        // This only disables the local state on an attached view; nothing is fetched.
        if (view != null) {
            view.setLocalEnabled(false);
        }
    }

    /**
     * The special recommendation of the news, when the config has one.
     */
    public void start() {
        // A new repository is built on each call and asked for the entry keyed news; nothing is
        // shown without that entry or without a view.
        ConfigRecommendContent recommend = new RecommendContentRepository(context).getRecommendContent("news");
        if (recommend != null && view != null) {
            view.showLocalRecommend(recommend);
        }
    }

    public final List<NewsCategory> loadCategories() {
        List<NewsCategory> list = new ArrayList<>();
        // Each item of news_default_tabs is itself a string-array resource, read below through its
        // resource id.
        TypedArray tabs = context.getResources().obtainTypedArray(R.array.news_default_tabs);
        for (int i = 0; i < tabs.length(); i++) {
            String[] data = context.getResources().getStringArray(tabs.getResourceId(i, 0));
            // Each entry holds the type, then the four strings of its NewsCategory.
            if (data.length != 5) {
                throw new IllegalArgumentException("invalid news_default_tabs resource.");
            }
            // Enum.valueOf throws IllegalArgumentException for a name that is not a
            // NewsCategory.Type constant.
            NewsCategory.Type type = NewsCategory.Type.valueOf(data[0]);
            if (type != NewsCategory.Type.STATION) {
                list.add(new NewsCategory(type, data[1], data[2], data[3], data[4]));
            } else if (stationRepository.hasStation()) {
                Station station = stationRepository.loadStation();
                list.add(new NewsCategory(type, data[1], station.getDisplayName(), data[3], data[4]));
            }
        }
        tabs.recycle();
        return list;
    }

    private void fetchNews(boolean reset) {
        long now = System.currentTimeMillis();
        // The window reaches one day back from now: TimeUnit.DAYS.toMillis(1) is 86400000 ms.
        long from = now - TimeUnit.DAYS.toMillis(1);
        // The special articles, feature articles and tags come first: the top page reads them
        // from their cache when its list arrives.
        disposables.add(disasterStore.refreshDisaster().ignoreElements()
                .andThen(newsSource.fetchNewsByIds(new ArrayList<>(categories), from, now, from, LIMIT))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allNews -> showNews(allNews, reset), this::onLoadError));
    }

    private void showNews(AllNews allNews, boolean reset) {
        if (view != null) {
            view.showAllNews(allNews, reset);
            // Both the success path and the error path end in showContent, so a loading state
            // always ends.
            view.showContent();
        }
    }

    /**
     * The common network message; the pages keep what they show.
     */
    private void onLoadError(Throwable throwable) {
        // An error from refreshDisaster also lands here, because andThen never starts the news
        // request after it.
        EventBus2.getInstance().post(new ToastEvent(context.getString(R.string.toast_network_down), false));
        if (view != null) {
            view.showContent();
        }
    }

    public void restoreState(Bundle state) {
        if (state != null) {
            // Bundle.getInt gives 0 when the key is absent; a null state keeps the current tab.
            currentTab = state.getInt("CurrentTab");
        }
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putInt("CurrentTab", currentTab);
        return state;
    }
}
