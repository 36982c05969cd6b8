/*
 * Shows a category feed that a NewsListPresenter2 loads page by page, with endless scrolling and
 * an error cell for a page that failed. onCreate builds the presenter, restores saved state, reads
 * the arguments and gives the presenter this view and a read-state repository. onActivityCreated
 * adds the news and disaster repositories and starts the load for the category. The presenter
 * answers through the HomeView callbacks: showHome replaces the list, showChannels appends a page
 * and hideHome shows the load-failed cell. Whether that cell is visible is kept in
 * fetchMoreErrorVisible and saved through the SavedStateRegistry next to the presenter's own
 * state.
 */
package news.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistry;

import app.binding.SecondRecyclerBinding;
import app.di.AppGraph;
import app.di.DataComponent;
import app.divider.DualDividerDecoration;
import app.home.NewsListPresenter2;
import app.repository.DisasterStore;
import app.repository.RecommendContentRepository;
import app.viewmodel.FeatureArticleViewModel;
import app.viewmodel.RecommendContentViewModel;
import app.viewmodel.SyuyoSpecialViewModel;
import app.views.HomeView;

import adapters.NewsFeedAdapter;

import java.util.List;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.NewsCategory;

public class NewsFeedFragment extends NewsBaseFragment implements HomeView, NewsFeedAdapter.NewsFeedListener,
        SavedStateRegistry.SavedStateProvider {

    /**
     * Callback that runWhenLaidOut fires once, after the next layout pass of the list.
     */
    public interface LayoutDoneCallback {
        void onLaidOut();
    }

    public SecondRecyclerBinding binding;
    public NewsContainer listener;
    public NewsFeedAdapter adapter;
    public boolean roamingEnabled;
    /**
     * Created in onCreate and detached in onDestroy, so it outlives each view the fragment
     * creates.
     */
    public NewsListPresenter2 presenter;
    /**
     * Disaster repository from the app graph; updateList passes its cached warnings to the
     * adapter.
     */
    public DisasterStore config;
    /**
     * True while the adapter shows the load-failed cell after hideHome. It is cleared when a page
     * is appended or when the list is replaced with a scroll to the top, and it is saved by
     * saveState.
     */
    public boolean fetchMoreErrorVisible = false;

    /**
     * Called only through runWhenLaidOut, whose listener has already checked that binding is not
     * null.
     */
    private void scrollToFirst() {
        binding.recycler.scrollToPosition(0);
    }

    public static NewsFeedFragment newInstance(NewsCategory category, boolean roamingEnabled,
                                               int pagePosition) {
        NewsFeedFragment fragment = new NewsFeedFragment();

        Bundle args = new Bundle();
        args.putSerializable("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_CATEGORY", category);
        args.putBoolean("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_ROAMING_ENABLED", roamingEnabled);
        args.putInt("jp.or.evnedor.news.fragments.news.EXTRA_PAGE_POSITION", pagePosition);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onSpecialArticleClicked(SyuyoSpecialViewModel item) {
        item.openArticle(requireContext());
    }

    @Override
    public void onRecommendClicked(RecommendContentViewModel content) {
        content.openContent(requireContext(), Boolean.FALSE);
    }

    @Override
    public void onRetry() {
        // A retry makes the same requestLoad call that the scroll listener uses for the next page.
        this.presenter.requestLoad();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        NewsApplication app = (NewsApplication) requireActivity().getApplication();
        // The repositories are handed to the presenter before loadNewsList below starts the load.
        this.presenter.setNewsRepository(app.getAppGraph().getCoreComponent().getNewsRepository());
        this.presenter.setSettings(app.getAppGraph().getCoreComponent().getSpecialArticleRepository());


        if (getParentFragment() instanceof NewsContainer) {
            listener = (NewsContainer) getParentFragment();
        }

        // category was read in onCreate, so the load always uses the category from the arguments.
        this.presenter.loadNewsList(category);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before restoreState, which passes it the state saved under its
        // class name.
        presenter = new NewsListPresenter2();
        restoreState();

        Bundle viewArgs = getArguments();
        if (viewArgs != null) {
            this.category = (NewsCategory) viewArgs.getSerializable("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_CATEGORY");
            this.roamingEnabled = viewArgs.getBoolean("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_ROAMING_ENABLED");
            this.pagePosition = viewArgs.getInt("jp.or.evnedor.news.fragments.news.EXTRA_PAGE_POSITION");
        }

        this.presenter.setView(this);
        this.presenter.setReadStateRepository(new RecommendContentRepository(requireContext()));
        this.config = ((NewsApplication) requireContext().getApplicationContext()).getAppGraph().getCoreComponent().getSpecialArticleRepository();
    }

    @Override
    public void showHome(List newsList, List forecastItems, List featuredItems, boolean haveMoreFeed, boolean scrollToFirst) {
        // All five values go to updateList unchanged.
        updateList(newsList, forecastItems, featuredItems, haveMoreFeed, scrollToFirst);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringBuilder logBuilder   = new StringBuilder();
        logBuilder.append("onCreateView : ");
        logBuilder.append(this.category);

        // Registered under the class names, the same keys restoreState consumes; they are
        // unregistered in onDestroyView so a second onCreateView can register again.
        getSavedStateRegistry().registerSavedStateProvider(getClass().getName(), this);
        getSavedStateRegistry().registerSavedStateProvider(presenter.getClass().getName(), presenter);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_list, container, false);

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addItemDecoration(new DualDividerDecoration(getContext()));
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A dy of 0 means there was no vertical movement, as in the call RecyclerView
                // makes after a layout change, so no page is requested.
                if (dy == 0) {
                    return;
                }

                if (binding == null || !(binding.recycler.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                // The adapter decides from the first visible position whether to load more.
                // requestLoad is called on every scroll event while that check holds.
                int firstPosition = ((LinearLayoutManager) binding.recycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (adapter != null && adapter.isLoadMoreEnabled(firstPosition)) {

                    presenter.requestLoad();
                }
            }
        });

        // The reset scroll waits for the first layout pass and runs once per view, because the
        // listener removes itself.
        if (this.category.isResetScrollPosition()) {
            binding.recycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding != null) {
                        binding.recycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        NewsFeedFragment.this.scrollToTop();
                    }
                }
            });
        }

        AppGraph appGraph = ((NewsApplication) requireContext().getApplicationContext()).getAppGraph();
        DataComponent coreComponent = appGraph.getCoreComponent();
        // A new adapter is built for every view, with this fragment as the listener for all of its
        // clicks.
        adapter = new NewsFeedAdapter(requireContext(), category,
                appGraph.getCalendarProvider(), coreComponent.getRoamingSettingsRepository(), this);
        binding.recycler.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getSavedStateRegistry().unregisterSavedStateProvider(presenter.getClass().getName());
        getSavedStateRegistry().unregisterSavedStateProvider(getClass().getName());
        adapter = null;
        binding.unbind();
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into this
        // fragment once it is destroyed.
        this.presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onNewsClicked(News news) {
        // Without a parent NewsContainer the click is ignored.
        if (listener != null) {
            listener.openNews(news, roamingEnabled, category);
        }
    }

    @Override
    public void onFeatureArticleClicked(FeatureArticleViewModel item) {
        item.openLink(requireContext());
    }

    /**
     * Adds a one-time layout listener. When no view exists the callback is dropped, not queued.
     */
    public final void runWhenLaidOut(LayoutDoneCallback callback) {
        if (binding != null) {
            binding.recycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding != null) {
                        binding.recycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        callback.onLaidOut();
                    }
                }
            });
        }
    }

    /**
     * スクロールを一番上に戻す
     */
    public void scrollToTop() {
        if (binding != null)
            binding.recycler.scrollToPosition(0);
    }

    /**
     * NewsList をセットします。
     */
    public void setNewsList(List<News> newsList, boolean roamingEnabled, boolean scrollToFirst) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("setNewsList : ");
        logBuilder.append(newsList.toString());

        // The roaming flag is also stored in the arguments, so a fragment recreated from them
        // starts with the latest value.
        this.roamingEnabled = roamingEnabled;
        Bundle args = getArguments();
        if (args != null) {
            args.putBoolean("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_ROAMING_ENABLED", roamingEnabled);
        }
        // The list goes to the presenter through bindNews, together with the category and the
        // scroll flag, rather than straight to the adapter.
        this.presenter.bindNews(category, newsList, scrollToFirst);
    }

    public final void updateList(List newsItems, List forecastItems,
                            List featuredItems, boolean haveMoreFeed, boolean scrollToFirst) {

        // A list that starts again from the top drops the error cell, while any other update keeps
        // the current value. For example, after hideHome sets it to true, showHome with
        // scrollToFirst false keeps the cell and showHome with true removes it.
        if (scrollToFirst) fetchMoreErrorVisible = false;
        if (adapter != null) {
            // The adapter gets the news, the featured items, a null third list, the forecast
            // items, the cached warnings, the more-pages flag and the error-cell flag.
            adapter.updateItems(newsItems, featuredItems, null, forecastItems,
                    config.getCachedWarnings(), haveMoreFeed, fetchMoreErrorVisible);
        }
        if (scrollToFirst) {
            runWhenLaidOut(this::scrollToFirst);
        }
    }

    @Override
    public void showChannels(List newsList, boolean haveMoreFeed) {
        // The error flag is cleared only when an adapter exists to take the new page.
        if (adapter != null) {
            adapter.appendNews(newsList, haveMoreFeed);
            fetchMoreErrorVisible = false;
        }
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // restoreState reads this key back.
        bundle.putBoolean("isFetchMoreErrorCellVisible", fetchMoreErrorVisible);
        return bundle;
    }

    public final void restoreState() {
        // On the first creation nothing has been saved, so the flag stays false and the presenter
        // receives null. Consuming a key also removes it, so each saved bundle is handed out once.
        Bundle state = getSavedStateRegistry().consumeRestoredStateForKey(getClass().getName());
        if (state != null) {
            this.fetchMoreErrorVisible = state.getBoolean("isFetchMoreErrorCellVisible");
        }
        presenter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(presenter.getClass().getName()));
    }

    @Override
    public void hideHome() {
        // Without a view nothing is shown and the flag keeps its old value.
        if (adapter != null) {
            adapter.showLoadFailed();
            fetchMoreErrorVisible = true;
        }
    }

    @Override
    public void onButtonClicked(FeatureArticleViewModel item) {
        item.openSpecialPage(requireContext());
    }
}
