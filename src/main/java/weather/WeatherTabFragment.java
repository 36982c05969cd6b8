/*
 * Builds the weather screen: a ViewPager whose pages follow a category list supplied by
 * WeatherTabPresenter, with a child back stack of header fragments that can sit over the pager.
 * onAttach creates the presenter and stateRestorer, and attaches this fragment as the presenter's
 * view. onCreate then restores saved state, and onCreateView registers saved-state providers and
 * builds the nested WeatherPagerAdapter. Presenter callbacks such as showPage, showHeader and
 * showArticle push data into the adapter. The adapter reaches live page fragments through weak
 * references keyed by page position and updates them in place. Full-screen video mode hides the
 * tab strip and locks horizontal paging, and its flag survives recreation through the
 * SavedStateRegistry. Location events are observed only between onStart and onStop.
 */
package weather;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.savedstate.SavedStateRegistry;
import androidx.viewpager.widget.ViewPager;

import app.binding.TabPagerBaseBinding;
import app.di.AppGraph;
import app.di.DataComponent;
import app.disaster.ui.BaseDisasterFragment;
import app.disaster.ui.TyphoonDetailFragment;
import app.event.EventBus2;
import app.event.LocationEvent;
import app.home.WeatherTabPresenter;
import app.repository.AreaRepository;
import app.repository.RecentItemsSource;
import app.util.AutoRefreshManager;
import app.util.FragmentBackStack;
import app.viewmodel.DisasterTyphoonViewModel;
import app.viewmodel.Toggle;
import app.viewmodel.WeatherViewModel;
import app.viewmodel.WeatherViewModel3;
import app.viewmodel.WeatherVideoViewModel;
import app.views.ArticleView;
import app.views.CancelView;
import app.views.StatefulView;
import views.LoadingView;

import analytics.Tracker2;

import com.astuetz.PagerSlidingTabStrip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.api.response.TyphoonAll;
import jp.or.evnedor.news.models.disaster.DisasterCategory;
import jp.or.evnedor.news.models.weather.WeatherCategory;

import news.ui.FragmentHost;
import news.ui.TabSource;

/**
 * WeatherのTab Fragment
 * 市区町村のタブは動的に追加される
 */
public class WeatherTabFragment extends Fragment
        implements TabSource, TyphoonListener,
        ArticleView, LoadingView, FragmentHost, ViewPager.OnPageChangeListener,
        FragmentManager.OnBackStackChangedListener, SavedStateRegistry.SavedStateProvider {

    /**
     * Page tracking for the weather screen, started in onResume and ended in onPause.
     */
    public Tracker2 screenTracker;
    /**
     * Non-null only between onCreateView and onDestroyView; methods that may run outside that
     * window check it for null first.
     */
    public TabPagerBaseBinding binding;

    /**
     * Created and attached in onAttach and detached in onDestroy, so it exists for the whole
     * fragment lifetime.
     */
    public WeatherTabPresenter weatherPresenter;

    /**
     * Back stack kept in the child fragment manager; while it holds a fragment, onBackStackChanged
     * hides the refresh layout that contains the pager.
     */
    public FragmentBackStack headerFragmentHolder;
    /**
     * Rebuilt by setupPager on every onCreateView and set to null in onDestroyView and onDestroy,
     * so callers guard against null.
     */
    public WeatherPagerAdapter pagerAdapter;

    public AreaRepository settingsStore;

    /**
     * Pending tab request taken from the arguments or updateLocalType, applied in onResume and
     * cleared in onPause and showLoading.
     */
    public String localType;

    /**
     * The hosting activity; onActivityCreated throws if the activity does not implement
     * CancelView.
     */
    public CancelView headerView;

    /**
     * Parent view from onCreateView, which canGoBack passes to instantiateItem to look up the
     * current page.
     */
    public ViewGroup container;
    /**
     * Created in onStart and disposed and nulled in onStop.
     */
    public CompositeDisposable disposables;

    /**
     * Saved under "IsFullScreenMode" by saveState and re-applied in onCreateView; changed only
     * when the adapter exists.
     */
    public boolean isFullScreen;
    /**
     * Reset in onStart so that the first showPage at position 0 after each start scrolls the tab
     * strip back to its left edge.
     */
    public boolean categoryShown;
    /**
     * Horizontal scroll of the tab strip captured when paging goes idle, and put back when
     * full-screen mode ends.
     */
    public int savedScrollX;
    /**
     * Built with the app's cache expiry time; it decides whether the activity should refresh and
     * saves its own state under its class name.
     */
    public AutoRefreshManager stateRestorer;

    /**
     * "LocalType" is read in onCreate only on a fresh start. The typhoon model is stored only when
     * non-null, so onCreate's containsKey check tells whether the presenter should receive one.
     */
    public static WeatherTabFragment newInstance(final String localType,
                                                 final DisasterTyphoonViewModel data) {
        WeatherTabFragment fragment = new WeatherTabFragment();
        Bundle args = new Bundle();
        args.putString("LocalType", localType);
        if (data != null) {
            args.putSerializable("DisasterTyphoonData", data);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMessage(final String localType) {
        new StringBuilder().append("clearFragmentStack localType=").append(localType);
        // popAllBackStack is always evaluated first. The tab is then chosen unless the stack was
        // popped and no localType was given. Example: localType "" is non-null, so the branch
        // runs, and since it is empty it selects page 1.
        if (!headerFragmentHolder.popAllBackStack() || localType != null) {
            if (TextUtils.isEmpty(localType)) {
                binding.viewPager.setCurrentItem(1);
            } else {
                weatherPresenter.selectTabByLocalType(localType);
            }
            // Flags page 1 and any live page already marked so their lists scroll back to the top.
            if (pagerAdapter != null) {
                pagerAdapter.resetScrollPositions();
            }
        }
        // Horizontal paging is re-enabled in every case, which also undoes the lock set by
        // full-screen mode.
        binding.viewPager.setIgnoreScrollHorizontally(false);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement CancelView; any other activity ends in a
        // RuntimeException.
        if (getActivity() instanceof CancelView) {
            headerView = (CancelView) getActivity();
        } else {
            throw new RuntimeException("must implements HeaderView");
        }
    }

    @Override
    public void onPageScrolled(int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public Fragment getContentFragment() {
        // headerFragmentHolder is created in onCreateView, so before that there is no content
        // fragment and null is returned.
        if (headerFragmentHolder != null) {
            return headerFragmentHolder.findFragment();
        }
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is ViewPager.SCROLL_STATE_IDLE, so the tab strip position is stored only once paging
        // has settled.
        if (state == 0) {
            savedScrollX = binding.tabStrip.getScrollX();
        }
    }

    @Override
    public void showLoading() {
        // A full reload drops any pending tab request so onResume does not jump to a tab
        // afterwards.
        localType = null;
        // Stamping the update time first lets stateRestorer measure cache expiry from this reload.
        stateRestorer.updateLastUpdateTime();
        weatherPresenter.notifyCurrentLocation();
        // Reloads weather for every registered area; the national page is refreshed separately
        // because its presenter is held by that fragment.
        weatherPresenter.fetchWeather(settingsStore.getAllRegisteredAreas(), true);
        if (pagerAdapter != null) {
            pagerAdapter.refreshNationalFragment();
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The application context must be a NewsApplication or this cast throws.
        NewsApplication application = (NewsApplication) context.getApplicationContext();
        AppGraph appGraph = application.getAppGraph();
        DataComponent module = appGraph.getCoreComponent();
        // Created here rather than in onCreate because restoreState in onCreate and the provider
        // registration in onCreateView both need the presenter and stateRestorer.
        stateRestorer = new AutoRefreshManager(appGraph.getCacheExpiryMillis());
        screenTracker = appGraph.getTracker();
        weatherPresenter = new WeatherTabPresenter(context,
                appGraph.getCoreComponent().getArchiveRepository(),
                module.getWeatherRepository(), module.getAreaWarningRepository());
        settingsStore = module.getAreaRepository();
        weatherPresenter.attachView(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored state is read before the arguments, and the arguments are used only when
        // savedInstanceState is null, so a recreated fragment does not re-apply the original tab
        // request or typhoon data.
        restoreState();
        if (savedInstanceState == null && getArguments() != null) {
            localType = getArguments().getString("LocalType");
            if (getArguments().containsKey("DisasterTyphoonData")) {
                DisasterTyphoonViewModel data = (DisasterTyphoonViewModel)
                        getArguments().getSerializable("DisasterTyphoonData");
                weatherPresenter.setDisasterTyphoonViewModel(data);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        new StringBuilder().append("onPageSelected: ")
                .append((pagerAdapter != null) ?
                        String.valueOf(pagerAdapter.instantiateItem(binding.viewPager, position))
                        : null);
        // The presenter tracks the selected index, and showNetworkError re-checks whether the
        // header fragment or activity needs a refresh.
        weatherPresenter.selectTab(position);
        showNetworkError();
        // On FragmentStatePagerAdapter this returns the fragment already created for the position;
        // the adapter override also replaces it if its category no longer matches.
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(binding.viewPager, position);
        if (fragment instanceof WeatherNationalFragment) {
            ((WeatherNationalFragment) fragment).releasePresenter();
        }
    }

    @Override
    public void exitFullScreen() {
        // Leaving full screen shows the tab strip again, re-enables pull-to-refresh and restores
        // the saved tab strip scroll before the video page leaves full screen.
        setContentVisible(false);
        if (pagerAdapter != null) {
            pagerAdapter.exitVideoFullScreen();
            isFullScreen = false;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        // SavedStateRegistry throws if a key is registered twice, so these registrations are
        // paired with the unregister calls in onDestroyView. The keys are class names, and
        // restoreState must read the same keys.
        getSavedStateRegistry()
                .registerSavedStateProvider(getClass().getName(), this);
        getSavedStateRegistry()
                .registerSavedStateProvider(weatherPresenter.getClass().getName(), weatherPresenter);
        getSavedStateRegistry()
                .registerSavedStateProvider(stateRestorer.getClass().getName(), stateRestorer);
        this.container = container;
        // attachToRoot is false because the caller adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, 2131558507, container, false);

        FragmentManager fm = getChildFragmentManager();
        // The back stack and the listener below use the same child fragment manager, so pushes and
        // pops onto this holder reach onBackStackChanged.
        headerFragmentHolder = new FragmentBackStack(getChildFragmentManager(), 2131362913);
        fm.addOnBackStackChangedListener(this);

        binding.viewPager.addOnPageChangeListener(this);
        // Pull-to-refresh goes through reloadWeather, which lets the activity drive the reload.
        binding.refreshLayout.setOnRefreshListener(() -> {
            reloadWeather();
        });
        setupPager(binding.viewPager, binding.tabStrip);
        // setupPager has just created the adapter, so these calls re-apply the restored mode and
        // leave isFullScreen unchanged. stopRefresh enters full screen and exitFullScreen sets up
        // the normal layout.
        if (isFullScreen) {
            stopRefresh();
        } else {
            exitFullScreen();
        }
        return binding.getRoot();
    }

    @Override
    public void setUnreadCount(final int count) {
        if (pagerAdapter != null) {
            // count is treated as a page index; with isResume false, a video page there saves its
            // seek position to the presenter's callback.
            pagerAdapter.setVideoPlaybackState(count, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here so the next onCreateView can register the same keys again.
        getSavedStateRegistry()
                .unregisterSavedStateProvider(getClass().getName());
        getSavedStateRegistry()
                .unregisterSavedStateProvider(weatherPresenter.getClass().getName());
        getSavedStateRegistry()
                .unregisterSavedStateProvider(stateRestorer.getClass().getName());
        // After this point binding is null, so methods that dereference it without a check
        // (showPosition, onBackStackChanged) may only run while a view exists.
        pagerAdapter = null;
        binding.viewPager.removeOnPageChangeListener(this);
        getChildFragmentManager().removeOnBackStackChangedListener(this);
        binding.unbind();
        binding = null;
    }

    @Override
    public void onDestroy() {
        pagerAdapter = null;
        // Pairs with attachView in onAttach.
        weatherPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getCurrentPosition() {
        return 2131689476;
    }

    @Override
    public void showEmpty() {
        // Turns the pull-to-refresh spinner on; showContent turns it off.
        if (binding != null) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            // Removing the argument and the field keeps a tab request from being applied again on
            // a later resume.
            getArguments().remove("LocalType");
        }
        localType = null;
        // Pairs with startPage in onResume.
        screenTracker.endPage(Tracker2.PageType.WEATHER);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showPage(final List categories, final int setPosition) {
        new StringBuilder().append("showCategory position=").append(setPosition);
        if (binding != null) {
            if (pagerAdapter != null) {
                // The adapter ignores a list equal to the current one, so a repeated call only
                // moves the pager.
                pagerAdapter.setCategories(categories);
                binding.viewPager.setCurrentItem(setPosition);
                if (!categoryShown && setPosition == 0) {
                    // The one-shot listener waits for the tab strip to lay out its new tabs,
                    // scrolls it to the far left, then removes itself so later layouts keep the
                    // user's scroll.
                    binding.tabStrip.addOnLayoutChangeListener(
                            new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(final View view,
                                                           final int left, final int top,
                                                           final int right, final int bottom,
                                                           final int oldLeft, final int oldTop,
                                                           final int oldRight, final int oldBottom) {
                                    // Reads the binding through the fragment at layout time
                                    // instead of capturing it when the listener is added.
                                    getBinding(WeatherTabFragment.this)
                                            .tabStrip.removeOnLayoutChangeListener(this);
                                    getBinding(WeatherTabFragment.this)
                                            .tabStrip.fullScroll(View.FOCUS_LEFT);
                                }
                            });
                }
                // Set even when the position is not 0, so the left-scroll happens at most once per
                // start.
                categoryShown = true;
            }
        }
    }

    @Override
    public void onTyphoonRequested(final WeatherCategory.Type type) {
        // The presenter maps the type to a tab index and calls back showPosition.
        weatherPresenter.selectTabByType(type);
    }

    @Override
    public void showContent() {
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showPosition(final int setPosition) {
        // Requires binding to be non-null, that is, a live view.
        binding.viewPager.setCurrentItem(setPosition);
    }

    @Override
    public void onBackStackChanged() {
        // The activity is notified on every push or pop so it can update its header.
        headerView.onCancelled();
        showNetworkError();
        // INVISIBLE rather than GONE keeps the pager's layout space while a header fragment covers
        // it.
        binding.refreshLayout.setVisibility(
                headerFragmentHolder.findFragment() != null ?
                        View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        // Tracking starts before super.onResume, mirroring endPage after super.onPause.
        screenTracker.startPage(Tracker2.PageType.WEATHER);
        super.onResume();
        headerView.onCancelled();
        // A pending tab request from the arguments or updateLocalType clears the header stack and
        // selects that tab before data is fetched.
        if (localType != null) {
            showMessage(localType);
        }
        // localType may be null here, in which case the presenter decides what to fetch without a
        // tab hint.
        weatherPresenter.fetchDataIfNeeded(settingsStore, localType);
        showNetworkError();
    }

    @Override
    public void onStart() {
        super.onStart();
        categoryShown = false;
        // A new CompositeDisposable is needed each start because RxJava disposes anything added to
        // one that is already disposed.
        disposables = new CompositeDisposable();
        disposables.add(
                EventBus2.getInstance()
                        .observe(LocationEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> onLocationEvent((LocationEvent) event)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops location events while the fragment is not visible.
        disposables.dispose();
        disposables = null;
    }

    /**
     * true gives the full-screen layout and false the normal one; true also stops any running
     * refresh spinner.
     */
    public final void setContentVisible(final boolean isVisible) {
        if (isVisible) {
            binding.refreshLayout.setEnabled(false);
            binding.refreshLayout.setRefreshing(false);
            // GONE frees the tab strip's height for the video, and locking horizontal scroll keeps
            // a swipe from leaving the video page.
            binding.tabStrip.setVisibility(View.GONE);
            binding.viewPager.setIgnoreScrollHorizontally(true);
        } else {
            binding.refreshLayout.setEnabled(true);
            binding.tabStrip.setVisibility(View.VISIBLE);
            binding.viewPager.setIgnoreScrollHorizontally(false);
            // Restores the scroll captured in onPageScrollStateChanged, because the strip was
            // hidden while in full screen.
            binding.tabStrip.setScrollX(savedScrollX);
        }
    }

    @Override
    public void showNetworkError() {
        // A StatefulView header fragment on top handles the check itself. Otherwise a StatefulView
        // activity is refreshed if stateRestorer judges the cache expired. In any other case
        // nothing happens.
        Fragment fragment = getContentFragment();
        if (fragment instanceof StatefulView) {
            ((StatefulView) fragment).showNetworkError();
        } else if (getActivity() instanceof StatefulView) {
            stateRestorer.refreshIfNeeded((StatefulView) this.getActivity());
        }
    }

    private void reloadWeather() {
        // Without a StatefulView activity there is no reload path, so the spinner is simply
        // stopped instead of spinning on.
        if (getActivity() instanceof StatefulView) {
            ((StatefulView) getActivity()).showLoading();
        } else {
            showContent();
        }
    }

    private void onLocationEvent(final LocationEvent event) {
        new StringBuilder().append("receive ResponseLocationEvent : ").append(event.toString());
        // A successful lookup fetches weather for the resolved area. A non-error failure makes the
        // pager re-check its pages. An error does nothing.
        if (event.isSuccess()) {
            weatherPresenter.fetchWeatherForArea(event.getRegisteredArea());
        } else if (!event.isError()) {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void setupPager(final ViewPager pager, final PagerSlidingTabStrip tabStrip) {
        // The adapter starts with an empty WeatherViewModel3 and empty typhoon data; showHeader
        // and showArticle supply real models later.
        pagerAdapter = new WeatherPagerAdapter(getChildFragmentManager(),
                new WeatherViewModel3(),
                new DisasterTyphoonViewModel(requireContext(), TyphoonAll.getEmpty()), requireContext()
        );
        // The presenter's SeekPosition keeps the video key and playback timestamp across page
        // recreation.
        pagerAdapter.setCallback(weatherPresenter.getSeekPosition());
        pager.setAdapter(pagerAdapter);
        // PagerSlidingTabStrip builds its tabs from the pager's adapter, so the adapter must be
        // set first.
        tabStrip.setViewPager(pager);
        tabStrip.setPadding(0, 0, 0, 0);
    }

    @Override
    public boolean canGoBack() {
        // A national page that handles back itself (refreshContent returns true) consumes the
        // press before the header stack is touched.
        if (pagerAdapter != null
                && pagerAdapter
                .instantiateItem(container, binding.viewPager.getCurrentItem())
                instanceof WeatherNationalFragment
                && (((WeatherNationalFragment) pagerAdapter
                .instantiateItem(container, binding.viewPager.getCurrentItem()))
                .refreshContent())) {
            return true;
        }
        // Pops one header fragment; the result tells the host whether back was consumed here.
        boolean success = headerFragmentHolder.popBackStack();
        binding.viewPager.setIgnoreScrollHorizontally(false);
        return success;
    }

    @Override
    public Bundle saveState() {
        // Only the full-screen flag is saved here; the presenter and stateRestorer save their own
        // bundles under their class-name keys.
        Bundle args = new Bundle();
        args.putBoolean("IsFullScreenMode", isFullScreen);
        return args;
    }

    @Override
    public void showArticle(final DisasterTyphoonViewModel data) {
        if (pagerAdapter != null) {
            pagerAdapter.updateTyphoonData(data);
        }
    }

    public final void restoreState() {
        // consumeRestoredStateForKey returns a bundle once and null when nothing was saved, so
        // isFullScreen keeps false on a fresh start.
        Bundle savedView = getSavedStateRegistry().consumeRestoredStateForKey(getClass().getName());
        if (savedView != null) {
            isFullScreen = savedView.getBoolean("IsFullScreenMode");
        }
        // The presenter and stateRestorer receive null as well when nothing was saved under their
        // keys.
        weatherPresenter.restoreState(
                getSavedStateRegistry()
                        .consumeRestoredStateForKey(weatherPresenter.getClass().getName())
        );
        stateRestorer.restoreState(
                getSavedStateRegistry()
                        .consumeRestoredStateForKey(stateRestorer.getClass().getName())
        );
    }

    @Override
    public void showTabIndex(final int contentType) {
        if (pagerAdapter != null) {
            // With isResume true, a video page at index contentType restarts playback.
            pagerAdapter.setVideoPlaybackState(contentType, true);
        }
    }

    public void closeVideoFullScreen() {
        // Only the video page leaves full screen; unlike exitFullScreen, the tab strip, paging
        // lock and isFullScreen are left as they are.
        if (pagerAdapter != null && binding != null) {
            pagerAdapter.exitVideoFullScreen();
        }
    }

    @Override
    public void showHeader(final WeatherViewModel3 weather) {
        if (pagerAdapter != null) {
            // The adapter keeps the model for pages created later and updates area, video and
            // current pages that are already live.
            pagerAdapter.updateLocation(weather);
        }
    }

    public void updateLocalType(final String localType) {
        new StringBuilder().append("updateLocalType : ").append(localType);
        // Stored only; it takes effect on the next onResume.
        this.localType = localType;
    }

    @Override
    public void stopRefresh() {
        // Enters full screen; isFullScreen is set only when an adapter exists to forward the
        // change to the video page.
        setContentVisible(true);
        if (pagerAdapter != null) {
            pagerAdapter.enterVideoFullScreen();
            isFullScreen = true;
        }
    }

    public void applyTyphoonData(final DisasterTyphoonViewModel data) {
        if (pagerAdapter != null) {
            pagerAdapter.updateTyphoonData(data);
        }
        // The presenter is told even when no adapter exists, so its typhoon state stays current
        // while the view is gone.
        weatherPresenter.onTyphoonStateChanged(data);
    }

    /**
     * Maps the category list to page fragments. FragmentStatePagerAdapter creates pages through
     * getItem, while fragmentRefs lets updates reach live pages without keeping destroyed ones in
     * memory. Pages whose category or position no longer matches the list are replaced in
     * instantiateItem and getItemPosition.
     */
    public static class WeatherPagerAdapter extends FragmentStatePagerAdapter
            implements PagerSlidingTabStrip.CustomTabProvider {

        /**
         * Page position to WeakReference of Fragment, filled in instantiateItem and cleared in
         * destroyItem.
         */
        public final SparseArray fragmentRefs = new SparseArray();
        /**
         * Archive repository whose items are passed to area and current pages.
         */
        public final RecentItemsSource weatherRepository;
        public Context context;
        /**
         * Latest WeatherViewModel3; new pages read area, current and video models from it.
         */
        public WeatherViewModel3 fragmentFactory;
        /**
         * One entry per page in tab order; getCount is its size, and only setCategories replaces
         * it.
         */
        public List categories = new ArrayList<>();
        public WeatherTabPresenter.SeekPosition categoryCallback;
        /**
         * Latest typhoon model, turned into a Toggle of hasItems for area and current pages.
         */
        public DisasterTyphoonViewModel typhoonData;

        public WeatherPagerAdapter(final FragmentManager fm,
                                   final WeatherViewModel3 fragmentFactory,
                                   final DisasterTyphoonViewModel typhoonData,
                                   final Context context) {
            super(fm);
            this.context = context;
            this.fragmentFactory = fragmentFactory;
            this.typhoonData = typhoonData;

            NewsApplication application = (NewsApplication) context.getApplicationContext();
            AppGraph appGraph = application.getAppGraph();
            weatherRepository = appGraph.getCoreComponent().getArchiveRepository();
        }

        /**
         * Linear search by equals. It returns -2 for null or an absent category, which is not a
         * valid index, so getItemPosition rebuilds such a page.
         */
        public final int indexOfCategory(final WeatherCategory category) {
            if (category != null) {
                for (int i = 0; i < categories.size(); i++) {
                    if (((WeatherCategory) categories.get(i)).equals(category)) {
                        return i;
                    }
                }
            }
            return -2;
        }

        /**
         * Index of the first TYPHOON category, or -2 when there is none.
         */
        public final int typhoonPosition() {
            for (int i = 0; i < categories.size(); i++) {
                WeatherCategory category = (WeatherCategory) categories.get(i);
                if (WeatherCategory.Type.TYPHOON.equals(category.getType())) {
                    return i;
                }
            }
            return -2;
        }

        public void setCallback(final WeatherTabPresenter.SeekPosition callback) {
            categoryCallback = callback;
        }

        public void setVideoPlaybackState(final int count, final boolean isResume) {
            // count is a page index. Example: with 3 categories, index 3 does nothing. Only a live
            // VIDEO page reacts.
            if (categories.size() > count) {
                WeatherCategory category = (WeatherCategory) categories.get(count);
                if (category.getType() == WeatherCategory.Type.VIDEO) {
                    WeatherVideoFragment fragment =
                            (WeatherVideoFragment) findFragmentByType(category.getType());
                    if (fragment != null) {
                        if (isResume) {
                            fragment.restartPlayback();
                        } else {
                            // The saved position is reported to the callback so that a recreated
                            // video page resumes from getTimestamp.
                            fragment.saveSeekPosition();
                            categoryCallback.updateTimestamp(fragment.getSeekPosition());
                        }
                    }
                }
            }
        }

        public void refreshNationalFragment() {
            WeatherNationalFragment fragment =
                    (WeatherNationalFragment) findFragmentByType(WeatherCategory.Type.NATIONAL);
            if (fragment != null) {
                fragment.updatePresenter();
            }
        }

        public void resetScrollPositions() {
            // Page 1 is always flagged when present; the loop then resets live pages whose
            // category carries the flag.
            if (categories.size() > 1) {
                ((WeatherCategory) categories.get(1)).setResetScrollPosition(true);
            }
            for (int i = 0; i < fragmentRefs.size(); i++) {
                int key = fragmentRefs.keyAt(i);
                // Keys at or past the list size belong to pages no longer in the list and are
                // skipped.
                if (key < categories.size()
                        && ((WeatherCategory) categories.get(key))
                        .isResetScrollPosition()) {
                    Fragment fragment = (Fragment) ((WeakReference)
                            fragmentRefs.get(key)).get();
                    if (fragment instanceof BaseWeatherFragment) {
                        ((BaseWeatherFragment) fragment).scrollToTop();
                    } else if (fragment instanceof BaseDisasterFragment) {
                        ((BaseDisasterFragment) fragment).resetScroll();
                    }
                    ((WeatherCategory) categories.get(key))
                            .setResetScrollPosition(false);
                }
            }
        }

        public void setCategories(List categories) {
            // Copies into the existing list, so the caller's list is not shared;
            // notifyDataSetChanged makes the pager call getItemPosition for each page.
            if (categoriesChanged(categories)) {
                this.categories.clear();
                this.categories.addAll(categories);
                notifyDataSetChanged();
            }
        }

        public void enterVideoFullScreen() {
            WeatherVideoFragment fragment =
                    (WeatherVideoFragment) findFragmentByType(WeatherCategory.Type.VIDEO);
            if (fragment != null) {
                fragment.stopRefresh();
            }
        }

        public void exitVideoFullScreen() {
            WeatherVideoFragment fragment =
                    (WeatherVideoFragment) findFragmentByType(WeatherCategory.Type.VIDEO);
            if (fragment != null) {
                fragment.exitFullScreen();
            }
        }

        public void updateTyphoonData(final DisasterTyphoonViewModel data) {
            typhoonData = data;
            // Typhoon pages receive the full model. Area and current pages receive only a Toggle
            // of whether it has items, or Toggle.create() when it is null.
            for (WeatherCategory category : (List<WeatherCategory>) categories) {
                if (category.getType() == WeatherCategory.Type.TYPHOON) {
                    TyphoonDetailFragment fragment =
                            (TyphoonDetailFragment) findFragmentByType(
                                    category.getType());
                    if (fragment != null) {
                        fragment.setTyphoonData(typhoonData);
                    }
                } else if (category.getType() == WeatherCategory.Type.AREA) {
                    LocalWeatherFragment fragment = (LocalWeatherFragment)
                            findFragment(category);
                    if (fragment != null) {
                        fragment.setTyphoonData(typhoonData != null ?
                                new Toggle(data.hasItems()) : Toggle.create());
                    }
                } else if (category.getType() == WeatherCategory.Type.CURRENT) {
                    RegisteredWeatherFragment fragment =
                            (RegisteredWeatherFragment) findFragmentByType(category.getType());
                    if (fragment != null) {
                        fragment.setTyphoonData(typhoonData != null ?
                                new Toggle(data.hasItems()) : Toggle.create());
                    }
                }
            }
        }

        public final void setTabSelected(final View tabView, final boolean isSelected) {
            // The tab container, edit icon and label share the selected state so their selectors
            // change together.
            View tabContainer = tabView.findViewById(2131362713);
            tabContainer.setSelected(isSelected);
            ImageView edit = (ImageView) tabView.findViewById(2131362714);
            edit.setSelected(isSelected);
            TextView tabText = (TextView) tabView.findViewById(2131362715);
            tabText.setSelected(isSelected);
        }

        public void updateLocation(final WeatherViewModel3 fragmentFactory) {
            this.fragmentFactory = fragmentFactory;
            for (WeatherCategory category : (Iterable<WeatherCategory>) categories) {
                if (category.getType() == WeatherCategory.Type.AREA) {
                    LocalWeatherFragment fragment = (LocalWeatherFragment) findFragment(category);
                    if (fragment != null) {
                        // Looks up each live area page's model in the new factory together with
                        // the repository items.
                        WeatherViewModel data = this.fragmentFactory.findAreaViewModel(
                                category.getRegisteredArea(), weatherRepository.getItems());
                        fragment.updateArea(category.getRegisteredArea(), data);
                        fragment.setTyphoonData(typhoonData != null ?
                                new Toggle(typhoonData.hasItems()) : Toggle.create());
                    }
                } else if (category.getType() == WeatherCategory.Type.VIDEO) {
                    // The callback key is updated only when a video model exists, but the video
                    // page receives the model even when it is null.
                    if (this.fragmentFactory.getVideoViewModel() != null) {
                        categoryCallback.updateKey(
                                this.fragmentFactory.getVideoViewModel().getVideoUrl());
                    }
                    WeatherVideoFragment videoFragment = (WeatherVideoFragment)
                            findFragmentByType(category.getType());
                    if (videoFragment != null) {
                        videoFragment.setVideoInfo(this.fragmentFactory.getVideoViewModel());
                    }
                } else if (category.getType() == WeatherCategory.Type.CURRENT) {
                    RegisteredWeatherFragment fragment =
                            (RegisteredWeatherFragment) findFragmentByType(category.getType());
                    if (fragment != null) {
                        WeatherViewModel data = this.fragmentFactory.getAreaWeatherViewModel();
                        fragment.updateArea(this.fragmentFactory.getRegisteredArea(), data);
                        fragment.setTyphoonData(typhoonData != null ?
                                new Toggle(typhoonData.hasItems()) : Toggle.create());
                    }
                }
            }
        }

        @Override
        public void tabUnselected(final View view) {
            setTabSelected(view, false);
        }

        @Override
        public void tabSelected(final View view) {
            setTabSelected(view, true);
        }

        @Override
        public View getCustomTabView(final ViewGroup container, final int count) {
            // count is the page index. The edit icon is shown only for CURRENT and AREA tabs;
            // other tabs keep the layout's default.
            RelativeLayout tab = (RelativeLayout)
                    LayoutInflater.from(context).inflate(2131558664, container, false);
            TextView tabText = (TextView) tab.findViewById(2131362715);
            tabText.setText(((WeatherCategory) categories.get(count)).getName());
            WeatherCategory category = (WeatherCategory) categories.get(count);
            if (category.getType() == WeatherCategory.Type.CURRENT
                    || category.getType() == WeatherCategory.Type.AREA) {
                ImageView edit = (ImageView) tab.findViewById(2131362714);
                edit.setVisibility(View.VISIBLE);
            }
            return tab;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            super.destroyItem(container, position, object);
            // Dropping the reference lets instantiateItem record the fragment that later fills
            // this position.
            fragmentRefs.remove(position);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public int getItemPosition(final Object object) {
            // -2 is PagerAdapter.POSITION_NONE, which makes ViewPager destroy the page and create
            // a new one. Example: a weather page created at position 2 whose category is now at
            // index 1 is rebuilt.
            if (object instanceof BaseWeatherFragment) {
                BaseWeatherFragment fragment = (BaseWeatherFragment) object;
                WeatherCategory category = fragment.getCategory();
                int newPosition = indexOfCategory(category);
                if (fragment.getPagePosition() != newPosition) {
                    return -2;
                }
            } else if (object instanceof TyphoonDetailFragment) {
                TyphoonDetailFragment fragment = (TyphoonDetailFragment) object;
                int newPosition = typhoonPosition();
                // A typhoon page is kept only while the typhoon category is still at the position
                // it was built for.
                if (fragment.getPosition() != newPosition) {
                    return -2;
                }
            }
            // Anything else falls back to the default result, which leaves the page in place.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return ((WeatherCategory) categories.get(position)).getName();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // The base class can return a fragment cached or restored for this position that was
            // built for another category; such a fragment is destroyed and rebuilt through
            // getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof BaseWeatherFragment) {
                BaseWeatherFragment baseFragment = (BaseWeatherFragment) fragment;
                WeatherCategory category = baseFragment.getCategoryFromBundle(fragment.getArguments());
                if (category != null && !category.equals(categories.get(position))) {
                    fragmentRefs.remove(position);
                    super.destroyItem(container, position, fragment);
                    fragment = (Fragment) super.instantiateItem(container, position);
                }
            } else if (fragment instanceof TyphoonDetailFragment) {
                TyphoonDetailFragment baseFragment = (TyphoonDetailFragment) fragment;
                // Typhoon pages store their position in their arguments, which is compared with
                // the current typhoon index.
                if (baseFragment.readPosition(fragment.getArguments()) != typhoonPosition()) {
                    fragmentRefs.remove(position);
                    super.destroyItem(container, position, fragment);
                    fragment = (Fragment) super.instantiateItem(container, position);
                }
            }
            // An existing entry is not overwritten; destroyItem and the replacement branches
            // remove it first.
            if (fragmentRefs.get(position) == null) {
                fragmentRefs.put(position, new WeakReference<>(fragment));
            }
            return fragment;
        }

        @Override
        public Fragment getItem(final int position) {
            // The base adapter calls this only when no fragment exists yet for the position.
            return createFragment((WeatherCategory) categories.get(position), position);
        }

        @SuppressWarnings("unchecked")
        public final boolean categoriesChanged(final List categories) {
            // Order matters: [A, B] against [B, A] has equal sizes but differs at index 0, so it
            // counts as a change.
            if (this.categories.size() != categories.size()) {
                return true;
            }
            for (int i = 0; i < this.categories.size(); i++) {
                WeatherCategory current = (WeatherCategory) this.categories.get(i);
                WeatherCategory newOne = (WeatherCategory) categories.get(i);
                if (!current.equals(newOne)) {
                    return true;
                }
            }
            return false;
        }

        public final Fragment findFragment(final WeatherCategory category) {
            WeatherCategory.Type type = category.getType();
            // Several area pages can be live, so they are matched by category equality rather than
            // by class.
            if (type == WeatherCategory.Type.AREA) {
                int size = fragmentRefs.size();
                for (int postiion = 0; postiion < size; postiion++) {
                    WeakReference<Fragment> ref = (WeakReference<Fragment>) fragmentRefs.valueAt(postiion);
                    if (ref != null) {
                        Fragment fragment = ref.get();
                        if (fragment != null && fragment instanceof LocalWeatherFragment) {
                            LocalWeatherFragment localWeatherFragment = (LocalWeatherFragment) fragment;

                            if (category.equals(localWeatherFragment.getCategory())) {
                                return fragment;
                            }
                        }
                    }
                }
                return null;
            }
            return findFragmentByType(type);
        }

        public final Fragment createFragment(final WeatherCategory category, final int position) {
            // Each page receives its position so getItemPosition and instantiateItem can detect
            // when it has moved.
            switch (category.getType()) {
                case AREA:
                    WeatherViewModel local = fragmentFactory
                            .findAreaViewModel(category.getRegisteredArea(),
                                    weatherRepository.getItems());
                    Toggle typhoonData = (this.typhoonData != null) ?
                            new Toggle(this.typhoonData.hasItems()) : Toggle.create();
                    return LocalWeatherFragment.newInstance(position, category,
                            category.getRegisteredArea(), local, typhoonData,
                            weatherRepository.getItems());
                case CURRENT:
                    WeatherViewModel current = fragmentFactory.getAreaWeatherViewModel();
                    Toggle typhoonData1 = (this.typhoonData != null) ?
                            new Toggle(this.typhoonData.hasItems()) : Toggle.create();
                    return RegisteredWeatherFragment.newInstance(position, category,
                            fragmentFactory.getRegisteredArea(), current, typhoonData1,
                            weatherRepository.getItems());
                case TYPHOON:
                    // The typhoon page gets a DisasterCategory built from entries 1 to 3 of a
                    // string array resource, and it inherits the pending scroll-reset flag.
                    String[] mark_text = context.getResources()
                            .getStringArray(2130903126);
                    DisasterCategory disasterCategory = new DisasterCategory(
                            DisasterCategory.Type.TYPHOON,
                            mark_text[1],
                            category.getRegisteredArea(),
                            mark_text[2],
                            mark_text[3]
                    );
                    disasterCategory.setResetScrollPosition(category.isResetScrollPosition());
                    return TyphoonDetailFragment.newInstance(position, disasterCategory,
                            this.typhoonData);
                case VIDEO:
                    WeatherVideoViewModel video = fragmentFactory.getVideoViewModel();
                    // The key is stored before the page is built, and the page starts at the
                    // callback's saved timestamp.
                    categoryCallback.updateKey(video != null ? video.getVideoUrl() : null);
                    return WeatherVideoFragment.newInstance(position,
                            category, video, categoryCallback.getTimestamp());
                case NATIONAL:
                    return WeatherNationalFragment
                            .newInstance(position, category);
                default:
                    // Any category type not handled above fails fast.
                    throw new IllegalArgumentException("invalid category." + category.toString());
            }
        }

        public final Fragment findFragmentByType(final WeatherCategory.Type type) {
            int size = fragmentRefs.size();
            // SparseArray keeps keys in ascending order, so when several pages match, the lowest
            // position wins.
            for (int i = 0; i < size; i++) {
                WeakReference<Fragment> ref = (WeakReference<Fragment>) fragmentRefs.valueAt(i);
                if (ref != null) {
                    Fragment fragment = ref.get();
                    // Each type is paired with one fragment class; cleared weak references are
                    // skipped.
                    if (fragment != null && ((type == WeatherCategory.Type.AREA && fragment instanceof LocalWeatherFragment)
                            || (type == WeatherCategory.Type.VIDEO && fragment instanceof WeatherVideoFragment
                            || (type == WeatherCategory.Type.CURRENT && fragment instanceof RegisteredWeatherFragment)))
                            || (type == WeatherCategory.Type.NATIONAL && fragment instanceof WeatherNationalFragment)
                            || (type == WeatherCategory.Type.TYPHOON && fragment instanceof TyphoonDetailFragment)) {
                        return fragment;
                    }
                }
            }
            return null;
        }
    }

    // Gives the tab strip layout listener access to the binding.
    public static TabPagerBaseBinding getBinding(final WeatherTabFragment weatherTabFragment) {
        return weatherTabFragment.binding;
    }

}
