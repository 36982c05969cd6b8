package app.di;

import app.repository.BookmarkRepository;
import app.repository.DisasterStore;
import app.repository.DeviceInfo2;
import app.repository.AlertConstantsProvider;
import app.repository.PushSettingsStore;
import app.repository.WidgetWeatherStore;
import app.repository.NewsSource;
import app.repository.AgreementSettings;
import app.repository.DisasterRepository;
import app.repository.NhkPlusConstantsProvider;
import app.repository.LiveRepository;
import app.repository.LocationStore;
import app.repository.ListSource;
import app.repository.StationRepository;
import app.repository.WebMovieConstantsProvider;
import app.repository.SettingsStore;
import app.repository.AnalyticsTracker;
import app.repository.AreaRepository;
import app.repository.WeatherRepository;
import app.repository.RecentItemsSource;
import app.repository.AreaWarningRepository;
import app.repository.MapStore;
import app.repository.BooleanSetting;
import app.repository.WidgetWeatherCache;

/**
 * Provides the repositories and stores used by the app. Getter names do not always match the
 * returned types, so choose by return type.
 */
public interface DataComponent {
    DisasterStore getLocaleRepository();
    DeviceInfo2 getDeviceInfo();
    AlertConstantsProvider getNotificationRepository();
    BookmarkRepository getBookmarkRepository();
    DisasterRepository getDisasterRepository();
    PushSettingsStore getEventLogger();
    WidgetWeatherStore getConfigStore();
    NewsSource getNewsRepository();
    AgreementSettings getAudioPlayer();
    AnalyticsTracker getAnalyticsTracker();
    /**
     * May return a new instance on each call rather than a shared one.
     */
    AreaRepository getCacheRepository();
    WidgetWeatherCache getTideRepository();
    LiveRepository getSearchRepository();
    BooleanSetting getTrendingRepository();
    RecentItemsSource getArchiveRepository();
    LocationStore getPushRepository();
    WeatherRepository getWeatherCache();
    AreaWarningRepository getLocationCache();
    ListSource getRadarRepository();
    MapStore getForecastRepository();
    WebMovieConstantsProvider getMediaRepository();
    NhkPlusConstantsProvider getVideoRepository();
    StationRepository getAccountStore();
    SettingsStore getAlertRepository();
}
