/*
 * Shows disaster categories as pages of a ViewPager with a tab strip, and stacks detail screens
 * over the pager in a child container managed by FragmentBackStack. onAttach builds the presenter
 * from the app graph and registers this fragment as its view; the presenter then calls back
 * through showHighlights, showHighlight, showIndex and the show* state methods. Location events,
 * subscribed in onStart and disposed in onStop, drive area loading. Detail callbacks all go
 * through showFragment, which locks horizontal paging; showMessage, canGoBack and an idle pager
 * unlock it. Data that arrives while the fragment is stopped is held in pendingViewModel and bound
 * on the next showHighlight.
 */
package app.disaster.ui;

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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import app.binding.PagerLayoutBinding;
import app.di.AppGraph;
import app.di.DataComponent;
import app.home.DisasterTabPresenter;
import app.repository.AreaRepository;
import app.util.AutoRefreshManager;
import app.util.FragmentBackStack;
import app.viewmodel.DisasterCautionDetailViewModel;
import app.viewmodel.DisasterEvacuationViewModel;
import app.viewmodel.DisasterLandslideDetailViewModel;
import app.viewmodel.DisasterTornadoDetailViewModel;
import app.viewmodel.DisasterViewModel;
import app.viewmodel.DownpoursDetailViewModel;
import app.viewmodel.LInformationViewModel;
import app.views.CancelView;
import app.views.HighlightView;
import app.views.StatefulView;

import analytics.Tracker2;

import androidx.core.content.ContextCompat;

import app.event.EventBus2;
import app.event.LocationEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.disposables.CompositeDisposable;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.disaster.DisasterCategory;

import news.ui.FragmentHost;
import news.ui.TabSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the disaster category pager and a child back stack of detail screens over it. The host
 * activity must implement CancelView, checked in onActivityCreated, and implements StatefulView if
 * it is to drive loading and refresh state.
 */
public class DisasterListFragment extends Fragment implements TabSource, DisasterDetailCallbacks, HighlightView, FragmentHost, ViewPager.OnPageChangeListener, FragmentManager.OnBackStackChangedListener {

    public static final String TAG = "a0";

    public static String logTag() {
        return TAG;
    }

    /**
     * Taken from the app graph in onAttach; brackets this page with startPage in onResume and
     * endPage in onPause, and is also handed to the presenter.
     */
    public Tracker2 tracker;

    //view
    public PagerLayoutBinding binding;
    /**
     * The host activity, cast in onActivityCreated; onCancelled is called on it on every resume
     * and on every change of the child back stack.
     */
    public CancelView headerView;

    // adapter
    public DisasterPagerAdapter pagerAdapter;
    /**
     * Created in onCreateView, so showMessage, showFragment and bindCurrentFragment need the view
     * to exist, while getContentFragment checks it for null.
     */
    public FragmentBackStack backStack;
    /**
     * Created in onAttach, so it exists before onCreate restores its saved state; detached in
     * onDestroy.
     */
    public DisasterTabPresenter presenter;
    /**
     * Built in onAttach with the app graph's cache expiry; its state is saved and restored through
     * the saved state registry under its class name, like the presenter.
     */
    public AutoRefreshManager refreshManager;
    /**
     * A new instance is made in each onStart and disposed and nulled in onStop, so it is null
     * while the fragment is stopped.
     */
    public CompositeDisposable disposables;
    public AreaRepository areaRepository;

    //status
    public boolean resumed;
    /**
     * Set after showFragment commits a replacement; until onBackStackChanged or onPause clears it,
     * any further showFragment call is ignored, so a second selection made before the first
     * transaction lands adds no screen.
     */
    public boolean replacePending;
    /**
     * Set from the arguments in onCreate or by updateLocalType; onResume passes it to showMessage
     * and loadCategories, and onPause clears it, so it is used for one resume only.
     */
    public String localType;
    /**
     * Reset in each onStart; the first showHighlights after that sets it, so the tab strip scroll
     * to the left happens at most once per start.
     */
    public boolean hasScrolledToFirst;

    //pending uodate ui
    public DisasterViewModel pendingViewModel;

    /**
     * The view model is optional; when given, onCreate hands it to the presenter once and then
     * removes it from the arguments.
     */
    public static DisasterListFragment newInstance(String localType, DisasterViewModel viewModel) {
        DisasterListFragment fragment = new DisasterListFragment();
        Bundle args = new Bundle();
        args.putString("LocalType", localType);
        if (viewModel != null) {
            args.putSerializable("DisasterData", viewModel);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application must be a NewsApplication, or this cast throws.
        AppGraph appGraph = ((NewsApplication) requireActivity().getApplication()).getAppGraph();
        DataComponent dataComponent = appGraph.getCoreComponent();
        this.refreshManager = new AutoRefreshManager(appGraph.getCacheExpiryMillis());
        tracker = appGraph.getTracker();
        areaRepository = dataComponent.getAreaRepository();
        // The presenter gets all its sources and repositories before setView, so it has every
        // dependency in place before it can call back into this fragment.
        this.presenter = new DisasterTabPresenter(context);
        this.presenter.setDataSource(appGraph.getCalendarProvider());
        this.presenter.setLoader(dataComponent.getDisasterRepository());
        this.presenter.setAreaRepository(dataComponent.getAreaWarningRepository());
        this.presenter.setRepository(tracker);
        this.presenter.setView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the arguments are read; consumeRestoredStateForKey yields null on a first
        // start, and the keys are the class names registered in onCreateView.
        restorePresenterState();

        // Arguments are read only on first creation; after recreation the presenter's state comes
        // from the saved state registry instead.
        if (savedInstanceState == null && getArguments() != null) {
            this.localType = getArguments().getString("LocalType");
            if (getArguments().containsKey("DisasterData")) {
                this.presenter.setDisasterViewModel((DisasterViewModel) getArguments().getSerializable("DisasterData"));
                // Removing the data keeps a later recreation from applying the original view model
                // over the restored presenter state.
                getArguments().remove("DisasterData");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // SavedStateRegistry throws if a key is registered twice, so these registrations are
        // paired with the unregistering in onDestroyView, which lets a recreated view register
        // again.
        getSavedStateRegistry().registerSavedStateProvider(presenter.getClass().getName(), presenter);
        getSavedStateRegistry().registerSavedStateProvider(refreshManager.getClass().getName(), refreshManager);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disaster, container, false);
        FragmentManager fragmentManager = getChildFragmentManager();
        // Detail screens live in the child fragment manager, inside R.id.container, so they belong
        // to this fragment rather than to the activity.
        this.backStack = new FragmentBackStack(fragmentManager, R.id.container);
        fragmentManager.addOnBackStackChangedListener(this);
        this.binding.viewPager.addOnPageChangeListener(this);
        // A pull to refresh goes to requestRefresh.
        this.binding.refreshLayout.setOnRefreshListener(this::requestRefresh);
        setupTabs(binding.viewPager, binding.tabStrip);
        return binding.getRoot();
    }

    /**
     * Each view creation gets a new adapter; the tab strip takes its pages from the pager, so the
     * adapter must be set first.
     */
    public final void setupTabs(ViewPager viewPager, PagerSlidingTabStrip tabStrip) {
        this.pagerAdapter = new DisasterPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setPadding(0, 0, 0, 0);
    }

    /**
     * With a StatefulView activity the activity is asked to showLoading; otherwise showContent
     * only stops the refresh indicator.
     */
    private void requestRefresh() {
        if (getActivity() instanceof StatefulView) {
            ((StatefulView) getActivity()).showLoading();
        } else {
            showContent();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // headerView is used without a null check in onResume and onBackStackChanged, so a host
        // that is not a CancelView fails here instead.
        if (!(getActivity() instanceof CancelView)) {
            throw new RuntimeException("must implements HeaderView");
        }
        this.headerView = (CancelView) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        hasScrolledToFirst = false;
        this.resumed = true;
        disposables = new CompositeDisposable();
        // Events are observed on the main thread because the handler works on the presenter and
        // the pager adapter.
        this.disposables.add(EventBus2.getInstance().observe(LocationEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> handleLocationEvent((LocationEvent) event)));
    }

    private void handleLocationEvent(LocationEvent event) {
        new StringBuilder().append("ResponseLocationEvent : ").append(event.toString());
        // Success loads the registered area; a result that is neither success nor error only
        // refreshes the pages; an error is ignored.
        if (event.isSuccess()) {
            this.presenter.loadCurrentArea(event.getRegisteredArea());
        } else if (!event.isError()) {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.resumed = false;
        disposables.dispose();
        disposables = null;
    }

    @Override
    public void onResume() {
        // onResume first clears the header, then applies a pending localType through showMessage,
        // then loads categories, and finally lets showNetworkError decide between the content
        // fragment and an automatic refresh.
        tracker.startPage(Tracker2.PageType.DISASTER);
        super.onResume();
        this.headerView.onCancelled();
        if (localType != null) {
            showMessage(localType);
        }
        this.presenter.loadCategories(areaRepository, localType);
        showNetworkError();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here keeps a replacement that never reported a back stack change from
        // blocking detail screens after the next resume.
        this.replacePending = false;
        if (getArguments() != null) {
            // The local type is consumed once; removing it from both the arguments and the field
            // keeps later resumes from selecting its tab again.
            getArguments().remove("LocalType");
        }
        localType = null;
        tracker.endPage(Tracker2.PageType.DISASTER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getSavedStateRegistry().unregisterSavedStateProvider(refreshManager.getClass().getName());
        getSavedStateRegistry().unregisterSavedStateProvider(presenter.getClass().getName());
        getChildFragmentManager().removeOnBackStackChangedListener(this);
        // After this, presenter callbacks that check pagerAdapter or binding for null do nothing.
        pagerAdapter = null;

        binding.unbind();
        binding = null;
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The presenter is told of the new page, then network error handling is evaluated again
        // for whatever is on screen.
        this.presenter.selectTab(position);
        showNetworkError();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Paging locked by showFragment or onCategoryChanged is unlocked once the pager has
        // settled.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            binding.viewPager.setIgnoreScrollHorizontally(false);
        }
    }

    @Override
    public void onDownpoursSelected(DownpoursDetailViewModel viewModel) {
        // Each detail callback maps one view model type to one detail fragment through
        // showFragment, so the pending and same-class checks there apply to all of them.
        showFragment(DownpoursDetailFragment.newInstance(viewModel));
    }

    @Override
    public void onDownpoursItemSelected(DisasterCautionDetailViewModel viewModel) {
        showFragment(CautionDetailFragment.newInstance(viewModel));
    }

    @Override
    public void onTsunamiSelected(DisasterTornadoDetailViewModel viewModel) {
        showFragment(TornadoListFragment.newInstance(viewModel));
    }

    @Override
    public void onDisasterItemSelected(DisasterLandslideDetailViewModel viewModel) {
        showFragment(LandSlideDetailFragment.newInstance(viewModel));
    }

    @Override
    public void showIndex(int index) {
        this.binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void onTyphoonSelected(LInformationViewModel viewModel) {
        showFragment(RelatedInformationFragment.newInstance(viewModel));
    }

    @Override
    public void openUrl(String url) {
        showFragment(EarthquakeDetailFragment.newInstance(url));
    }

    /**
     * Paging is unlocked before the pop; the return value tells the caller whether a detail screen
     * was popped.
     */
    @Override
    public boolean canGoBack() {
        binding.viewPager.setIgnoreScrollHorizontally(false);
        return backStack.popBackStack();
    }

    @Override
    public void onEarthquakeSelected(DisasterEvacuationViewModel viewModel) {
        showFragment(DisasterDetailFragment3.newInstance(viewModel));
    }

    @Override
    public void onCategoryChanged(DisasterCategory.Type type) {
        // Paging stays locked while the presenter moves to the tab of this type, until the pager
        // goes idle.
        this.binding.viewPager.setIgnoreScrollHorizontally(true);
        presenter.selectTabByType(type);
    }

    /**
     * Only the detail screen on top of the child back stack is bound; with no detail screen shown
     * nothing happens.
     */
    public final void bindCurrentFragment(DisasterViewModel viewModel) {
        Fragment fragment = this.backStack.findFragment();
        if (fragment != null) {
            this.presenter.bindFragment(fragment, viewModel);
        }
    }

    @Override
    public void showHighlight(DisasterViewModel viewModel) {
        // Returning here leaves pendingViewModel in place, so it is applied by a later call once
        // the pager exists again.
        if (this.pagerAdapter == null) {
            return;
        }
        this.pagerAdapter.updateViewModel(viewModel);
        // apply data that arrived while the fragment was stopped
        if (this.pendingViewModel != null) {
            bindCurrentFragment(this.pendingViewModel);
            this.pendingViewModel = null;
        }
    }

    @Override
    public void showEmpty() {
        if (binding != null) {
            this.binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showContent() {
        if (binding != null) {
            this.binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        // The last update time is reset, the presenter is reset and categories are loaded again
        // for the current localType.
        if (this.presenter != null) {
            this.refreshManager.updateLastUpdateTime();
            this.presenter.reset();
            this.presenter.loadCategories(this.areaRepository, this.localType);
        }
    }

    @Override
    public void showHighlights(List data, int currentPosition) {
        // Both guards make this a no-op between onDestroyView and the next onCreateView.
        if (binding != null && pagerAdapter != null) {
            pagerAdapter.setCategories(data);
            binding.viewPager.setCurrentItem(currentPosition);
            // The listener removes itself on its first call, so the strip is scrolled fully left
            // once, after the next layout of the new tabs.
            if (!hasScrolledToFirst && currentPosition == 0) {
                binding.tabStrip.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        getBinding(DisasterListFragment.this).tabStrip.removeOnLayoutChangeListener(this);
                        getBinding(DisasterListFragment.this).tabStrip.fullScroll(View.FOCUS_LEFT);
                    }
                });
            }
            // Set even when the position is not 0, so a later call at position 0 within the same
            // start does not scroll the strip.
            hasScrolledToFirst = true;
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void showMessage(String str) {
        new StringBuilder().append("clearFragmentStack : ").append(str);
        // popAllBackStack is always called because it is the left operand; the tab changes run
        // when it returns false or str is non-null. For example, null with a true result only
        // clears the stack, "" calls handleBack, and a non-empty type selects its tab.
        if (!backStack.popAllBackStack() || str != null) {
            if (TextUtils.isEmpty(str)) {
                presenter.handleBack();
            } else {
                presenter.selectTabByLocalType(str);
            }
            if (pagerAdapter != null) {
                pagerAdapter.resetScrollPositions();
            }
        }
        binding.viewPager.setIgnoreScrollHorizontally(false);
    }

    @Override
    public int getCurrentPosition() {
        return 2131689476;
    }

    @Override
    public void showNetworkError() {
        // The content fragment is the detail screen on top of the back stack; when that is not a
        // StatefulView, a StatefulView activity is passed to the refresh manager instead.
        Fragment fragment = getContentFragment();
        if (fragment instanceof StatefulView) {
            ((StatefulView) fragment).showNetworkError();
        } else if (getActivity() instanceof StatefulView) {
            refreshManager.refreshIfNeeded((StatefulView) getActivity());
        }
    }

    @Override
    public void refresh() {

    }

    @Nullable
    @Override
    public Fragment getContentFragment() {
        return backStack != null ? backStack.findFragment() : null;
    }

    @Override
    public void onBackStackChanged() {
        // A back stack change means the pending replacement has landed, so new detail screens are
        // allowed again; the header is cleared and network handling runs for the new top.
        replacePending = false;
        this.headerView.onCancelled();
        showNetworkError();
    }

    public final void showFragment(Fragment fragment) {
        // Paging is locked even when the call returns early below.
        binding.viewPager.setIgnoreScrollHorizontally(true);
        if (replacePending) {
            return;
        }
        Fragment content = this.backStack.findFragment();
        // A detail screen of the same class as the current one is never stacked, even with
        // different data; for example a second caution item tapped while a CautionDetailFragment
        // is on top is ignored.
        if (content != null && content.getClass().equals(fragment.getClass())) {
            new StringBuilder().append("already replaceFragment:").append(content.getClass());
            return; // not change same screen.
        }
        // A non-negative result counts as committed: the refresh indicator stops and
        // replacePending blocks further replacements until onBackStackChanged or onPause.
        if (this.backStack.replaceFragment(fragment) >= 0) {
            showContent();
            this.replacePending = true;
        }
    }

    public final void restorePresenterState() {
        // Each key yields null when nothing was saved under it.
        this.presenter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(presenter.getClass().getName()));
        this.refreshManager.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(refreshManager.getClass().getName()));
    }

    /**
     * The presenter and any live pages get the data at once; the detail screen is bound now when
     * started, else only the latest view model is kept in pendingViewModel for showHighlight.
     */
    public void updateViewModel(DisasterViewModel viewModel) {
        this.presenter.updateDisasterViewModel(viewModel);
        if (this.pagerAdapter != null) {
            this.pagerAdapter.updateViewModel(viewModel);
        }
        if (this.resumed) {
            bindCurrentFragment(viewModel);
        } else {
            this.pendingViewModel = viewModel;
        }
    }

    public void updateLocalType(String str) {
        new StringBuilder().append("updateLocalType : ").append(str);
        this.localType = str;
    }

    /**
     * Returns the binding field as it is at call time; the anonymous layout listener reads it
     * through here.
     */
    public static PagerLayoutBinding getBinding(DisasterListFragment f) {
        return f.binding;
    }

    /**
     * Creates one page fragment per category and keeps weak references to live pages by position,
     * so later view model updates and scroll resets can reach them directly.
     */
    public static class DisasterPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {

        /**
         * Filled in instantiateItem and cleared in destroyItem; the weak references do not keep
         * pages reachable, and a cleared one fails every instanceof check below.
         */
        public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
        public final Context context;
        /**
         * Starts as a new DisasterViewModel from the context and is replaced by each non-null
         * update; new pages and tab warning icons read their data from it.
         */
        public DisasterViewModel viewModel;
        public final List<DisasterCategory> categories = new ArrayList<>();

        public DisasterPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
            this.viewModel = new DisasterViewModel(context);
        }

        /**
         * Only tracked pages are reset; each category's flag is cleared after its page is reset,
         * so the reset happens once per flag.
         */
        public void resetScrollPositions() {
            for (int i = 0; i < this.fragments.size(); i++) {
                int key = this.fragments.keyAt(i);
                if (this.categories.get(key).isResetScrollPosition()) {
                    Fragment fragment = (Fragment) this.fragments.get(key).get();
                    if (fragment instanceof BaseDisasterFragment) {
                        ((BaseDisasterFragment) fragment).resetScroll();
                    }
                    this.categories.get(key).setResetScrollPosition(false);
                }
            }
        }

        public void setCategories(List<DisasterCategory> data) {
            // Equal lists are a no-op, so notifyDataSetChanged runs only when the categories
            // really changed.
            if (isDifferent(data)) {
                this.categories.clear();
                this.categories.addAll(data);
                notifyDataSetChanged();
            }
        }

        /**
         * The comparison is order sensitive: [A, B] against [B, A] is different even with the same
         * entries.
         */
        public final boolean isDifferent(List<DisasterCategory> data) {
            if (this.categories.size() != data.size()) {
                return true;
            }
            for (int i = 0; i < this.categories.size(); i++) {
                if (!this.categories.get(i).equals(data.get(i))) {
                    return true; // 違うコンテンツ
                }
            }
            return false;
        }

        public void updateViewModel(DisasterViewModel viewModel) {
            logTag();
            // A null view model is ignored; otherwise each live page gets its own slice, with an
            // area page given the slice for its category's registered area, and
            // notifyDataSetChanged then lets getItemPosition check every page again.
            if (viewModel != null) {
                this.viewModel = viewModel;
                for (int i = 0; i < this.fragments.size(); i++) {
                    int key = this.fragments.keyAt(i);
                    Fragment fragment = (Fragment) this.fragments.get(key).get();
                    if (fragment instanceof JAlertFragment) {
                        ((JAlertFragment) fragment).setAlertData(viewModel.getJAlertViewModel());
                    } else if (fragment instanceof DisasterDetailFragment2) {
                        ((DisasterDetailFragment2) fragment).setArea(viewModel.getCurrentAreaViewModel());
                    } else if (fragment instanceof DisasterDetailFragment) {
                        DisasterDetailFragment areaFragment = (DisasterDetailFragment) fragment;
                        areaFragment.setAreaData(viewModel.getAreaViewModel(areaFragment.getCategory().getRegisteredArea()));
                    } else if (fragment instanceof TsunamiDetailFragment) {
                        ((TsunamiDetailFragment) fragment).setTsunamiData(viewModel.getTsunamiViewModel());
                    } else if (fragment instanceof EarthquakeListFragment) {
                        ((EarthquakeListFragment) fragment).setEarthquakes(viewModel.getEarthquakeViewModels());
                    } else if (fragment instanceof TyphoonDetailFragment) {
                        ((TyphoonDetailFragment) fragment).setTyphoonData(viewModel.getTyphoonViewModel());
                    } else if (fragment instanceof CautionFragment) {
                        ((CautionFragment) fragment).setCaution(viewModel.getCautionViewModel());
                    } else if (fragment instanceof LandslideFragment) {
                        ((LandslideFragment) fragment).setLandslideData(viewModel.getLandslideViewModel());
                    } else if (fragment instanceof TornadoSummaryFragment) {
                        ((TornadoSummaryFragment) fragment).setTornado(viewModel.getTornadoViewModel());
                    } else if (fragment instanceof DownpoursSummaryFragment) {
                        ((DownpoursSummaryFragment) fragment).setDownpoursData(viewModel.getDownpoursViewModel());
                    }
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public void tabUnselected(View tab) {
            setTabSelected(tab, false);
        }

        @Override
        public void tabSelected(View tab) {
            setTabSelected(tab, true);
        }

        /**
         * Every tab view must have bar, icon and title children; their selected state drives their
         * selectors.
         */
        public final void setTabSelected(View tab, boolean selected) {
            View bar = tab.findViewById(R.id.bar);
            bar.setSelected(selected);
            ImageView icon = (ImageView) tab.findViewById(R.id.icon);
            icon.setSelected(selected);
            TextView title = (TextView) tab.findViewById(R.id.title);
            title.setSelected(selected);
        }

        @Override
        public View getCustomTabView(ViewGroup parent, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // CURRENT and AREA tabs show the icon, JALERT tabs get the red bar and text colors,
            // and the caution icon depends on the warning state chosen below.
            RelativeLayout tab = (RelativeLayout) inflater.inflate(R.layout.disaster_tab_item, parent, false);

            TextView title = (TextView) tab.findViewById(R.id.title);
            DisasterCategory category = categories.get(position);
            title.setText(category.getName());

            if (category.getType() == DisasterCategory.Type.CURRENT
                    || category.getType() == DisasterCategory.Type.AREA) {
                ImageView icon = (ImageView) tab.findViewById(R.id.icon);
                icon.setVisibility(View.VISIBLE);
            } else if (category.getType() == DisasterCategory.Type.JALERT) {
                View bar = tab.findViewById(R.id.bar);
                bar.setBackgroundResource(R.drawable.disaster_j_alert_tab_selector);
                TextView t = (TextView) tab.findViewById(R.id.title);
                t.setTextColor(ContextCompat.getColor(context, R.color.selectable_for_red));
            }

            boolean warning;
            switch (category.getType()) {
                // The default case falls into JALERT, so every type other than CURRENT and AREA
                // hides the caution icon.
                default:
                case JALERT:
                    warning = false; // not show caution for j-alert.
                    break;
                case CURRENT:
                    warning = this.viewModel.isCurrentAreaWarningNow();
                    break;
                case AREA:
                    warning = this.viewModel.isAreaWarning(this.categories.get(position).getRegisteredArea());
                    break;
            }

            ImageView caution = (ImageView) tab.findViewById(R.id.caution);
            caution.setVisibility(warning ? View.VISIBLE : View.GONE);
            return tab;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Keeps the weak reference map in step with the pages the adapter holds.
            fragments.remove(position);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        /**
         * A page whose stored position differs from its category's index gets POSITION_NONE and is
         * recreated; for example if [A, B, C] becomes [A, C], C's page stored at 2 now has index
         * 1. Other pages keep super's result, POSITION_UNCHANGED.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof BaseDisasterFragment) {
                BaseDisasterFragment fragment = (BaseDisasterFragment) object;
                DisasterCategory category = fragment.getCategory();
                if (fragment.getPosition() != categoryIndex(category)) {
                    return POSITION_NONE; // force update.
                }
            }
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.categories.get(position).getName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter reuses the fragment it holds at the position. If the
            // category stored in its arguments no longer matches the list, the old fragment is
            // destroyed and a new one is created through getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof BaseDisasterFragment) {
                BaseDisasterFragment df = (BaseDisasterFragment) fragment;
                DisasterCategory readCategory = df.readCategory(fragment.getArguments());
                // A page whose arguments yield no category counts as unchanged.
                boolean changed = readCategory != null ? !readCategory.equals(this.categories.get(position)) : false;
                if (changed) {
                    // The entry is dropped first so the check below records the new fragment
                    // rather than the destroyed one.
                    this.fragments.remove(position);
                    super.destroyItem(container, position, fragment);
                    fragment = (Fragment) super.instantiateItem(container, position);
                }
            }

            // An existing entry for the position is kept as is.
            if (this.fragments.get(position) == null) {
                this.fragments.put(position, new WeakReference<>(fragment));
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position, this.categories.get(position));
        }

        /**
         * Each page gets its position, its category and the matching slice of the current view
         * model; a type with no case here throws with the category and position.
         */
        public final Fragment createFragment(int position, DisasterCategory category) {
            logTag();
            new StringBuilder().append("createFragment : ").append(category.toString());
            switch (category.getType()) {
                case CURRENT:
                    return DisasterDetailFragment2.newInstance(position, category, this.viewModel.getCurrentAreaViewModel());
                case AREA:
                    return DisasterDetailFragment.newInstance(position, category, this.viewModel.getAreaViewModel(category.getRegisteredArea()));
                case JALERT:
                    return JAlertFragment.newInstance(position, category, this.viewModel.getJAlertViewModel());
                case TSUNAMI:
                    return TsunamiDetailFragment.newInstance(position, category, this.viewModel.getTsunamiViewModel());
                case EARTHQUAKE:
                    return EarthquakeListFragment.newInstance(position, category, this.viewModel.getEarthquakeViewModels());
                case TYPHOON:
                    return TyphoonDetailFragment.newInstance(position, category, this.viewModel.getTyphoonViewModel());
                case CAUTION:
                    return CautionFragment.newInstance(position, category, viewModel.getCautionViewModel());
                case LANDSLIDE:
                    return LandslideFragment.newInstance(position, category, viewModel.getLandslideViewModel());
                case TORNADO:
                    return TornadoSummaryFragment.newInstance(position, category, this.viewModel.getTornadoViewModel());
                case DOWNPOURS:
                    return DownpoursSummaryFragment.newInstance(position, category, this.viewModel.getDownpoursViewModel());
                default:
                    throw new IllegalArgumentException("invalid category." + category.toString() + ", pos:" + position);
            }
        }

        public final int categoryIndex(DisasterCategory category) {
            // The not-found value, -2, never equals a list index, so getItemPosition treats a page
            // whose category is gone as moved.
            int index = -2; // ng
            if (category != null) {
                for (int i = 0; i < this.categories.size(); i++) {
                    if (this.categories.get(i).equals(category)) {
                        index = i;
                        break;
                    }
                }
            }
            return index;
        }
    }
}
