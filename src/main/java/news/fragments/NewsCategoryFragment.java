/*
 * Shows one news category from data already held in the news repository's cache, without loading
 * anything itself. newInstance stores the category, roaming flag and page position in the
 * arguments. onCreate reads them back and looks up the repository. onCreateView builds the list
 * and fills it from the cache, and setNewsList or updateViews let the host push a newer list
 * later. Each fill merges the news with recommended content and cached disaster data from the app
 * graph. News clicks go to the parent NewsContainer found in onActivityCreated, while other clicks
 * open their target directly.
 */
package news.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SecondRecyclerBinding;
import app.di.AppGraph;
import app.di.DataComponent;
import app.divider.DualDividerDecoration;
import app.repository.DisasterStore;
import app.repository.NewsSource;
import app.repository.RecommendContentRepository;
import app.repository.RecommendContentStore;
import app.viewmodel.FeatureArticleViewModel;
import app.viewmodel.RecommendContentViewModel;
import app.viewmodel.SyuyoSpecialViewModel;
import app.weather.NewsCache;

import adapters.NewsFeedAdapter;

import java.util.List;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.NewsCategory;

/**
 * キャッシュ済みのニュースを表示するカテゴリー用 Fragment
 */
public class NewsCategoryFragment extends NewsBaseFragment implements NewsFeedAdapter.NewsFeedListener {
    /**
     * binding and adapter exist only between onCreateView and onDestroyView, where both are set
     * back to null, so the methods that use them check for null first.
     */
    public SecondRecyclerBinding binding;
    /**
     * Parent fragment that receives news clicks; it stays null when the parent is not a
     * NewsContainer, and onNewsClicked then ignores the click.
     */
    public NewsContainer listener;
    public NewsFeedAdapter adapter;
    /**
     * Copied from the arguments in onCreate and replaced by setNewsList, which also writes the new
     * value back into the arguments.
     */
    public boolean roamingEnabled;
    /**
     * Set in onCreate from the app graph; onCreateView reads this category's cache from it.
     */
    public NewsSource sectionSource;

    /**
     * Fragment のインスタンスを生成します。
     */
    public static NewsCategoryFragment newInstance(NewsCategory category, boolean roamingEnabled,
                                                   int pagePosition) {
        NewsCategoryFragment fragment = new NewsCategoryFragment();

        // These three keys are the ones onCreate reads back, so a key changed in only one place
        // leaves its field at null, false or 0.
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
    public void onRetry() {

    }

    @Override
    public void onRecommendClicked(RecommendContentViewModel content) {
        content.openContent(requireContext(), Boolean.FALSE);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The listener is taken from the parent fragment, not the activity, so a fragment placed
        // directly in an activity keeps a null listener.
        if (getParentFragment() instanceof NewsContainer) {
            listener = (NewsContainer) getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments are expected to come from newInstance, because onCreateView dereferences
        // category without a null check.
        if (args != null) {
            this.category = (NewsCategory) args.getSerializable("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_CATEGORY");
            this.roamingEnabled = args.getBoolean("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_ROAMING_ENABLED");
            this.pagePosition = args.getInt("jp.or.evnedor.news.fragments.news.EXTRA_PAGE_POSITION");
        }

        this.sectionSource = ((NewsApplication) requireActivity().getApplication())
                .getAppGraph().getCoreComponent().getNewsRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_list, container, false);

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addItemDecoration(new DualDividerDecoration(getContext()));

        // The scroll to the top is put off until the first layout pass. The listener removes
        // itself so it fires once per view, and the binding check skips a pass that arrives after
        // onDestroyView.
        if (this.category.isResetScrollPosition()) {
            binding.recycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding != null) {
                        binding.recycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        NewsCategoryFragment.this.scrollToTop();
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

        // With no cache the list stays empty until setNewsList is called. Otherwise it is filled
        // at once, and the category's reset flag decides whether it also scrolls up.
        NewsCache cache = sectionSource.fetchCategory(category);
        if (cache != null) {
            updateViews(cache.getNewsList(), category.isResetScrollPosition());
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        // Setting binding to null here is what the null checks in the layout listeners and in
        // scrollToTop test for once the view is gone.
        binding.unbind();
        binding = null;
    }

    @Override
    public void onNewsClicked(News news) {
        if (listener != null) {
            listener.openNews(news, roamingEnabled, category);
        }
    }

    @Override
    public void onFeatureArticleClicked(FeatureArticleViewModel item) {
        item.openLink(requireContext());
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
    public void setNewsList(List<News> newsList, boolean roamingEnabled, boolean resetScroll) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("setNewsList : ");
        logBuilder.append(newsList.toString());

        // The new roaming flag is also stored in the arguments, so a fragment recreated from them
        // starts with the latest value.
        this.roamingEnabled = roamingEnabled;
        Bundle args = getArguments();
        if (args != null) {
            args.putBoolean("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_ROAMING_ENABLED", roamingEnabled);
        }
        updateViews(newsList, resetScroll);
    }

    /**
     * When no view exists the adapter is null and the list is skipped, but the scroll request and
     * the clearing of the reset flag still run.
     */
    public final void updateViews(List<News> newsList, boolean resetScroll) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("updateViews : ");
        logBuilder.append(resetScroll);

        if (adapter != null) {

            // Recommended contents are picked by the category's global and local type, and the
            // earthquakes, areas and warnings come from the disaster repository's cache.
            RecommendContentStore recommendContentRepository = new RecommendContentRepository(requireContext());
            DisasterStore disasterRepository = ((NewsApplication) requireContext().getApplicationContext())
                    .getAppGraph().getCoreComponent().getSpecialArticleRepository();
            adapter.setItems(newsList,
                    recommendContentRepository.getRecommendContents(category.getGlobalType(), category.getLocalType())
                    , disasterRepository.getCachedEarthquakes()
                    , disasterRepository.getCachedAreas()
                    , disasterRepository.getCachedWarnings(), false);
        }

        // The scroll waits for the next layout pass so that it runs after the adapter's new items
        // have been laid out. Without a view the request is dropped.
        if (resetScroll) {
            if (binding != null) {
                binding.recycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (binding != null) {
                            binding.recycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            binding.recycler.scrollToPosition(0);
                        }
                    }
                });
            }
        }

        // Clearing the flag means a later onCreateView in this fragment does not schedule the
        // reset scroll again.
        category.setResetScrollPosition(false);
    }

    @Override
    public void onButtonClicked(FeatureArticleViewModel item) {
        item.openSpecialPage(requireContext());
    }
}
