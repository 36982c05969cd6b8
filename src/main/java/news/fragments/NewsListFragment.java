/*
 * Shows a category list that NewsListPresenter loads and hands back through the ProgramView
 * callback, using NewsAdapter. onCreate reads the arguments and attaches a new presenter.
 * onActivityCreated gives the presenter the news repository and asks it to load the category, and
 * showPrograms fills the adapter and can scroll to the top after layout. setNewsList lets the host
 * push a list through the presenter instead. News clicks are forwarded to the parent
 * NewsContainer.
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

import app.binding.SecondRecyclerBinding;
import app.di.AppGraph;
import app.di.DataComponent;
import app.divider.DualDividerDecoration;
import app.home.NewsListPresenter;
import app.views.ProgramView;

import adapters.NewsAdapter;

import java.util.List;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.NewsCategory;

/**
 * RecyclerView を利用するカテゴリー用 Fragment
 */
public class NewsListFragment extends NewsBaseFragment implements ProgramView, NewsAdapter.OnNewsClickListener {

    /**
     * Callback that runWhenLaidOut fires once, after the next layout pass of the list.
     */
    public interface LayoutCallback {
        void onLaidOut();
    }

    public SecondRecyclerBinding binding;
    public NewsContainer listener;
    public NewsAdapter adapter;
    public boolean roamingEnabled;
    /**
     * Created and attached in onCreate, then detached in onDestroy, so it outlives each view.
     */
    public NewsListPresenter presenter;

    /**
     * Called only through runWhenLaidOut, whose listener has already checked that binding is not
     * null.
     */
    private void scrollToFirst() {
        binding.recycler.scrollToPosition(0);
    }

    /**
     * Fragment のインスタンスを生成します。
     */
    public static NewsListFragment newInstance(NewsCategory category, boolean roamingEnabled,
                                               int pagePosition) {
        NewsListFragment fragment = new NewsListFragment();

        Bundle args = new Bundle();
        args.putSerializable("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_CATEGORY", category);
        args.putBoolean("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_ROAMING_ENABLED", roamingEnabled);
        args.putInt("jp.or.evnedor.news.fragments.news.EXTRA_PAGE_POSITION", pagePosition);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void showPrograms(List programs, boolean resetScroll) {
        // The presenter's result goes unchanged to updateAdapter.
        updateAdapter(programs, resetScroll);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // presenter is created in onCreate, so this runs only if onActivityCreated is called after onCreate; otherwise
        // presenter is still null here.
        super.onActivityCreated(bundle);
        NewsApplication app = (NewsApplication) requireActivity().getApplication();
        // The repository is set before loadNewsList below starts the load for category.
        this.presenter.setRepository(app.getAppGraph().getCoreComponent().getNewsRepository());

        // The listener is taken from the parent fragment, so without a NewsContainer parent clicks
        // are ignored.
        if (getParentFragment() instanceof NewsContainer) {
            listener = (NewsContainer) getParentFragment();
        }

        this.presenter.loadNewsList(category);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle viewArgs = getArguments();
        // These keys are the ones newInstance writes, so a key changed in only one place leaves
        // its field at null, false or 0.
        if (viewArgs != null) {
            this.category = (NewsCategory) viewArgs.getSerializable("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_CATEGORY");
            this.roamingEnabled = viewArgs.getBoolean("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_ROAMING_ENABLED");
            this.pagePosition = viewArgs.getInt("jp.or.evnedor.news.fragments.news.EXTRA_PAGE_POSITION");
        }
        presenter = new NewsListPresenter();
        // The view is attached right after the presenter is created, so results can reach this
        // fragment.
        this.presenter.attachView(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                            ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_list, container, false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addItemDecoration(new DualDividerDecoration(getContext()));

        // The listener removes itself on first layout, so the reset scroll happens once per view;
        // the binding check covers a layout pass after onDestroyView.
        if (this.category.isResetScrollPosition()) {
            binding.recycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding != null) {
                        binding.recycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        NewsListFragment.this.scrollToTop();
                    }
                }
            });
        }

        AppGraph appGraph = ((NewsApplication) requireContext().getApplicationContext()).getAppGraph();
        DataComponent coreComponent = appGraph.getCoreComponent();

        // A new adapter is built for every view, with this fragment as its click listener.
        adapter = new NewsAdapter(requireContext(), appGraph.getCalendarProvider(),
                coreComponent.getRoamingSettingsRepository(), NewsListFragment.this);
        binding.recycler.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting both to null marks that no view exists, which updateAdapter and the layout
        // listeners test for.
        adapter = null;
        binding.unbind();
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Detaching in onDestroy stops the presenter from calling back into a fragment that is no longer
        // in use.
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onNewsClicked(News news) {
        if (listener != null) {
            listener.openNews(news, roamingEnabled, category);
        }
    }

    public final void runWhenLaidOut(LayoutCallback callback) {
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
    public void setNewsList(List<News> list, boolean roamingEnabled, boolean scrollToFirst) {
        StringBuilder log  = new StringBuilder();
        log.append("setNewsList : ");
        log.append(list.toString());
        // The roaming flag is also stored in the arguments, so a fragment recreated from them
        // starts with the latest value.
        this.roamingEnabled = roamingEnabled;
        Bundle args = getArguments();
        if (args != null) {
            args.putBoolean("jp.or.evnedor.news.fragments.news.EXTRA_NEWS_ROAMING_ENABLED", roamingEnabled);
        }

        // The list goes through the presenter's showNews, not straight to the adapter.
        this.presenter.showNews(list, scrollToFirst);
    }

    public final void updateAdapter(List newsList, boolean scrollToFirst) {
        // Without a view the list is skipped. A scroll request then reaches runWhenLaidOut, which
        // does nothing while binding is null.
        if (adapter != null) {
            adapter.setNews(newsList);
        }

        if (scrollToFirst) {
            runWhenLaidOut(this::scrollToFirst);
        }
    }
}
