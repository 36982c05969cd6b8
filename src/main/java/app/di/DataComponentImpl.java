/*
 * Implements the data layer as a lazy locator. Each getter builds its repository on first call,
 * from the context, the app database, the calendar provider and clients taken from the
 * ApiProvider, then keeps it in a public field. Many repositories are built on two shared helpers,
 * getSharedPrefs() and getSettingsStore(), so they all see one ConfigConstantsRepository. The
 * weather and disaster repositories share one WeatherNewsConstantsProvider. Getters call each
 * other, and since ApiProviderImpl also caches, call order does not change which instances are
 * wired together. getAreaRepository() differs: it builds a new object on every call and reaches
 * back to the application's graph for the push task.
 */
package app.di;

import android.content.Context;

import app.repository.BookmarkRepository;
import app.repository.DeviceInfo2;
import app.repository.NewsRepositoryImpl;
import app.repository.AnalyticsTracker;
import app.repository.ArchiveRepositoryImpl;
import app.repository.ApiKeyHolder;
import app.repository.MediaRepositoryImpl;
import app.repository.AgreementSettings;
import app.repository.WeatherRepository;
import app.repository.VideoRepositoryImpl;
import app.repository.AreaRepository;
import app.repository.SpecialArticleRepository;
import app.repository.MapStore;
import app.repository.WidgetWeatherStore;
import app.repository.PushSettingRepository;
import app.repository.StationRegionRepository;
import app.repository.ConfigRepository;
import app.repository.WidgetWeatherCache;
import app.repository.StationRepository2;
import app.repository.SettingsStore;
import app.repository.ThemeRepository;
import app.repository.JAlertRepository;
import app.repository.TrackingSettingRepository;
import app.repository.RegisteredAreaRepository;
import app.repository.DisasterRepository;
import app.repository.DisasterRepository2;
import app.repository.DisasterStore;
import app.repository.LiveConfigRepository;
import app.repository.LiveRepository;
import app.repository.WeatherNewsConstantsProvider;
import app.repository.ChiikiUpdateRepository;
import app.repository.AreaWarningRepository;
import app.repository.LocationRepository;
import app.repository.WeatherRepository2;
import app.repository.ConfigConstantsRepository;
import app.repository.RecentItemsSource;
import app.repository.WebViewWhiteListProvider;
import app.repository.ConfigDataRepository;
import app.repository.RoamingSettingsRepository;
import app.repository.AlertConstantsProvider;
import app.repository.ThreeDayWeatherRepository;
import app.repository.LocationStore;
import app.repository.ListSource;
import app.repository.PushSettingsStore;
import app.repository.NewsSource;
import app.repository.WebMovieConstantsProvider;
import app.repository.NhkPlusConstantsProvider;
import app.repository.StationRepository;
import app.repository.BooleanSetting;
import app.repository.HeatstrokeRepository;
import app.repository.AudioPlayerImpl;
import app.repository.WeeklyWeatherRepository;

import app.prefs.AppUsageStatusPrefs;
import app.prefs.ConfigPrefs;
import app.prefs.LivePrefs;
import app.prefs.RoamingPrefs;

import app.database.AppDatabase;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.api.DisasterApiManager;

public class DataComponentImpl implements DataComponent {
    /**
     * Each getter fetches its network client from this provider at construction time instead of
     * keeping a separate copy.
     */
    public final ApiProvider apiProvider;
    public SettingsStore configDataRepository;
    /**
     * Backing store for getSharedPrefs(), shared by eight getters.
     */
    public ConfigRepository sharedPrefs;
    public AlertConstantsProvider alertConstantsProvider;
    public BookmarkRepository bookmarkRepository;
    public BooleanSetting roamingSettingsRepository;
    public PushSettingsStore pushSettingsStore;
    public WeatherRepository weatherRepository;
    public AnalyticsTracker analyticsTracker;
    public NhkPlusConstantsProvider nhkPlusConstantsProvider;
    public RecentItemsSource archiveRepository;
    public LiveRepository liveRepository;

    public DisasterRepository disasterRepository;
    public DisasterStore specialArticleRepository;
    public DeviceInfo2 deviceInfo;
    public WidgetWeatherStore widgetWeatherStore;
    public LocationStore locationStore;
    public NewsSource newsRepository;
    public AgreementSettings agreementSettings;
    public AreaWarningRepository areaWarningRepository;
    public WidgetWeatherCache widgetWeatherCache;
    public ListSource stationRegionRepository;
    public MapStore mapStore;
    public WebMovieConstantsProvider webMovieConstantsProvider;
    /**
     * Backing store for getSettingsStore(), typed as ApiKeyHolder and shared by the disaster and
     * weather repositories.
     */
    public ApiKeyHolder settingsStore;
    public StationRepository stationRepository;

    public final Context context;
    /**
     * The app database, used by the news repository and by each new area repository.
     */
    public final AppDatabase database;
    public final CalendarProvider calendarProvider;

    public DataComponentImpl(
            Context context,
            ApiProvider apiProvider,
            AppDatabase database,
            CalendarProvider calendarProvider) {
        this.context = context;
        this.apiProvider = apiProvider;
        this.database = database;
        this.calendarProvider = calendarProvider;
    }

    @Override
    public BookmarkRepository getBookmarkRepository() {
        if(bookmarkRepository == null) {
            // WebViewWhiteListProvider is what this component returns as the bookmark repository;
            // it is built on the shared ConfigConstantsRepository.
            bookmarkRepository = new WebViewWhiteListProvider(getSharedPrefs());
        }
        return bookmarkRepository;
    }

    @Override
    public DisasterStore getSpecialArticleRepository() {
        if (specialArticleRepository == null) {
            // The provider builds the special-article client on first use, so this may trigger
            // that network setup.
            specialArticleRepository = new SpecialArticleRepository(context, apiProvider.getSpecialArticleApi());
        }
        return specialArticleRepository;
    }

    @Override
    public DeviceInfo2 getDeviceInfo() {
        if(deviceInfo == null){
            deviceInfo = new ThemeRepository(context);
        }
        return deviceInfo;
    }

    @Override
    public AlertConstantsProvider getAlertConstantsProvider() {
        if (alertConstantsProvider == null) {
            // Built on the shared prefs helper, so it sees the same ConfigConstantsRepository as
            // the other seven users.
            alertConstantsProvider = new JAlertRepository(getSharedPrefs());
        }
        return alertConstantsProvider;
    }

    @Override
    public PushSettingsStore getPushSettingsStore() {
        if(pushSettingsStore == null){
            // When this object is the graph's core component, AppGraphImpl hands this same
            // instance to PushSettingsUpdater.
            pushSettingsStore = new PushSettingRepository(context);
        }
        return pushSettingsStore;
    }

    @Override
    public WidgetWeatherStore getWidgetWeatherStore() {
        if(widgetWeatherStore == null){
            widgetWeatherStore = new ThreeDayWeatherRepository(context);
        }
        return widgetWeatherStore;
    }

    @Override
    public NewsSource getNewsRepository() {
        if(newsRepository == null) {
            // Reuses the cached station repository, so the news repository and callers of
            // getStationRepository() see the same instance.
            newsRepository = new NewsRepositoryImpl(
                    apiProvider.getNewsApi(),
                    database,
                    getStationRepository());
        }
        return newsRepository;
    }

    @Override
    public AgreementSettings getAgreementSettings() {
        if(agreementSettings == null) {
            // The prefs object is created once, together with the cached settings object, and is
            // not stored in a field of its own.
            AppUsageStatusPrefs prefs = new AppUsageStatusPrefs(context);
            agreementSettings = new AudioPlayerImpl(prefs);
        }
        return agreementSettings;
    }

    @Override
    public DisasterRepository getDisasterRepository() {
        if(disasterRepository == null) {
            // Creates four disaster-related API clients, the weather-news client and the
            // weather-news constants holder on first call. The weather-news client is the same
            // instance used by getWeatherRepository().
            disasterRepository = new DisasterRepository2(
                    new DisasterApiManager(
                            apiProvider.getStorage(),
                            apiProvider.getDisasterApi(),
                            apiProvider.getDisaster2Api(),
                            apiProvider.getTimeSeriesWarningApi()),
                    apiProvider.getWeatherNewsApi(),
                    calendarProvider,
                    getSettingsStore()
            );
        }
        return disasterRepository;
    }

    @Override
    public NhkPlusConstantsProvider getNhkPlusConstantsProvider() {
        if(nhkPlusConstantsProvider == null) {
            // Typed here as NhkPlusConstantsProvider; it reads the shared prefs helper.
            nhkPlusConstantsProvider = new VideoRepositoryImpl(getSharedPrefs());
        }
        return nhkPlusConstantsProvider;
    }

    @Override
    public LiveRepository getLiveRepository() {
        if(liveRepository == null){
            // LivePrefs is built only when the live repository is first requested.
            LivePrefs livePrefs = new LivePrefs(context);
            liveRepository = new LiveConfigRepository(livePrefs);
        }
        return liveRepository;
    }

    @Override
    public LocationStore getLocationStore() {
        if(locationStore == null) {
            locationStore = new LocationRepository(context);
        }
        return locationStore;
    }

    @Override
    public ListSource getStationRegionRepository() {
        if(stationRegionRepository == null) {
            stationRegionRepository = new StationRegionRepository(getSharedPrefs());
        }
        return stationRegionRepository;
    }

    @Override
    public StationRepository getStationRepository() {
        if(stationRepository == null) {
            // Also reached through getNewsRepository(), so whichever of the two runs first creates
            // it.
            stationRepository = new StationRepository2(context);
        }
        return stationRepository;
    }

    @Override
    public WebMovieConstantsProvider getWebMovieConstantsProvider() {
        if(webMovieConstantsProvider == null) {
            webMovieConstantsProvider = new MediaRepositoryImpl(getSharedPrefs());
        }
        return webMovieConstantsProvider;
    }

    @Override
    public SettingsStore getConfigDataRepository() {
        if(configDataRepository == null) {
            // ConfigPrefs reads the cached agreement settings, so those are created first if
            // missing.
            ConfigPrefs prefs = new ConfigPrefs(context, getAgreementSettings());
            configDataRepository = new ConfigDataRepository(prefs);
        }
        return configDataRepository;
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        if(analyticsTracker == null){
            // This is the AnalyticsTracker that AppGraphImpl passes to its Adobe tracker.
            analyticsTracker = new TrackingSettingRepository(context);
        }
        return analyticsTracker;
    }

    // Not cached: a new instance is created on every call.
    @Override
    public AreaRepository getAreaRepository() {
        // The database, area client and map store are shared, cached objects, so separate
        // instances share those dependencies. The cast needs the application context to be a
        // NewsApplication, or a ClassCastException is thrown, and getPushTask() there may itself
        // build the graph's data component.
        return new RegisteredAreaRepository(
                database,
                apiProvider.getAreaApi(),
                getMapStore(),
                ((NewsApplication) context.getApplicationContext()).getAppGraph().getPushTask());
    }

    @Override
    public WeatherRepository getWeatherRepository() {
        if (weatherRepository == null) {
            // Receives the same weather-news client and ApiKeyHolder instance as
            // getDisasterRepository(), whichever of the two is built first.
            weatherRepository = new WeatherRepository2(
                    apiProvider.getWeatherNewsApi(),
                    apiProvider.getWeatherApi(),
                    getSettingsStore());
        }
        return weatherRepository;
    }

    @Override
    public RecentItemsSource getArchiveRepository() {
        if(archiveRepository == null) {
            archiveRepository = new ArchiveRepositoryImpl(getSharedPrefs());
        }
        return archiveRepository;
    }

    @Override
    public AreaWarningRepository getAreaWarningRepository() {
        if(areaWarningRepository == null) {
            // Needs only the heatstroke client, which the provider builds on first use.
            areaWarningRepository = new HeatstrokeRepository(apiProvider.getHeatstrokeApi());
        }
        return areaWarningRepository;
    }

    @Override
    public MapStore getMapStore() {
        if(mapStore == null){
            // Also pulled in by every getAreaRepository() call, so each area repository gets this
            // one instance.
            mapStore = new ChiikiUpdateRepository(getSharedPrefs());
        }
        return mapStore;
    }

    @Override
    public BooleanSetting getRoamingSettingsRepository() {
        if (roamingSettingsRepository == null) {
            RoamingPrefs prefs = new RoamingPrefs(context);
            // RoamingPrefs is created once, together with the cached repository.
            roamingSettingsRepository = new RoamingSettingsRepository(prefs);
        }
        return roamingSettingsRepository;
    }

    @Override
    public WidgetWeatherCache getWidgetWeatherCache() {
        if (widgetWeatherCache == null) {
            // Needs only the context; it is cached separately from the three-day store above.
            widgetWeatherCache = new WeeklyWeatherRepository(context);
        }
        return widgetWeatherCache;
    }

    /**
     * Public helper outside the DataComponent interface. It creates the single
     * ConfigConstantsRepository on first use, and the getters built on it all share that object.
     */
    public ConfigRepository getSharedPrefs() {
        if (sharedPrefs == null) {
            sharedPrefs = new ConfigConstantsRepository(context);
        }
        return sharedPrefs;
    }

    /**
     * Also outside the interface. It wraps the shared prefs helper, so calling it first builds
     * that helper as well.
     */
    public ApiKeyHolder getSettingsStore() {
        if (settingsStore == null) {
            settingsStore = new WeatherNewsConstantsProvider(getSharedPrefs());
        }
        return settingsStore;
    }
}
