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

/**
 * Lazily creates and caches repositories. Several of them share the ConfigRepository from
 * getSharedPrefs(), so they read the same preferences. Not thread-safe on first access.
 */
public class DataComponentImpl implements DataComponent {
    public final ApiProvider apiProvider;
    public SettingsStore alertRepository;
    public ConfigRepository sharedPrefs;
    public AlertConstantsProvider notificationRepository;
    public BookmarkRepository bookmarkRepository;
    public BooleanSetting trendingRepository;
    public PushSettingsStore eventLogger;
    public WeatherRepository userPrefs;
    public AnalyticsTracker analyticsTracker;
    public NhkPlusConstantsProvider videoRepository;
    public RecentItemsSource archiveRepository;
    public LiveRepository searchRepository;

    public DisasterRepository disasterRepository;
    public DisasterStore localeRepository;
    public DeviceInfo2 deviceInfo;
    public WidgetWeatherStore configStore;
    public LocationStore pushRepository;
    public NewsSource newsRepository;
    public AgreementSettings audioPlayer;
    public AreaWarningRepository locationCache;
    public WidgetWeatherCache tideRepository;
    public ListSource radarRepository;
    public MapStore forecastRepository;
    public WebMovieConstantsProvider mediaRepository;
    public ApiKeyHolder settingsStore;
    public StationRepository accountStore;

    /**
     * Application or activity context used by preference-backed repositories.
     */
    public final Context configStore2;
    public final AppDatabase settings;
    public final CalendarProvider calendarProvider;

    public DataComponentImpl(
            Context configStore2,
            ApiProvider apiProvider,
            AppDatabase settings,
            CalendarProvider calendarProvider) {
        this.configStore2 = configStore2;
        this.apiProvider = apiProvider;
        this.settings = settings;
        this.calendarProvider = calendarProvider;
    }

    @Override
    public BookmarkRepository getBookmarkRepository() {
        if(bookmarkRepository == null) {
            bookmarkRepository = new WebViewWhiteListProvider(getSharedPrefs());
        }
        return bookmarkRepository;
    }

    @Override
    public DisasterStore getLocaleRepository() {
        if (localeRepository == null) {
            // Creates the special-article API client as a side effect on first call.
            localeRepository = new SpecialArticleRepository(configStore2, apiProvider.getSpecialArticleApi());
        }
        return localeRepository;
    }

    @Override
    public DeviceInfo2 getDeviceInfo() {
        if(deviceInfo == null){
            deviceInfo = new ThemeRepository(configStore2);
        }
        return deviceInfo;
    }

    @Override
    public AlertConstantsProvider getNotificationRepository() {
        if (notificationRepository == null) {
            notificationRepository = new JAlertRepository(getSharedPrefs());
        }
        return notificationRepository;
    }

    @Override
    public PushSettingsStore getEventLogger() {
        if(eventLogger == null){
            eventLogger = new PushSettingRepository(configStore2);
        }
        return eventLogger;
    }

    @Override
    public WidgetWeatherStore getConfigStore() {
        if(configStore == null){
            configStore = new ThreeDayWeatherRepository(configStore2);
        }
        return configStore;
    }

    @Override
    public NewsSource getNewsRepository() {
        if(newsRepository == null) {
            // Reuses the cached account store, so the news repository and callers of
            // getAccountStore() see the same instance.
            newsRepository = new NewsRepositoryImpl(
                    apiProvider.getNewsApi(),
                    settings,
                    getAccountStore());
        }
        return newsRepository;
    }

    @Override
    public AgreementSettings getAudioPlayer() {
        if(audioPlayer == null) {
            // Each repository wraps a prefs object created only for it. It is cached together with
            // the repository, so it is not re-created on later calls.
            AppUsageStatusPrefs prefs = new AppUsageStatusPrefs(configStore2);
            audioPlayer = new AudioPlayerImpl(prefs);
        }
        return audioPlayer;
    }

    @Override
    public DisasterRepository getDisasterRepository() {
        if(disasterRepository == null) {
            // Creates four disaster-related API clients, the weather-news client and the
            // weather-news constants holder on first call. The weather-news client is the same
            // instance used by getWeatherCache().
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
    public NhkPlusConstantsProvider getVideoRepository() {
        if(videoRepository == null) {
            videoRepository = new VideoRepositoryImpl(getSharedPrefs());
        }
        return videoRepository;
    }

    @Override
    public LiveRepository getSearchRepository() {
        if(searchRepository == null){
            LivePrefs livePrefs = new LivePrefs(configStore2);
            searchRepository = new LiveConfigRepository(livePrefs);
        }
        return searchRepository;
    }

    @Override
    public LocationStore getPushRepository() {
        if(pushRepository == null) {
            pushRepository = new LocationRepository(configStore2);
        }
        return pushRepository;
    }

    @Override
    public ListSource getRadarRepository() {
        if(radarRepository == null) {
            radarRepository = new StationRegionRepository(getSharedPrefs());
        }
        return radarRepository;
    }

    @Override
    public StationRepository getAccountStore() {
        if(accountStore == null) {
            accountStore = new StationRepository2(configStore2);
        }
        return accountStore;
    }

    @Override
    public WebMovieConstantsProvider getMediaRepository() {
        if(mediaRepository == null) {
            mediaRepository = new MediaRepositoryImpl(getSharedPrefs());
        }
        return mediaRepository;
    }

    @Override
    public SettingsStore getAlertRepository() {
        if(alertRepository == null) {
            // ConfigPrefs reads the cached audio-player settings, so those are created first if
            // missing.
            ConfigPrefs prefs = new ConfigPrefs(configStore2, getAudioPlayer());
            alertRepository = new ConfigDataRepository(prefs);
        }
        return alertRepository;
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        if(analyticsTracker == null){
            analyticsTracker = new TrackingSettingRepository(configStore2);
        }
        return analyticsTracker;
    }

    // Not cached: a new instance is created on every call.
    @Override
    public AreaRepository getCacheRepository() {
        // Each call builds a new repository, though its dependencies are the cached instances.
        // This casts the context's application to NewsApplication and throws ClassCastException if
        // it is anything else. It also reaches back into the app graph, so that graph's core
        // component must already exist or be creatable without calling this method.
        return new RegisteredAreaRepository(
                settings,
                apiProvider.getAreaApi(),
                getForecastRepository(),
                ((NewsApplication) configStore2.getApplicationContext()).getAppGraph().getRepository());
    }

    @Override
    public WeatherRepository getWeatherCache() {
        if (userPrefs == null) {
            // Shares the weather-news client and constants holder with the disaster repository.
            userPrefs = new WeatherRepository2(
                    apiProvider.getWeatherNewsApi(),
                    apiProvider.getWeatherApi(),
                    getSettingsStore());
        }
        return userPrefs;
    }

    @Override
    public RecentItemsSource getArchiveRepository() {
        if(archiveRepository == null) {
            archiveRepository = new ArchiveRepositoryImpl(getSharedPrefs());
        }
        return archiveRepository;
    }

    @Override
    public AreaWarningRepository getLocationCache() {
        if(locationCache == null) {
            locationCache = new HeatstrokeRepository(apiProvider.getHeatstrokeApi());
        }
        return locationCache;
    }

    @Override
    public MapStore getForecastRepository() {
        if(forecastRepository == null){
            forecastRepository = new ChiikiUpdateRepository(getSharedPrefs());
        }
        return forecastRepository;
    }

    @Override
    public BooleanSetting getTrendingRepository() {
        if (trendingRepository == null) {
            RoamingPrefs prefs = new RoamingPrefs(configStore2);
            trendingRepository = new RoamingSettingsRepository(prefs);
        }
        return trendingRepository;
    }

    @Override
    public WidgetWeatherCache getTideRepository() {
        if (tideRepository == null) {
            tideRepository = new WeeklyWeatherRepository(configStore2);
        }
        return tideRepository;
    }

    /**
     * Not part of DataComponent. It is the shared backing store for the preference-based
     * repositories above, created once.
     */
    public ConfigRepository getSharedPrefs() {
        if (sharedPrefs == null) {
            sharedPrefs = new ConfigConstantsRepository(configStore2);
        }
        return sharedPrefs;
    }

    /**
     * Wraps the shared prefs, so weather and disaster repositories read the same key values.
     */
    public ApiKeyHolder getSettingsStore() {
        if (settingsStore == null) {
            settingsStore = new WeatherNewsConstantsProvider(getSharedPrefs());
        }
        return settingsStore;
    }
}
