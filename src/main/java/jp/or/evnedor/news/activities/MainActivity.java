/*
 * Connects MainPresenter to the screen. The presenter is built before super.onCreate and attached
 * between onStart and onStop; it decides what to show and calls back through the view interfaces,
 * and this class turns each call into fragment transactions and view changes. Tab screens live in
 * content_group under their navigation key, and first-run pages live in wide_content_group under a
 * tag, one at a time. Event bus subscriptions made in onCreate deliver disaster taps, toasts and
 * shares until onDestroy. The full-screen player state is kept in a back stack entry plus
 * hiddenForFullScreen.
 */
package jp.or.evnedor.news.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import analytics.Tracker2;

import app.binding.MainActivityBinding;
import app.live.LiveFragment2;
import app.di.ApiProvider;
import app.di.AppGraph;
import app.di.DataComponent;
import app.event.DestinationSelectedEvent;
import app.event.EventBus2;
import app.event.ShareEvent;
import app.event.ToastEvent;
import app.exception.ServiceUnavailableException;
import app.home.MainPresenter;
import app.permissions.MainLocationPermissions;
import app.push.LocationProvider;
import app.repository.BalloonInfoRepository;
import app.repository.ConfigConstantsRepository;
import app.disaster.ui.DisasterListFragment;
import app.repository.DisasterBarRepository;
import app.repository.RecommendContentRepository;
import app.repository.TokenStore;
import app.util.ServiceIntents;
import app.util.UrlLauncher;
import app.viewmodel.BalloonViewModel;
import app.viewmodel.DisasterDestination;
import app.viewmodel.DisasterTyphoonViewModel;
import app.viewmodel.DisasterViewModel;
import app.viewmodel.FlashNewsViewModel;
import app.views.AlertView;
import app.views.CancelView;
import app.views.HasMapView;
import app.views.ItemListView;
import app.views.MainScreenView;
import app.views.ProgressView;
import app.views.RefreshableView;
import app.views.SearchView;
import app.views.StatefulView;
import app.views.WeatherView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.config.ConfigRecommendContent;
import jp.or.evnedor.news.models.news.NewsCategory;
import jp.or.evnedor.news.views.custom.CustomAppBarLayout;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;

import news.fragments.NewsListFragment2;
import news.fragments.RefreshFragment;
import news.ui.ContentsTabFragment;
import news.ui.FragmentHost;
import news.ui.LicenseFragment;
import news.ui.PlaceholderFragment;
import news.ui.PrivacyNoticeFragment;
import news.ui.RetryDialogFragment;
import news.ui.Screen;
import news.ui.TutorialFragment;

import views.LoadingView;
import weather.WeatherTabFragment;

/**
 * The launcher and home shell: runs MainPresenter's startup chain behind the service gate, hosts
 * the first-run pages (terms, privacy notice, tutorial) over the home, and shows the tab chosen in
 * the global navigation under the disaster bar and the news-flash ticker. Widgets, notifications
 * and the ticker archive open it through the intents below.
 */
public class MainActivity extends AppCompatActivity implements MainScreenView, CancelView, ProgressView, AlertView,
        SearchView, ItemListView, RefreshableView, HasMapView, RetryDialogFragment.RetryListener {

    /**
     * Set in onCreate and nulled in onDestroy. Every view call below reads it, so none may run
     * after destruction.
     */
    public MainActivityBinding binding;
    /**
     * The app graph's tracker; onUserInteraction calls it on every touch or key.
     */
    public Tracker2 analytics;
    /**
     * Created in onCreate before super.onCreate, and registered as the saved-state provider under
     * MainPresenter's tag.
     */
    public MainPresenter presenter;
    /**
     * The last disaster model passed to showCompare.
     */
    public DisasterViewModel disasterViewModel;
    /**
     * The ticker model last given to showDetail. It is null until then, and it is sent as it is to
     * the archive on a ticker tap.
     */
    public FlashNewsViewModel flashNews;
    /**
     * Disposed in onDestroy together with messageSubscriptions.
     */
    public Disposable destinationSubscription;
    public final CompositeDisposable messageSubscriptions = new CompositeDisposable();
    /**
     * Not saved with the instance state, so a recreated activity asks for location again once its
     * navigation is enabled.
     */
    public boolean locationRequested;
    /** The navigation and banners that were shown when full screen hid them. */
    public final List<View> hiddenForFullScreen = new ArrayList<>();

    /**
     * A bare launch with no extras, so handleIntent does nothing for it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * From the earthquake widget: true opens the earthquake page once the content is ready.
     */
    public static Intent createIntent(Context context, boolean earthquakeAlert) {
        Intent intent = new Intent(context, MainActivity.class);
        // handleIntent passes the value on to onEarthquakeAlert, and false is passed on as well,
        // not dropped.
        intent.putExtra("EarthquakeAlert", earthquakeAlert);
        return intent;
    }

    /**
     * From the ticker archive: the view key of a ticker item (a tab key or a tab title).
     */
    public static Intent createIntent(Context context, String showView) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ShowView", showView);
        return intent;
    }

    /**
     * From a push notification: the screen it names and its message text.
     */
    public static Intent createIntent(Context context, String showView, String message) {
        // Builds on the ShowView intent, so the presenter also receives it through
        // onLandingRecommend.
        Intent intent = createIntent(context, showView);
        intent.putExtra("Message", message);
        return intent;
    }

    public static Intent createNewsIntent(Context context, News news) {
        Intent intent = new Intent(context, MainActivity.class);
        // The cast requires News to be Parcelable, else it throws ClassCastException; handleIntent
        // reads it back with getParcelableExtra.
        intent.putExtra("News", (Parcelable) news);
        return intent;
    }

    public static Intent createNewsWidgetEmptyViewIntent(Context context) {
        // Reuses the ShowView path with the view key news.
        return createIntent(context, "news");
    }

    /**
     * The template of a widget's list rows; each row fills in its own extras.
     */
    public static Intent createWidgetCollectionViewIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static Intent createWidgetIntent(Context context, String localType) {
        Intent intent = new Intent(context, MainActivity.class);
        // handleIntent passes this to showWeatherContent.
        intent.putExtra("WeatherLocalType", localType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built first, because applyTheme below must run before super.onCreate and needs the
        // presenter.
        presenter = createPresenter();
        // The night mode is set before the activity is created, so the theme applies without a
        // recreation.
        presenter.applyTheme();
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Taken from the same application graph that createPresenter uses.
        analytics = ((NewsApplication) getApplication()).getAppGraph().getTracker();

        // Both run after super.onCreate, which restores the registry; consuming before that
        // throws. On a fresh start the consumed state is null.
        getSavedStateRegistry().registerSavedStateProvider(MainPresenter.getTag(), presenter);
        presenter.restoreState(getSavedStateRegistry().consumeRestoredStateForKey(MainPresenter.getTag()));

        // A home recreated with its tab's screen (a theme change) shows that tab's title, as showTab set it.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_group);
        // The tag of the fragment in content_group is its navigation key, as showTab sets it, so
        // fromKey maps it back to the tab.
        GlobalNavigationView.NavigationItem shownTab = shown != null ? GlobalNavigationView.NavigationItem.fromKey(shown.getTag()) : null;
        binding.toolbar.setTitle(shownTab != null ? binding.navigation.titles[shownTab.getIndex()].getText() : getString(R.string.app_name));
        // The tabs' screens all name the main menu (getCurrentPosition): its settings item.
        binding.toolbar.inflateMenu(R.menu.menu_main);
        binding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        // Balloon taps go straight to the presenter's navigation handler.
        binding.balloon.setListener(presenter::onNavigationEvent);
        binding.newsFlash.setOnClickListener(v -> showTickerArchive());
        for (GlobalNavigationView.NavigationItem item : GlobalNavigationView.NavigationItem.allItems()) {
            // The click target is the icon's parent view, the whole tab cell; setNotifyEnabled
            // enables and disables that same view.
            View tab = (View) binding.navigation.icons[item.getIndex()].getParent();
            tab.setOnClickListener(v -> presenter.changeToTab(item));
        }
        // The tabs start disabled until the presenter enables them, and passing false also skips
        // the location request.
        setNotifyEnabled(false);
        // Subscribed from onCreate to onDestroy, not only while started, so events can arrive
        // while the presenter is detached.
        destinationSubscription = EventBus2.getInstance().observe(DestinationSelectedEvent.class)
                .subscribe(this::onDestinationSelected);
        messageSubscriptions.add(EventBus2.getInstance().observe(ToastEvent.class).subscribe(this::onToast));
        messageSubscriptions.add(EventBus2.getInstance().observe(ShareEvent.class).subscribe(this::onShare));

        // Only a fresh start handles the launching intent. After a recreation getIntent still
        // returns that intent, and handling it again would repeat its request.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        } else if (getSupportFragmentManager().findFragmentById(R.id.wide_content_group) != null) {
            // A page restored with the activity covers the home again.
            setHomeVisible(false);
            binding.pageContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first, so later getIntent calls see the newest intent rather than the
        // launching one.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal stops the bus from calling into an activity whose binding is about to be
        // nulled.
        destinationSubscription.dispose();
        messageSubscriptions.dispose();
        binding.unbind();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached before any other presenter call here, so the calls below can reach this view.
        presenter.attachView(this);
        presenter.showSplashIfNeeded();
        // The chain runs until it completes; a stop disposes it, so it starts again here.
        if (presenter.started) {
            presenter.showContent();
        } else {
            presenter.startup();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with attachView in onStart.
        presenter.detachView();
    }

    /**
     * Back leaves a player's full screen as its button does (the tab lays itself out again), else
     * goes back inside the tab's screen first (an article to its list).
     */
    @Override
    public void onBackPressed() {
        Fragment tab = getSupportFragmentManager().findFragmentById(R.id.content_group);
        // The full-screen player is found by its tag. While that fragment exists, back only leaves
        // full screen through clearItems.
        if (getSupportFragmentManager().findFragmentByTag(Screen.VIDEO_FULL_SCREEN.name()) != null) {
            clearItems();
        } else if (!(tab instanceof FragmentHost && ((FragmentHost) tab).canGoBack())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Runs on every touch, key or trackball event the activity receives.
        analytics.pauseTracking();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The static helper gets this activity along with the request code and the grant results.
        MainLocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * A tap on the disaster bar opens its disaster page; the event is used up so a later screen
     * does not receive it again.
     */
    public final void onDestinationSelected(DestinationSelectedEvent event) {
        EventBus2.getInstance().consume(DestinationSelectedEvent.class);
        presenter.showDisasterContent(event.getDestination());
    }

    /**
     * A screen's message: a toast, or a dialog when it asks for one. Used up like the events above.
     */
    public final void onToast(ToastEvent event) {
        EventBus2.getInstance().consume(ToastEvent.class);
        // The dialog has only an OK button with no listener, so tapping it just dismisses.
        if (event.isShowDialog()) {
            new AlertDialog.Builder(this).setMessage(event.getMessage()).setPositiveButton(android.R.string.ok, null).show();
        } else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public final void onShare(ShareEvent event) {
        // Consumed first like the other events; the chooser gets a null title and plain text only.
        EventBus2.getInstance().consume(ShareEvent.class);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.getText());
        startActivity(Intent.createChooser(send, null));
    }

    public void onLocationPermissionGranted() {
        // Hands over to the presenter once permission is granted.
        presenter.loadLocationOrArea();
    }

    public void onLocationPermissionDenied() {
        // Without the permission only the registered areas are shown.
    }

    /**
     * Called from onCreate before super.onCreate; getApplication is already set by then, so the
     * graph is reachable. LocationProvider, BalloonInfoRepository, RecommendContentRepository,
     * DisasterBarRepository and ConfigConstantsRepository are made new for each activity.
     * Everything else comes from the application's graph.
     */
    public final MainPresenter createPresenter() {
        NewsApplication application = (NewsApplication) getApplication();
        AppGraph graph = application.getAppGraph();
        DataComponent data = graph.getCoreComponent();
        ApiProvider api = graph.getApiProvider();
        return new MainPresenter(this, graph.getCalendarProvider(), new LocationProvider(this), graph.getPushTask(),
                data.getAgreementSettings(), data.getPushSettingsStore(), data.getConfigDataRepository(), data.getAreaRepository(),
                new BalloonInfoRepository(this, application.getDatabase()), data.getLiveRepository(),
                new RecommendContentRepository(this), NO_CONFIG_TOKEN, data.getRoamingSettingsRepository(),
                data.getDisasterRepository(), data.getAreaWarningRepository(), new DisasterBarRepository(this),
                data.getAlertConstantsProvider(), new ConfigConstantsRepository(this), data.getNhkPlusConstantsProvider(),
                data.getMapStore(), data.getDeviceInfo(), data.getWebMovieConstantsProvider(), api.getStorage(),
                api.getServiceApi(), api.getConfigApi(), api.getAreaApi(), api.getLocationApi(), api.getRoamingApi(),
                api.getBackupLiveApi());
    }

    /**
     * No class of the app stores a config token (nothing calls saveToken), so the config is
     * fetched without one.
     */
    public static final TokenStore NO_CONFIG_TOKEN = new TokenStore() {
        @Override
        public String loadToken() {
            return null;
        }

        @Override
        public void saveToken(String token) {
        }
    };

    /**
     * Reads back the extras of the intents above; the presenter keeps each request until the
     * content can be shown.
     */
    public final void handleIntent(Intent intent) {
        // Each extra is checked on its own, so one intent can carry several requests. They reach
        // the presenter in this order: News, ShowView, WeatherLocalType, EarthquakeAlert.
        if (intent.hasExtra("News")) {
            presenter.showNews(intent.getParcelableExtra("News"));
        }
        if (intent.hasExtra("ShowView")) {
            presenter.onLandingRecommend(intent.getStringExtra("ShowView"));
        }
        if (intent.hasExtra("WeatherLocalType")) {
            presenter.showWeatherContent(intent.getStringExtra("WeatherLocalType"));
        }
        if (intent.hasExtra("EarthquakeAlert")) {
            // The default false only applies to an absent extra, which hasExtra has already ruled
            // out.
            presenter.onEarthquakeAlert(intent.getBooleanExtra("EarthquakeAlert", false));
        }
    }

    // first-run pages and splash, over the home (page container) ----------------------------------

    /**
     * A page covers the whole home, which is hidden under it.
     */
    public final void showPage(Fragment fragment, String tag) {
        // An existing page with the same tag is left in place and the new fragment is dropped.
        // replace keeps one page in wide_content_group, and commitNow makes it findable at once.
        // Example: showAgreement followed by hideNavigation leaves only privacy_notice, and a
        // later hidePage("agreement") then finds nothing and changes nothing.
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            setHomeVisible(false);
            binding.pageContainer.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.wide_content_group, fragment, tag).commitNow();
        }
    }

    public final void hidePage(String tag) {
        // When no page has this tag nothing happens, so the home stays hidden while a different
        // page is shown.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            binding.pageContainer.setVisibility(View.GONE);
            setHomeVisible(true);
        }
    }

    public final void setHomeVisible(boolean visible) {
        // INVISIBLE keeps the views laid out at their size, unlike GONE, so the layout does not
        // change under a page.
        binding.coordinator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.navigation.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showLoadError() {
        // The splash slot shows the empty PlaceholderFragment page under the splash tag.
        showPage(PlaceholderFragment.newInstance(), "splash");
    }

    @Override
    public void showUpdatePrompt() {
        // Same effect as hideSplash: the splash page is removed.
        hidePage("splash");
    }

    @Override
    public void hideSplash() {
        hidePage("splash");
    }

    @Override
    public void showAgreement() {
        showPage(LicenseFragment.newInstance(), "agreement");
    }

    /**
     * The terms are accepted: the privacy notice follows when it is not accepted yet, else the
     * content.
     */
    @Override
    public void showAlert() {
        // The order matters: the page is gone before the presenter picks the next step, which may
        // show the next page in the emptied container.
        hidePage("agreement");
        presenter.showInitialContent();
        presenter.showContent();
    }

    /**
     * The landing page: the privacy notice whose latest version is not accepted yet.
     */
    @Override
    public void hideNavigation() {
        showPage(PrivacyNoticeFragment.newInstance(true), "privacy_notice");
    }

    /**
     * The privacy notice is accepted.
     */
    @Override
    public void showSearch() {
        // Same pattern as showAlert: remove the page, then let the presenter show what comes next.
        hidePage("privacy_notice");
        presenter.showContent();
    }

    /**
     * The tutorial, until it is completed.
     */
    @Override
    public void showSettingsMenu() {
        showPage(TutorialFragment.newInstance(), "tutorial");
    }

    @Override
    public void hideProgress() {
        hidePage("tutorial");
    }

    @Override
    public void showProgress() {
        // Only asks the presenter to show content; no view changes here.
        presenter.showContent();
    }

    /**
     * The toolbar's settings item opens the settings screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // tabs ---------------------------------------------------------------------------------------

    /**
     * Puts the tab's screen in place unless one of its kind already shows there. Each tab's
     * screen joins in its own issue; until then its place shows the empty placeholder.
     */
    public final void showTab(GlobalNavigationView.NavigationItem item, int titleRes, Fragment screen) {
        // Selection and title change on every call, even when the shown screen is kept.
        binding.navigation.setSelected(item.getIndex());
        binding.toolbar.setTitle(titleRes);
        Fragment shown = getSupportFragmentManager().findFragmentByTag(item.getKey());
        // A screen of the same class under the tab's key is kept, and the new one is dropped along
        // with its arguments. Because replace leaves one fragment in content_group, switching from
        // another tab finds nothing under the new key and always puts in the new screen. Example:
        // a NEWS tab showing RefreshFragment that is asked for NewsListFragment2 is replaced, but
        // one asked for RefreshFragment again is kept.
        if (shown == null || shown.getClass() != screen.getClass()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_group, screen, item.getKey()).commitNow();
        }
    }

    public final void showTab(GlobalNavigationView.NavigationItem item, int titleRes) {
        // Each call makes a new PlaceholderFragment, but one already shown under the key is kept.
        showTab(item, titleRes, PlaceholderFragment.newInstance());
    }

    /**
     * The news by category, or the bare refreshable tab while the config turns the news off. A
     * type asked for while the news shows resets it to that type.
     */
    @Override
    public void showRegion(String area, boolean showMenu, boolean newsEnabled) {
        showTab(GlobalNavigationView.NavigationItem.NEWS, R.string.global_nav_news,
                newsEnabled ? NewsListFragment2.Companion.newInstance2(area) : RefreshFragment.newInstance());
        Fragment news = getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.NEWS.getKey());
        // The fragment found is either the kept screen or the new one. An area is sent to it only
        // when showMenu is true and the news list, not RefreshFragment, is in place.
        if (showMenu && area != null && news instanceof NewsListFragment2) {
            ((NewsListFragment2) news).showMessage(area);
        }
    }

    @Override
    public void showArticleList(String localType, boolean showMenu, DisasterTyphoonViewModel typhoon) {
        showTab(GlobalNavigationView.NavigationItem.WEATHER, R.string.global_nav_weather,
                WeatherTabFragment.newInstance(localType, typhoon));
        Fragment weather = getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.WEATHER.getKey());
        // Looked up again after showTab, so a kept WeatherTabFragment, which ignored the new
        // arguments, still gets localType.
        if (localType != null && weather instanceof WeatherTabFragment) {
            // the shown tab opens the page asked for (the widgets name one)
            ((WeatherTabFragment) weather).showMessage(localType);
        }
    }

    @Override
    public void showCategory(String localType, boolean showMenu, DisasterViewModel disaster) {
        // Looked up before showTab, so only a screen that was already showing receives
        // updateLocalType; a new one gets its type through newInstance.
        Fragment current = getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.DISASTER.getKey());
        if (current instanceof DisasterListFragment) {
            // Already showing: the page of the local type is selected in place.
            ((DisasterListFragment) current).updateLocalType(localType);
            // showMessage only goes to a resumed screen; a paused one gets only updateLocalType.
            if (localType != null && current.isResumed()) {
                ((DisasterListFragment) current).showMessage(localType);
            }
        }
        // A bare tab key ("") opens a new tab on its default page: it has no pages to go back on yet.
        showTab(GlobalNavigationView.NavigationItem.DISASTER, R.string.global_nav_disaster,
                DisasterListFragment.newInstance("".equals(localType) ? null : localType, disaster));
    }

    @Override
    public void showTitle(String localType, boolean showMenu) {
        // A shown LIVE tab goes to the channel of the local type (or back to its first channel).
        Fragment live = getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.LIVE.getKey());
        // Sent before showTab, so a brand-new LIVE screen does not receive it and gets localType
        // through newInstance instead.
        if (live instanceof FragmentHost) {
            ((FragmentHost) live).showMessage(localType);
        }
        showTab(GlobalNavigationView.NavigationItem.LIVE, R.string.global_nav_live, LiveFragment2.newInstance(localType));
    }

    /**
     * The data map.
     */
    @Override
    public void showMap() {
        // Opens MapActivity as a separate activity on top of this home.
        startActivity(MapActivity.newIntent(this, null));
    }

    /**
     * The map of an area of the weather pages.
     */
    @Override
    public void showMessage(String code) {
        startActivity(MapActivity.newIntentWithCity(this, null, code));
    }

    @Override
    public void showNewsItem(News news, NewsCategory category) {
        // showRegion with newsEnabled true puts a NewsListFragment2 in place, replacing a
        // RefreshFragment if one shows. commitNow finishes before the lookup, so the cast below
        // holds.
        showRegion(null, false, true);
        ((NewsListFragment2) getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.NEWS.getKey()))
                .requestOpenNews(news, category);
    }

    @Override
    public void showCompare(DisasterViewModel disaster) {
        // Stored here and pushed to whichever of the weather and disaster tabs is present; an
        // absent tab gets nothing now.
        disasterViewModel = disaster;
        Fragment weather = getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.WEATHER.getKey());
        if (weather instanceof WeatherTabFragment) {
            // a typhoon announced or ended adds or removes the weather tab's typhoon page
            ((WeatherTabFragment) weather).applyTyphoonData(disaster.getTyphoonViewModel());
        }
        Fragment current = getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.DISASTER.getKey());
        if (current instanceof DisasterListFragment) {
            ((DisasterListFragment) current).updateViewModel(disaster);
        }
    }

    @Override
    public void setMenuState(boolean disasterWarning, boolean liveWarning) {
        // Each tab's warning mark is set independently through its index.
        binding.navigation.setWarningVisible(disasterWarning, GlobalNavigationView.NavigationItem.DISASTER.getIndex());
        binding.navigation.setWarningVisible(liveWarning, GlobalNavigationView.NavigationItem.LIVE.getIndex());
    }

    /**
     * The navigation answers once the content can be shown; then the location is asked for once.
     */
    @Override
    public void setNotifyEnabled(boolean enabled) {
        // Enables or disables every tab cell, the same parent views that carry the click listeners
        // from onCreate.
        for (GlobalNavigationView.NavigationItem item : GlobalNavigationView.NavigationItem.allItems()) {
            ((View) binding.navigation.icons[item.getIndex()].getParent()).setEnabled(enabled);
        }
        // The request is made on the first enable only; later enables, and any disable, do not ask
        // again.
        if (enabled && !locationRequested) {
            locationRequested = true;
            MainLocationPermissions.requestLocation(this);
        }
    }

    // disaster bar, ticker, balloon, banners -------------------------------------------------------

    @Override
    public void showSearchResults(String title, String[] messages, String imageUrl, DisasterDestination destination, boolean updated) {
        // All five values go to the disaster bar unchanged.
        binding.disasterBar.setInformation(title, messages, imageUrl, destination, updated);
    }

    /**
     * true shows the disaster bar (a disaster is announced), false hides it.
     */
    @Override
    public void setRefreshing(boolean visible) {
        if (visible) {
            binding.disasterBar.show();
        } else {
            binding.disasterBar.hide();
        }
    }

    @Override
    public void showDetail(FlashNewsViewModel flashNews) {
        this.flashNews = flashNews;
        // The marquee is started even when the ticker is hidden.
        binding.newsFlash.setVisibility(flashNews.isPublished() ? View.VISIBLE : View.GONE);
        binding.newsFlash.startMarquee(flashNews.toViewItems());
    }

    /**
     * A tap on the ticker opens its archive with the items the ticker last received.
     */
    public final void showTickerArchive() {
        Intent intent = new Intent(this, TickerArchiveActivity.class);
        // The extra holds the object from the last showDetail, or null before the first one.
        intent.putExtra("NewsArchiveData", flashNews);
        startActivity(intent);
    }

    @Override
    public void showTopNews(BalloonViewModel balloon) {
        binding.balloon.setBalloonViewModel(balloon);
    }

    /**
     * The balloon was seen or has ended.
     */
    @Override
    public void showSplash() {
        binding.balloon.resetViewModel();
    }

    @Override
    public void showLoginState(boolean visible, String url) {
        binding.bannerTop.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The click listener is cleared whenever the banner hides, and each show captures the url
        // of that call.
        binding.bannerTop.setOnClickListener(visible ? v -> UrlLauncher.launchBrowser(this, url) : null);
    }

    /**
     * The plus-service banner of the LIVE tab; a tap opens its page.
     */
    @Override
    public void showBanner(boolean visible, String url) {
        binding.bannerBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Same rule as the top banner: a hidden banner keeps no listener.
        binding.bannerBottom.setOnClickListener(visible ? v -> UrlLauncher.launchBrowser(this, url) : null);
    }

    @Override
    public void showRecommend(ConfigRecommendContent content, Boolean forced) {
    }

    @Override
    public void showOffline() {
    }

    @Override
    public void setAlertEnabled(boolean enabled) {
    }

    // errors and the service gate ------------------------------------------------------------------

    /**
     * The service or the app is closed: the gate's screen replaces the home.
     */
    @Override
    public void showProgramList(ServiceUnavailableException e, boolean startup) {
        // The config application is passed only when the exception carries a config; otherwise
        // null goes in.
        Intent intent = ServiceIntents.createServiceIntent(this, e.getService(),
                e.getConfig() != null ? e.getConfig().getConfigApplication() : null);
        // With no intent from ServiceIntents, the activity stays open and nothing else happens.
        // With one, the gate screen starts and this activity finishes, so back does not return to
        // the home.
        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    /**
     * The startup chain failed: retry or leave.
     */
    @Override
    public void showVideo(String message) {
        // Tagged retry; onRetry starts the chain again and onCancel closes the activity.
        RetryDialogFragment.newInstance(message).show(getSupportFragmentManager(), "retry");
    }

    @Override
    public void onRetry() {
        presenter.startup();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void showError(Exception e) {
        // Shown on the coordinator for a long duration, with the same text as showNetworkError.
        Snackbar.make(binding.coordinator, R.string.live_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showNetworkError() {
        Snackbar.make(binding.coordinator, R.string.live_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showExitDialog() {
        // Closes the activity directly; no dialog is shown.
        finish();
    }

    // views the tab screens reach through their host -------------------------------------------------

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the view interfaces.
        return this;
    }

    /**
     * A pull to refresh: the tab's screen loads again.
     */
    @Override
    public void showLoading() {
        // Only a tab screen that is a StatefulView reloads; other screens ignore the request.
        Fragment tab = getSupportFragmentManager().findFragmentById(R.id.content_group);
        if (tab instanceof StatefulView) {
            ((StatefulView) tab).showLoading();
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showNoData() {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void showTopBar() {
    }

    @Override
    public void hideVideo() {
    }

    @Override
    public void exitFullScreen() {
        // Same exit path that back takes while in full screen.
        clearItems();
    }

    @Override
    public void stopRefresh() {
    }

    /**
     * A channel's player goes full screen: a fragment without a view marks it on the back stack,
     * the app bar folds away (its toolbar, disaster bar and ticker hidden), the navigation and the
     * banners are hidden and the content takes the navigation's place, and the LIVE tab lays its
     * current page out over the screen.
     */
    @Override
    public void showItem(ContentsTabFragment fragment) {
        // commit is used because commitNow does not allow addToBackStack. The fragment is added
        // asynchronously with no container, only as a marker found by its tag.
        getSupportFragmentManager().beginTransaction().add(fragment, Screen.VIDEO_FULL_SCREEN.name())
                .addToBackStack(Screen.VIDEO_FULL_SCREEN.name()).commit();
        // Only bars that were visible are recorded, so leaving full screen shows just those: a top
        // banner already GONE stays GONE afterwards.
        for (View bar : new View[] {binding.navigation, binding.bannerTop, binding.bannerBottom}) {
            if (bar.getVisibility() == View.VISIBLE) {
                hiddenForFullScreen.add(bar);
            }
            bar.setVisibility(View.GONE);
        }
        // The app bar enters its full-screen mode, which clearItems checks. The bottom margin then
        // drops to 0 so the content takes the navigation's space, and clearItems sets it back to
        // the navigation's height.
        binding.appBar.setVideoPlayerFullScreenMode(true);
        ((ViewGroup.MarginLayoutParams) binding.coordinator.getLayoutParams()).bottomMargin = 0;
        Fragment tab = getSupportFragmentManager().findFragmentById(R.id.content_group);
        // The tab is told through stopRefresh when it is a LoadingView; other tabs get no call.
        if (tab instanceof LoadingView) {
            ((LoadingView) tab).stopRefresh();
        }
    }

    /**
     * Leaves full screen: what it hid is shown again.
     */
    @Override
    public void clearItems() {
        // Pops the marker entry and everything above it; when no such entry exists, nothing is
        // popped.
        getSupportFragmentManager().popBackStack(Screen.VIDEO_FULL_SCREEN.name(), androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The app bar and margin are restored only while the app bar is in full-screen mode, so a
        // second call leaves them alone.
        if (CustomAppBarLayout.isVideoPlayerFullScreen(binding.appBar)) {
            binding.appBar.setVideoPlayerFullScreenMode(false);
            ((ViewGroup.MarginLayoutParams) binding.coordinator.getLayoutParams()).bottomMargin = binding.navigation.getLayoutParams().height;
        }
        // Restores exactly the bars that showItem recorded, then clears the record so a later exit
        // does not show them again.
        for (View bar : hiddenForFullScreen) {
            bar.setVisibility(View.VISIBLE);
        }
        hiddenForFullScreen.clear();
        Fragment tab = getSupportFragmentManager().findFragmentById(R.id.content_group);
        // The tab gets exitFullScreen when it is a LoadingView, pairing with stopRefresh in
        // showItem.
        if (tab instanceof LoadingView) {
            ((LoadingView) tab).exitFullScreen();
        }
    }

    /**
     * The player's picture-in-picture: the shown tab keeps only its player while the activity is
     * in it.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean inPictureInPicture, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPictureInPicture, newConfig);
        Fragment tab = getSupportFragmentManager().findFragmentById(R.id.content_group);
        // Only a WeatherView tab is told: showWeather on entering picture-in-picture,
        // refreshWeather on leaving it.
        if (tab instanceof WeatherView) {
            if (inPictureInPicture) {
                ((WeatherView) tab).showWeather();
            } else {
                ((WeatherView) tab).refreshWeather();
            }
        }
    }
}
