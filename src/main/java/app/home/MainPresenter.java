/*
 * Drives the main screen by chaining RxJava streams that check whether the service and the app are
 * available, fetch config, check roaming, refresh registered areas and load disaster, flash news
 * and heatstroke data. Results reach the attached MainScreenView on the main thread. startup()
 * sets started when its chain completes, and refreshData and showContentIfNeeded do nothing until
 * then. Navigation requests are queued in nextTab and pendingContent, and changeContent consumes
 * and clears them. detachView disposes every subscription held in disposables, and saveState and
 * restoreState carry tab, area, view model and flags across recreation.
 */
package app.home;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.savedstate.SavedStateRegistry;

import app.di.CalendarProvider;
import app.event.EventBus2;
import app.event.LocationChangedEvent;
import app.event.LocationEvent;
import app.event.RefreshEvent;
import app.event.StatusEvent;
import app.exception.NetworkException;
import app.exception.ServiceUnavailableException;
import app.push.AreaLocator;
import app.push.ConfigLoader;
import app.push.LocationController;
import app.push.PushTask;
import app.push.TokenReader;
import app.repository.AgreementSettings;
import app.repository.AlertConstantsProvider;
import app.repository.AreaRepository;
import app.repository.AreaWarningRepository;
import app.repository.BooleanSetting;
import app.repository.ConfigInfoRepository;
import app.repository.ConfigRepository;
import app.repository.DeviceInfo2;
import app.repository.DisasterConfigRepository;
import app.repository.DisasterRepository;
import app.repository.LiveRepository;
import app.repository.MapStore;
import app.repository.NhkPlusConstantsProvider;
import app.repository.PushSettingsStore;
import app.repository.RecommendContentStore;
import app.repository.SettingsStore;
import app.repository.TokenStore;
import app.repository.WebMovieConstantsProvider;
import app.util.PrefectureCodes;
import app.util.ServiceIntents;
import app.util.TabTitles;
import app.viewmodel.BalloonViewModel;
import app.viewmodel.DisasterAreaViewModel;
import app.viewmodel.DisasterDestination;
import app.viewmodel.DisasterViewModel;
import app.viewmodel.FlashNewsViewModel;
import app.viewmodel.MainViewModel;
import app.views.MainScreenView;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.Calendar;
import java.util.Map;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.IAreaApi;
import jp.or.evnedor.news.api.IBackupLiveApi;
import jp.or.evnedor.news.api.IConfigApi;
import jp.or.evnedor.news.api.ILocationApi;
import jp.or.evnedor.news.api.IRoamingApi;
import jp.or.evnedor.news.api.IServiceApi;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.Service;
import jp.or.evnedor.news.models.config.Config;
import jp.or.evnedor.news.models.config.ConfigDisaster;
import jp.or.evnedor.news.models.config.ConfigInfoList;
import jp.or.evnedor.news.models.config.ConfigRecommendContent;
import jp.or.evnedor.news.models.disaster.Disaster;
import jp.or.evnedor.news.models.disaster.DisasterEachArea;
import jp.or.evnedor.news.models.disaster.FlashNewsList;
import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.models.location.RegisteredAreaExt;
import jp.or.evnedor.news.models.news.NewsCategory;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;

public class MainPresenter implements SavedStateRegistry.SavedStateProvider {

    /**
     * Returned by getTag, which RoamingCallback calls.
     */
    public static final String TAG = "f2";

    public final Context context;
    public final LocationController locationProvider;
    public final ConfigInfoRepository infoStore;
    public final RecommendContentStore recommendRepository;
    public final TokenStore configIdStore;
    public final BooleanSetting areaStore;
    public final DisasterRepository disasterRepository;
    public final AreaWarningRepository heatstrokeRepository;
    public final PushSettingsStore userSettings;
    public final PushTask sessionHolder;
    public final DisasterConfigRepository disasterConfigStore;
    public final AlertConstantsProvider dataStore;
    public final NhkPlusConstantsProvider secondaryLiveUrlStore;
    public final MapStore locationStore;
    public final DeviceInfo2 themeStore;
    public final WebMovieConstantsProvider primaryLiveUrlStore;
    public final IServiceApi serviceApi;
    public final IRoamingApi roamingApi;
    public final ConfigLoader configRepository;
    public final AreaLocator reverseGeocoder;
    public final AgreementSettings networkState;
    public final AreaRepository preferences;
    public final LiveRepository sessionStore;
    public final CalendarProvider calendarProvider;
    public final IConfigApi configApi;
    /**
     * Paired with pendingLocalType: set in onLandingRecommend, passed to showRecommend, and reset
     * to false whenever pendingLocalType is cleared.
     */
    public Boolean pendingLocalRecommend = Boolean.FALSE;
    /**
     * Unique id last given to updateDisasterBar, compared against the next id to decide whether
     * the disaster changed; kept across recreation by saveState.
     */
    public String oldDisasterUniqueId;
    /**
     * Subscription of the latest refreshData run; a new run disposes it and removes it from
     * disposables if it is still active, so only the newest refresh reaches the view.
     */
    public io.reactivex.disposables.Disposable refreshDisposable;
    /**
     * Holds the startup, refresh and location subscriptions; detachView clears it, which disposes
     * them all.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Null until attachView and again after detachView; callbacks that can fire without a view
     * check it first.
     */
    public MainScreenView view;
    /**
     * Replaced wholesale by restoreState with the deserialized instance.
     */
    public MainViewModel viewModel;
    /**
     * News item waiting to be opened; showPendingNewsDetails consumes it and sets it back to null
     * even when it cannot be shown.
     */
    public News pendingNews;
    /**
     * Assigned only in changeContent (and restoreState); compared with nextTab to avoid reopening
     * the tab already on screen.
     */
    public GlobalNavigationView.NavigationItem currentTab;
    /**
     * Recommend key deferred by onLandingRecommend until showLandingRecommendIfNeeded can show it.
     */
    public String pendingLocalType;
    /**
     * Null until a location is geocoded or state is restored; while null, loadLocationOrArea asks
     * for a fresh location instead of reposting the area.
     */
    public RegisteredAreaExt currentArea;
    /**
     * Argument for the next tab switch; an empty string means open the tab without a specific
     * item.
     */
    public String pendingContent;
    /**
     * Set by onStartupComplete; gates refreshData, showContentIfNeeded and
     * showLandingRecommendIfNeeded.
     */
    public boolean started;
    /**
     * Copied from the config's application section by onConfigReceived and onStartupLoaded.
     */
    public boolean newsEnabled;
    /**
     * Starts as NEWS so the first showContentIfNeeded after startup opens the news tab; becomes
     * null once changeContent consumes it.
     */
    public GlobalNavigationView.NavigationItem nextTab = GlobalNavigationView.NavigationItem.NEWS;

    /**
     * Stores the injected collaborators and builds the ConfigLoader and AreaLocator itself; the
     * ConfigRepository argument only goes into the ConfigLoader, and the field named
     * configRepository holds that loader.
     */
    public MainPresenter(Context context,
                         CalendarProvider calendarProvider,
                         LocationController locationController,
                         PushTask pushTask,
                         AgreementSettings agreementSettings,
                         PushSettingsStore pushSettingsStore,
                         SettingsStore settingsStore,
                         AreaRepository areaRepository,
                         ConfigInfoRepository configInfoRepository,
                         LiveRepository liveRepository,
                         RecommendContentStore recommendContentStore,
                         TokenStore tokenStore,
                         BooleanSetting booleanSetting,
                         DisasterRepository disasterRepository,
                         AreaWarningRepository areaWarningRepository,
                         DisasterConfigRepository disasterConfigRepository,
                         AlertConstantsProvider alertConstantsProvider,
                         ConfigRepository configRepository,
                         NhkPlusConstantsProvider nhkPlusConstantsProvider,
                         MapStore mapStore,
                         DeviceInfo2 deviceInfo2,
                         WebMovieConstantsProvider webMovieConstantsProvider,
                         TokenReader tokenReader,
                         IServiceApi iServiceApi,
                         IConfigApi iConfigApi,
                         IAreaApi iAreaApi,
                         ILocationApi iLocationApi,
                         IRoamingApi iRoamingApi,
                         IBackupLiveApi iBackupLiveApi) {
        this.calendarProvider = calendarProvider;
        this.locationProvider = locationController;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.viewModel = new MainViewModel(context);
        this.started = false;
        this.context = context;
        this.sessionHolder = pushTask;
        this.networkState = agreementSettings;
        this.userSettings = pushSettingsStore;
        this.preferences = areaRepository;
        this.infoStore = configInfoRepository;
        this.sessionStore = liveRepository;
        this.recommendRepository = recommendContentStore;
        this.configIdStore = tokenStore;
        this.areaStore = booleanSetting;
        this.disasterRepository = disasterRepository;
        this.heatstrokeRepository = areaWarningRepository;
        this.disasterConfigStore = disasterConfigRepository;
        this.dataStore = alertConstantsProvider;
        this.secondaryLiveUrlStore = nhkPlusConstantsProvider;
        this.locationStore = mapStore;
        this.themeStore = deviceInfo2;
        this.primaryLiveUrlStore = webMovieConstantsProvider;
        this.serviceApi = iServiceApi;
        this.configApi = iConfigApi;
        this.roamingApi = iRoamingApi;
        this.configRepository = new ConfigLoader(iConfigApi, tokenReader, iBackupLiveApi, settingsStore, disasterConfigRepository, configInfoRepository, liveRepository, recommendContentStore, configRepository);
        this.reverseGeocoder = new AreaLocator(iAreaApi, iLocationApi, mapStore);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * When the app section is usable, pairs the fetched config with a roaming check; zip emits
     * once both sides have emitted, persists the roaming flag and passes on the caller's config
     * rather than the fetched one. A failing roaming call errors the whole stream; an unusable app
     * section passes the config straight through.
     */
    public final Flowable loadConfigWithSettings(final Config config) {
        if (ServiceIntents.isApplicationOk(config.getConfigApplication())) {
            org.reactivestreams.Publisher obs2;
            org.reactivestreams.Publisher obs3;

            obs2 = configRepository.fetchConfig(config);
            // RoamingCallback feeds this emitter exactly one Boolean and then completes, or errors
            // if the call fails.
            obs3 = Flowable.create(emitter -> checkRoaming(emitter), io.reactivex.BackpressureStrategy.DROP);

            return Flowable.zip(obs2, obs3, (fetchedConfig, bool) ->
                    MainPresenter.this.storeConfigFlag(config, (Config) fetchedConfig, (Boolean) bool));
        } else {
            return Flowable.just(config);
        }
    }

    /**
     * The call is enqueued asynchronously, so the emitter is driven from the Retrofit callback
     * rather than from this thread.
     */
    private void checkRoaming(final FlowableEmitter flowableEmitter) {
        roamingApi.exist().enqueue(new RoamingCallback(this, flowableEmitter));
    }

    /**
     * Saves the roaming flag into areaStore; the fetched config is dropped and the original one
     * returned.
     */
    private Config storeConfigFlag(Config config, Config config2, Boolean bool) {
        areaStore.setEnabled(bool);
        return config;
    }

    /**
     * registeredArea is the area captured when loadDisasterData started. If currentArea still
     * matches it, the model is passed on as is; if a location result changed currentArea in the
     * meantime, warnings and heatstroke data for the new area are fetched and attached to the same
     * model.
     */
    private Flowable fetchEachAreaDisaster(final RegisteredArea registeredArea, final Calendar calendar, final DisasterViewModel disasterViewModel) {
        if (PrefectureCodes.isSameArea(registeredArea, currentArea)) {
            return Flowable.just(disasterViewModel);
        } else {
            return Flowable.zip(
                    disasterRepository.fetchAreaWarnings(currentArea),
                    heatstrokeRepository.fetchWarningsFor(currentArea, preferences.getAllRegisteredAreas()),
                    (disasterAreaWarning, areaWarningList) -> Pair.create(disasterAreaWarning, areaWarningList)
            ).map(item -> attachHeatstroke(disasterViewModel, calendar, (Pair) item));
        }
    }

    /**
     * The heatstroke map arrives as map2 and the per-area warnings map as map, and map2 is handed
     * over before map.
     */
    private DisasterViewModel buildDisasterData(Calendar calendar, Disaster disaster, Map map, DisasterEachArea disasterEachArea, Map map2) {
        return new DisasterViewModel(context, calendar, disaster, map2, map, currentArea, disasterEachArea, dataStore);
    }

    /**
     * Only fetches config when the service answer allows it, sending the stored token when one
     * exists and calling the tokenless endpoint when it is null or empty; otherwise it fails with
     * ServiceUnavailableException carrying the service.
     */
    private Flowable fetchConfigForService(Service service) {
        if (ServiceIntents.isServiceOk(service)) {

            String token = configIdStore.loadToken();
            if (TextUtils.isEmpty(token)) {
                return configApi.config().toFlowable();
            } else {
                return configApi.config(token).toFlowable();
            }
        }
        return Flowable.error(new ServiceUnavailableException(service, null));
    }

    /**
     * The error here carries the config instead of the service, so both rejection paths reach the
     * view as ServiceUnavailableException and are shown through showProgramList.
     */
    public static org.reactivestreams.Publisher validateConfig(Config config) {
        if (ServiceIntents.isApplicationOk(config.getConfigApplication())) {
            return Flowable.just(config);
        }
        return Flowable.error(new ServiceUnavailableException(null, config));
    }


    /**
     * Posts LocationChangedEvent before geocoding, then pairs the location with the first area the
     * geocoder emits; firstOrError turns an empty geocoder result into an error that reaches
     * onLocationError.
     */
    private io.reactivex.SingleSource geocodeLocation(final Location location) {
        EventBus2.getInstance().post(new LocationChangedEvent(location));
        return io.reactivex.Observable.zip(
                io.reactivex.Observable.just(location),
                this.reverseGeocoder.findAreaByLocation(location.getLatitude(), location.getLongitude()),
                Pair::create
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).firstOrError();
    }

    /**
     * pair.first holds the current area's warnings and pair.second a map keyed by prefecture code;
     * if the current area's code is not a key, Map.get yields null for the heatstroke entry.
     */
    private DisasterViewModel attachHeatstroke(DisasterViewModel disasterViewModel, Calendar calendar, Pair pair) {
        disasterViewModel.updateCurrentArea(calendar, new DisasterAreaViewModel(context, currentArea, (DisasterEachArea) pair.first, (HeatstrokePrefecture) ((Map) pair.second).get(PrefectureCodes.getPrefectureCodeOf(currentArea))));
        return disasterViewModel;
    }

    /**
     * Hides the video for as long as a location request is running.
     */
    private void onLocationSubscribed(io.reactivex.disposables.Disposable subscriber) {
        view.hideVideo();
    }

    /**
     * Wired through doFinally, so it runs after success, after error and on disposal, and the top
     * bar returns in every case.
     */
    private void onLocationComplete() {
        view.showTopBar();
    }

    /**
     * pair.first is the Location and pair.second the geocoded area; setCurrentArea stores both and
     * posts a LocationEvent.
     */
    private void onAreaLocated(Pair pair) {
        Location location = (Location) pair.first;
        setCurrentArea((RegisteredArea) pair.second, location);
        view.showTopBar();
    }

    /**
     * Any failure in locating or geocoding is shown as a NetworkException, whatever its real
     * cause.
     */
    private void onLocationError(Throwable th) {
        view.showTopBar();
        view.showError(new NetworkException());
    }

    /**
     * Applies one refresh result to the view: news flag first, so the pending news check below
     * uses the new flag, then flash news, disaster data, menu warning icons, balloons and live
     * URLs for the current tab. z is refreshData's argument, handed on to setAlertEnabled.
     */
    private void onStartupLoaded(boolean z, StartupData startupData) {
        view.hideSplash();
        Config config = startupData.getConfig();
        DisasterViewModel disasterData = startupData.getDisasterData();
        FlashNewsList flashList = startupData.getFlashNews();
        boolean z2 = newsEnabled;
        boolean z3 = config.getConfigApplication().isNewsEnabled();
        newsEnabled = z3;
        // The region view is rebuilt only when the flag flips; for example, previously false and
        // now true gives showRegion(null, false, true).
        if (z2 != z3) {
            view.showRegion(null, false, z3);
        }
        showPendingNewsDetails();
        viewModel.updateFlashNews(flashList, infoStore.getConfigInfo());
        FlashNewsViewModel flashNewsViewModel = viewModel.getFlashNewsViewModel();
        view.showDetail(flashNewsViewModel);
        viewModel.setDisasterViewModel(disasterData);
        viewModel.updateLiveWarningIcon(areaStore.isEnabled(), sessionStore.getLiveList());
        view.showCompare(disasterData);
        view.setMenuState(viewModel.isNeedWarningIconOnDisaster(), viewModel.isNeedWarningIconOnLive());
        updateBalloonList();
        updateLiveUrls(currentTab);
        view.setAlertEnabled(z);
    }

    /**
     * Restores the content view before reporting, so a failed refresh never leaves it hidden;
     * unlike showRefreshError, the program list is shown with false here.
     */
    private void onRefreshError(Throwable th) {
        view.showContent();
        if (th instanceof ServiceUnavailableException) {
            view.showProgramList((ServiceUnavailableException) th, false);
        } else {
            view.showError((Exception) th);
        }
    }

    /**
     * Posted from refreshData's completion callback, after onStartupLoaded has handled the data.
     */
    public static void notifyDataRefreshed() {
        EventBus2.getInstance().post(new RefreshEvent(true));
    }

    /**
     * A failure to refresh outdated areas becomes false so the refresh chain goes on; the Boolean
     * is then dropped and the config forwarded, once per emission.
     */
    private org.reactivestreams.Publisher loadNewsFlagAndConfig(Config config) {
        return preferences.refreshOutdatedAreas().onErrorReturn(throwable -> falseOnError((Throwable) throwable)).map(b -> keepConfig(config, (Boolean) b));
    }

    public static Boolean falseOnError(Throwable th) {
        return Boolean.FALSE;
    }

    public static Config keepConfig(Config config, Boolean bool) {
        return config;
    }

    /**
     * Empties both repositories before fetching, then shows the disaster bar from the stored
     * disaster config (if any) before the network data arrives. The three sources are zipped into
     * one StartupData holding config, latest flash news and the disaster model.
     */
    private org.reactivestreams.Publisher loadStartupData(final Config config) {

        disasterRepository.clearAll();
        heatstrokeRepository.clearAll();

        ConfigDisaster configDisaster = disasterConfigStore.getConfigDisaster();
        if (configDisaster != null) {
            viewModel.updateDisaster(configDisaster);
            // This runs inside the refresh flatMap chain, which is subscribed on the io scheduler,
            // so the bar update is posted to the main looper instead of touching the view here.
            postDisasterBarUpdate(
                    viewModel.getDisasterBarItems(),
                    viewModel.getDisasterBarImage(),
                    viewModel.getDisasterBarTitle(),
                    viewModel.getDisasterbarHeader(),
                    viewModel.getDisasterBarDetail());
        }

        return Flowable.zip(
                Flowable.just(config),
                disasterRepository.fetchLatestDisasters(),
                loadDisasterData(),
                (config2, flashNewsList, disasterViewModel) ->
                        new StartupData((Config) config2, (FlashNewsList) flashNewsList, (DisasterViewModel) disasterViewModel)
        );
    }

    /**
     * started is set before showInitialContent and showContent, because showContentIfNeeded
     * returns early while it is false.
     */
    private void onStartupComplete() {
        started = true;
        view.showUpdatePrompt();
        showInitialContent();
        showContent();
    }

    /**
     * Runs when the refresh is subscribed, before any data; a refresh requested with false clears
     * the screen to its empty state first.
     */
    private void onRefreshDataDone(boolean z, org.reactivestreams.Subscription subscription) {
        if (!z) {
            view.showEmpty();
        }
    }

    /**
     * While the flag of a device API call after the migration is not set, this sets it and requests
     * one device API call, so the request is made once.
     */
    private Config applySettings(Config config, Boolean bool) {
        if (!userSettings.isDeviceApiCalledAfterMigration()) {
            userSettings.markDeviceApiCalledAfterMigration();
            userSettings.requestDeviceApiCall();
        }
        return config;
    }

    /**
     * Refreshes the registered area details and then runs applySettings, which forwards the
     * config.
     */
    private org.reactivestreams.Publisher loadNewsSettings(final Config config) {
        Flowable obs;

        obs = preferences.refreshAreaDetails();
        return obs.map(b -> applySettings(config, (Boolean) b));
    }

    /**
     * Main-thread target of postDisasterBarUpdate.
     */
    private void updateDisasterBarOnUi(String str, String str2, String[] strArr, String str3, DisasterDestination disasterDestination) {
        updateDisasterBar(str, str2, strArr, str3, disasterDestination);
    }

    /**
     * Records the news flag from startup so a later onStartupLoaded can tell whether it flipped.
     */
    private void onConfigReceived(Config config) {
        "startup#onNext : ".concat(config.toString());
        newsEnabled = config.getConfigApplication().isNewsEnabled();
    }

    /**
     * Handles startup failures: an unavailable service or app shows the program list with true,
     * and any other error shows the live error text in the video area.
     */
    private void showRefreshError(Throwable th) {
        if (th instanceof ServiceUnavailableException) {
            view.showProgramList((ServiceUnavailableException) th, true);
        } else {
            view.showVideo(context.getString(R.string.live_error));
        }
    }

    /**
     * Opens the pending news only when news is enabled and content is ready; the item is dropped
     * in all other cases, so a request is never replayed later.
     */
    public void showPendingNewsDetails() {
        "requestNewsDetailsViewIfNeeded ".concat(String.valueOf(this.pendingNews != null)).concat(" newsEnabled:").concat(String.valueOf(newsEnabled));
        if (this.pendingNews != null && newsEnabled && this.networkState.isContentReady()) {
            this.view.showNewsItem(this.pendingNews, createTopNewsCategory(this.context));
        }
        this.pendingNews = null;
    }

    /**
     * Builds the top news category from the four entries of the disaster bar array, in array
     * order.
     */
    public final NewsCategory createTopNewsCategory(Context context) {
        String[] strArr;
        strArr = getDisasterBarStrings(context);
        return new NewsCategory(NewsCategory.Type.TOP, strArr[0], strArr[1], strArr[2], strArr[3]);
    }

    /**
     * Does nothing before startup has completed. A refresh still in flight is disposed and removed
     * so its results cannot overwrite the new one; the new chain checks service and app, refreshes
     * outdated areas and loads startup data, then delivers on the main thread.
     */
    public void refreshData(final boolean boolValue) {
        Flowable obs;

        if (!started) return;

        boolean isDisposed = false;
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            isDisposed = true;
        }
        "requestRefreshData : ".concat(String.valueOf(isDisposed));
        if (isDisposed) {
            disposables.delete(refreshDisposable);
            refreshDisposable.dispose();
        }

        obs = loadServiceConfig()                          //サービスの利用可否を確認し、Configの取得を試みる
                .flatMap(config -> loadConfigWithSettings((Config) config))            //アプリの利用可否を確認し、Config情報を取得、保存する
                .flatMap(config -> loadNewsFlagAndConfig((Config) config))
                .flatMap(config -> loadStartupData((Config) config));

        refreshDisposable = obs
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> onRefreshDataDone(boolValue, (org.reactivestreams.Subscription) o))
                .subscribe(startupData -> onStartupLoaded(boolValue, (StartupData) startupData),
                        throwable -> onRefreshError((Throwable) throwable),
                        () -> notifyDataRefreshed()
                        );

        // Added to disposables so detachView can dispose it.
        disposables.add(refreshDisposable);
    }


    /**
     * テーマの設定を適用します
     */
    public void applyTheme() {
        // 2, 1 and -1 are AppCompatDelegate's MODE_NIGHT_YES, MODE_NIGHT_NO and
        // MODE_NIGHT_FOLLOW_SYSTEM; any other theme value leaves the night mode unchanged.
        switch (themeStore.loadTheme()) {
            case DARK:
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                return;
            case LIGHT:
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                return;
            case SYSTEM:
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                return;
            default:
                return;
        }
    }

    /**
     * Delegates to the push task's start; showContentIfNeeded calls it on each pass that gets past
     * its guards.
     */
    public void clearDataCache() {
        this.sessionHolder.start();
    }

    /**
     * The location controller is stopped while a view is attached and started again in detachView.
     */
    public void attachView(final MainScreenView mainScreenView) {
        this.view = mainScreenView;
        locationProvider.stop();
    }

    /**
     * Disposes every subscription, including an in-flight refresh, before dropping the view so no
     * callback touches a null view.
     */
    public void detachView() {
        disposables.clear();
        locationProvider.start();
        view = null;
    }

    /**
     * Locates and geocodes on the io scheduler, then reports on the main thread; the video is
     * hidden while this runs and the top bar comes back when it ends.
     */
    public void requestLocation() {
        disposables.add(locationProvider
                .getLocation()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(location -> geocodeLocation((Location) location))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(subscriber -> onLocationSubscribed((io.reactivex.disposables.Disposable) subscriber))
                .doFinally(() -> onLocationComplete())
                .subscribe(pair -> onAreaLocated((Pair) pair),
                        throwable -> onLocationError((Throwable) throwable)));
    }

    /**
     * Reposts the known area with the same event setCurrentArea sends, and only asks for a new
     * location when no area is known.
     */
    public void loadLocationOrArea() {
        if (currentArea != null) {
            EventBus2.getInstance().post(new LocationEvent(false, currentArea));
        } else {
            requestLocation();
        }
    }

    public void showContent() {
        showContentIfNeeded(true);
    }

    /**
     * An agreement not yet given shows the agreement screen; an outdated agreement hides the
     * navigation; otherwise nothing is shown here.
     */
    public final void showInitialContent() {
        if (!networkState.isAgreed()) {
            view.showAgreement();
        } else if (isAgreementOutdated()) {
            showLandingPage();
        }
    }

    /**
     * Keeps the location alongside the area and notifies listeners through LocationEvent.
     */
    public final void setCurrentArea(RegisteredArea registeredArea, Location location) {
        currentArea = new RegisteredAreaExt(registeredArea, location);
        EventBus2.getInstance().post(new LocationEvent(false, currentArea));
    }

    /**
     * An empty or null key leaves nextTab and pendingContent as they were; for example,
     * "earthquake" sets nextTab from getTabForKey and pendingContent to "earthquake".
     */
    public final void showContentForKey(String str) {
        "requestShowContentIfNeeded : ".concat(String.valueOf(str));
        if (!TextUtils.isEmpty(str)) {
            this.nextTab = getTabForKey(str);
            this.pendingContent = getContentArgument(str);
        }
        showContent();
    }

    /**
     * Ignored while content is not ready; otherwise it targets the weather tab with str as its
     * argument.
     */
    public void showWeatherContent(String str) {
        if (this.networkState.isContentReady()) {
            nextTab = GlobalNavigationView.NavigationItem.WEATHER;
            pendingContent = str;
            showContent();
        }
    }

    /**
     * Returns early without a view, before startup completes, or while the agreement is missing or
     * outdated. A reload starts refreshData(true). The tab switch happens only when nextTab
     * differs from currentTab or content is pending; for example, nextTab NEWS, currentTab NEWS
     * and no content skips the switch.
     */
    public void showContentIfNeeded(boolean reload) {
        "requestShowContentIfNeeded : ".concat(String.valueOf(started));
        if (view == null || !started || !networkState.isAgreed() || isAgreementOutdated()) {
            return;
        }
        clearDataCache();
        if (reload) {
            refreshData(true);
        }
        if (!networkState.isSetupCompleted()) {
            view.showSettingsMenu();
        } else {
            showPromptIfNeeded();
        }
        if (nextTab != null && (currentTab != nextTab || pendingContent != null)) {
            changeToTab(nextTab);
        }
        view.setNotifyEnabled(true);
        updateBalloonList();
        showPendingNewsDetails();
    }

    /**
     * The four plain tab keys carry no argument and become ""; any other key is itself the
     * argument, for example "earthquake" stays "earthquake".
     */
    public final String getContentArgument(String key) {
        if ("news".equals(key) || "weather".equals(key) || "disaster".equals(key) || "live".equals(key)) {
            return "";
        }
        return key;
    }

    /**
     * Switching tabs also updates both live URLs, since they are shown only on the LIVE tab.
     */
    public void changeToTab(GlobalNavigationView.NavigationItem navigationItem) {
        "requestChangeContent : ".concat(String.valueOf(navigationItem)).concat(", ").concat(String.valueOf(this.pendingContent));
        changeContent(navigationItem, this.pendingContent);
        updateLiveUrls(navigationItem);
    }

    /**
     * Reports a load error to the view when startup has not completed.
     */
    public void showSplashIfNeeded() {
        "requestShowSplashIfNeeded : ".concat(String.valueOf(started));
        if (!started) {
            view.showLoadError();
        }
    }

    public boolean isAgreementOutdated() {
        return !networkState.isLatestAgreed();
    }

    /**
     * Shown only after agreement and setup are done and while the prompt has not been shown.
     */
    public void showPromptIfNeeded() {
        if (networkState.isAgreed() && networkState.isSetupCompleted() && !networkState.isPromptShown()) {
            view.showOffline();
        }
    }

    /**
     * Keys of web view tabs are deferred until showLandingRecommendIfNeeded; any other key is
     * opened at once as a tab.
     */
    public void onLandingRecommend(String str) {
        if (TabTitles.isWebViewTab(str)) {
            pendingLocalType = str;
            pendingLocalRecommend = true;
            return;
        }
        showContentForKey(str);
    }

    /**
     * Used by showInitialContent when the agreement is outdated.
     */
    public void showLandingPage() {
        view.hideNavigation();
    }

    /**
     * Pending values are cleared only when every guard passes; a key without stored recommend
     * content is then dropped without showing anything.
     */
    public void showLandingRecommendIfNeeded() {
        if (view != null && started && hasText(pendingLocalType) && networkState.isAgreed() && !isAgreementOutdated()) {
            "requestShowLandingRecommendContentIfNeeded localType=".concat(String.valueOf(pendingLocalType));
            ConfigRecommendContent recommend = recommendRepository.getRecommendContent(pendingLocalType);
            if (recommend != null) {
                view.showRecommend(recommend, pendingLocalRecommend);
            }
            pendingLocalType = null;
            pendingLocalRecommend = false;
        }
    }

    /**
     * A failed result discards the pending recommend; any other status tries to show it now.
     */
    public void onRecommendResult(StatusEvent.StatusCode statusCode) {
        StatusEvent.StatusCode failed = StatusEvent.StatusCode.FAILED;
        if (statusCode == failed) {
            pendingLocalType = null;
            pendingLocalRecommend = false;
            return;
        }
        showLandingRecommendIfNeeded();
    }

    /**
     * Saving the balloon's id records it before switching; an unknown global type saves the id but
     * leaves the tab as it is.
     */
    public void onNavigationEvent(BalloonViewModel balloonViewModel) {
        infoStore.saveConfigInfo(balloonViewModel.getUniqueId());
        GlobalNavigationView.NavigationItem key = GlobalNavigationView.NavigationItem.fromKey(balloonViewModel.getGlobalType());
        if (key != null) {
            changeContent(key, "");
        }
    }

    /**
     * Acts only when the balloon belongs to the given tab; the id is saved and the view's
     * showSplash is called.
     */
    public void refreshBalloonForTab(BalloonViewModel balloonViewModel, GlobalNavigationView.NavigationItem navigationItem) {
        if (navigationItem.equals(GlobalNavigationView.NavigationItem.fromKey(balloonViewModel.getGlobalType()))) {
            infoStore.saveConfigInfo(balloonViewModel.getUniqueId());
            MainScreenView mainScreenView = view;
            if (mainScreenView != null) {
                mainScreenView.showSplash();
            }
        }
    }

    /**
     * Compares against the wall clock rather than calendarProvider, so an ended balloon is saved
     * and showSplash called.
     */
    public void refreshBalloonIfExpired(BalloonViewModel balloonViewModel) {
        if (balloonViewModel.isEnded(System.currentTimeMillis())) {
            infoStore.saveConfigInfo(balloonViewModel.getUniqueId());
            MainScreenView mainScreenView = view;
            if (mainScreenView != null) {
                mainScreenView.showSplash();
            }
        }
    }

    public final boolean hasText(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * The four plain keys map directly. Other keys are tested in order: a special tab gives NEWS,
     * a known tab DISASTER, a live tab LIVE, and anything else NEWS, so a key that is both special
     * and known still gives NEWS.
     */
    public final GlobalNavigationView.NavigationItem getTabForKey(String str) {
        str.hashCode();
        switch (str) {
            case "live":
                return GlobalNavigationView.NavigationItem.LIVE;
            case "news":
                return GlobalNavigationView.NavigationItem.NEWS;
            case "disaster":
                return GlobalNavigationView.NavigationItem.DISASTER;
            case "weather":
                return GlobalNavigationView.NavigationItem.WEATHER;
            default:
                if (!TabTitles.isSpecialTab(str)) {
                    if (!TabTitles.isKnownTab(this.context, str)) {
                        if (TabTitles.isLiveTab(str)) {
                            return GlobalNavigationView.NavigationItem.LIVE;
                        }
                        return GlobalNavigationView.NavigationItem.NEWS;
                    }
                    return GlobalNavigationView.NavigationItem.DISASTER;

                }

                return GlobalNavigationView.NavigationItem.NEWS;

        }
    }

    public GlobalNavigationView.NavigationItem getCurrentTab() {
        return currentTab;
    }

    /**
     * z is true when the chosen tab is already current. MAP shows the map without an argument,
     * WEATHER receives the typhoon model only when a disaster model exists, and any other tab
     * throws before currentTab is changed. nextTab and pendingContent are cleared afterwards so
     * the request is not replayed.
     */
    public final void changeContent(GlobalNavigationView.NavigationItem navigationItem, String str) {
        boolean z = this.currentTab == navigationItem;
        "changeContent : ".concat(String.valueOf(navigationItem)).concat(", ").concat(String.valueOf(str)).concat(", ").concat(String.valueOf(z));
        switch (navigationItem) {
            case NEWS:
                this.view.showRegion(str, z, this.newsEnabled);
                break;
            case WEATHER:
                view.showArticleList(str, z, viewModel.getDisasterViewModel() != null ? viewModel.getDisasterViewModel().getTyphoonViewModel() : null);
                break;
            case MAP:
                view.showMap();
                break;
            case DISASTER:
                view.showCategory(str, z, viewModel.getDisasterViewModel());
                break;
            case LIVE:
                view.showTitle(str, z);
                break;
            default:
                throw new IllegalArgumentException("invalid type : " + navigationItem);
        }
        currentTab = navigationItem;
        nextTab = null;
        pendingContent = null;
    }

    public void onEarthquakeAlert(Boolean bool) {
        if (bool && this.networkState.isContentReady()) {
            showContentForKey("earthquake");
        }
    }

    /**
     * Passes false so opening the disaster tab does not trigger a data refresh.
     */
    public void showDisasterContent(DisasterDestination disasterDestination) {
        nextTab = getDisasterTab();
        pendingContent = getDisasterTitle(disasterDestination);
        showContentIfNeeded(false);
    }

    public final GlobalNavigationView.NavigationItem getDisasterTab() {
        return GlobalNavigationView.NavigationItem.DISASTER;
    }

    public final String getDisasterTitle(DisasterDestination disasterDestination) {
        return TabTitles.getDisasterTabTitle(context, disasterDestination);
    }

    /**
     * The calendar and currentArea are captured once; the four zipped fetches use currentArea as
     * it is now, and fetchEachAreaDisaster later compares the captured area with currentArea to
     * catch a location update that arrived during loading.
     */
    public final Flowable loadDisasterData() {
        Calendar calendar = calendarProvider.getCalendar();
        RegisteredArea area = currentArea;
        return Flowable.zip(
                disasterRepository.fetchDisasterList(),
                disasterRepository.fetchWarningsForAreas(preferences.getAllRegisteredAreas()),
                disasterRepository.fetchAreaWarnings(currentArea),
                heatstrokeRepository.fetchWarningsFor(currentArea, preferences.getAllRegisteredAreas()),
                (disaster, disasterMap, disasterEachArea, heatstrokeMap) ->
                        buildDisasterData(calendar, (Disaster) disaster, (Map) disasterMap, (DisasterEachArea) disasterEachArea, (Map) heatstrokeMap)
        ).flatMap(disasterViewModel -> fetchEachAreaDisaster(area, calendar, (DisasterViewModel) disasterViewModel));
    }

    /**
     * The service check runs on the io scheduler; its answer picks the config request, and the
     * config is then checked for a usable app section, so either rejection ends the chain with
     * ServiceUnavailableException.
     */
    public final Flowable loadServiceConfig() {
        return serviceApi.service().subscribeOn(io.reactivex.schedulers.Schedulers.io()).toFlowable()
                .flatMap(service -> fetchConfigForService((Service) service))
                .flatMap(config -> validateConfig((Config) config));
    }

    /**
     * Posts to an async main-looper handler so the view is touched on the UI thread whatever
     * thread calls this.
     */
    public final void postDisasterBarUpdate(final String str, final String str2, final String[] strArr, final String str3, final DisasterDestination disasterDestination) {
        androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper()).post(() ->
                updateDisasterBarOnUi(str, str2, strArr, str3, disasterDestination)
        );
    }

    public void updateLiveUrls(GlobalNavigationView.NavigationItem navigationItem) {
        updateLiveUrlForTab(navigationItem);
        updateSecondaryLiveUrlForTab(navigationItem);
    }

    /**
     * The login state is shown with the URL only on the LIVE tab and only when the URL is
     * non-empty; every other case hides it with an empty URL.
     */
    public final void updateLiveUrlForTab(GlobalNavigationView.NavigationItem navigationItem) {
        String url = primaryLiveUrlStore.getWebMovieConstants().getUrl();
        if (view == null) return;
        if (!url.equals("") && navigationItem.equals(GlobalNavigationView.NavigationItem.LIVE)) {
            view.showLoginState(true, url);
        } else {
            view.showLoginState(false, "");
        }
    }

    /**
     * Same rule as updateLiveUrlForTab, applied to the banner with the secondary URL store.
     */
    public final void updateSecondaryLiveUrlForTab(GlobalNavigationView.NavigationItem navigationItem) {
        String url = secondaryLiveUrlStore.getNhkPlusConstants().getUrl();
        if (view == null) return;
        if (!url.equals("") && navigationItem.equals(GlobalNavigationView.NavigationItem.LIVE)) {
            view.showBanner(true, url);
        } else {
            view.showBanner(false, "");
        }
    }

    /**
     * Recomputes both warning icons from current data before pushing the menu state, unlike
     * onStartupLoaded which recomputes only the live icon.
     */
    public void refreshWarningIcons() {
        viewModel.updateDisasterWarningIcon();
        viewModel.updateLiveWarningIcon(areaStore.isEnabled(), sessionStore.getLiveList());
        view.setMenuState(viewModel.isNeedWarningIconOnDisaster(), viewModel.isNeedWarningIconOnLive());
    }

    /**
     * Loads config and area details without disaster data; onStartupComplete runs only once the
     * chain completes, after onConfigReceived has handled each config.
     */
    public void startup() {
        disposables.add(loadServiceConfig()
                .flatMap(config -> loadConfigWithSettings((Config) config))
                .flatMap(config -> loadNewsSettings((Config) config))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(config -> onConfigReceived((Config) config),
                        throwable -> showRefreshError((Throwable) throwable),
                        () -> onStartupComplete()));
    }

    /**
     * clearDisasterViewModel is called on the live viewModel before it is serialized, so the
     * running presenter also loses its disaster model, not just the saved copy.
     */
    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        GlobalNavigationView.NavigationItem navigationItem = this.currentTab;
        if (navigationItem != null) {
            bundle.putString("CurrentTab", navigationItem.getKey());
        }
        GlobalNavigationView.NavigationItem navigationItem2 = this.nextTab;
        if (navigationItem2 != null) {
            bundle.putString("NextTab", navigationItem2.getKey());
        }
        bundle.putSerializable("CurrentArea", this.currentArea);
        this.viewModel.clearDisasterViewModel();
        bundle.putSerializable("MainViewModel", this.viewModel);
        bundle.putBoolean("IsStarted", this.started);
        bundle.putBoolean("IsNewsEnabled", this.newsEnabled);
        bundle.putString("OldDisasterUniqueId", this.oldDisasterUniqueId);
        return bundle;
    }

    /**
     * A null bundle leaves the fields as constructed; otherwise every field is overwritten from
     * the bundle, with viewModel replaced by the saved instance.
     */
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            this.currentTab = GlobalNavigationView.NavigationItem.fromKey(bundle.getString("CurrentTab"));
            this.nextTab = GlobalNavigationView.NavigationItem.fromKey(bundle.getString("NextTab"));
            this.currentArea = (RegisteredAreaExt) bundle.getSerializable("CurrentArea");
            this.viewModel = (MainViewModel) bundle.getSerializable("MainViewModel");
            this.started = bundle.getBoolean("IsStarted");
            this.newsEnabled = bundle.getBoolean("IsNewsEnabled");
            this.oldDisasterUniqueId = bundle.getString("OldDisasterUniqueId");
        }
    }

    /**
     * A missing config info list gives a null balloon list; balloons are built against
     * calendarProvider's current time.
     */
    public final void updateBalloonList() {
        if (view != null) {
            ConfigInfoList list = infoStore.getConfigInfo();
            view.showTopNews(BalloonViewModel.create(context, list != null ? list.getBalloonList() : null, calendarProvider.getCalendar().getTimeInMillis(), infoStore.getConfigInfoList()));
        }
    }

    /**
     * The news is opened later by showPendingNewsDetails, which showContentIfNeeded calls after
     * switching to the news tab.
     */
    public void showNews(News news) {
        pendingNews = news;
        showContentForKey("news");
    }

    /**
     * Shows the bar when the new id has text and clears refreshing otherwise. Example: old "A" and
     * new "A" shows it with changed false, new "B" gives true, and "" hides it. The id is stored
     * even without a view so later comparisons stay correct.
     */
    public final void updateDisasterBar(String str, String str2, String[] strArr, String str3, DisasterDestination disasterDestination) {
        boolean hasText = hasText(oldDisasterUniqueId);
        boolean hasText2 = hasText(str);
        boolean isDisasterChanged = isDisasterChanged(str);
        "updateDisasterBar : ".concat(String.valueOf(str)).concat(", ").concat(String.valueOf(hasText)).concat("->").concat(String.valueOf(hasText2)).concat(", ").concat(String.valueOf(isDisasterChanged));
        if (view != null) {
            if (hasText2) {
                view.showSearchResults(str2, strArr, str3, disasterDestination, isDisasterChanged);
                view.setRefreshing(true);
            } else {
                view.setRefreshing(false);
            }
        }
        oldDisasterUniqueId = str;
    }


    /**
     * A null previous id counts as changed even when str is also null.
     */
    public final boolean isDisasterChanged(String str) {
        String oldId = oldDisasterUniqueId;
        return oldId == null || !oldId.equals(str);
    }

    /**
     * Requires exactly four entries because createTopNewsCategory reads indexes 0 to 3.
     */
    public final String[] getDisasterBarStrings(Context context) {
        int resId = R.array.disasterbar_categories;
        String[] stringArray = context.getResources().getStringArray(resId);
        if (stringArray.length != 4) {
            throw new IllegalArgumentException("invalid array resources. resId=" + resId);
        }
        return stringArray;
    }

    /**
     * Immutable holder for the three values loadStartupData zips into one emission.
     */
    public static class StartupData {
        public final Config config;
        public final FlashNewsList flashNews;
        public final DisasterViewModel disasterData;

        public StartupData(Config config, FlashNewsList flashNews, DisasterViewModel disasterData) {
            this.config = config;
            this.flashNews = flashNews;
            this.disasterData = disasterData;
        }


        public Config getConfig() {
            return this.config;
        }

        public DisasterViewModel getDisasterData() {
            return this.disasterData;
        }

        public FlashNewsList getFlashNews() {
            return this.flashNews;
        }
    }
}
