/*
 * Lists the twenty-four repositories and stores the data layer hands out, each under the interface
 * type callers depend on. Several getter names differ from their return types:
 * getSpecialArticleRepository() returns a DisasterStore and getConfigDataRepository() returns a
 * SettingsStore, so search by type as well as by name. The interface promises nothing about
 * caching. In DataComponentImpl most getters return one shared instance, while getAreaRepository()
 * builds a new one each time.
 */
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
 * Provides the repositories and stores used by the app.
 */
public interface DataComponent {
    DisasterStore getSpecialArticleRepository();
    DeviceInfo2 getDeviceInfo();
    AlertConstantsProvider getAlertConstantsProvider();
    BookmarkRepository getBookmarkRepository();
    DisasterRepository getDisasterRepository();
    PushSettingsStore getPushSettingsStore();
    WidgetWeatherStore getWidgetWeatherStore();
    NewsSource getNewsRepository();
    AgreementSettings getAgreementSettings();
    AnalyticsTracker getAnalyticsTracker();
    AreaRepository getAreaRepository();
    WidgetWeatherCache getWidgetWeatherCache();
    LiveRepository getLiveRepository();
    BooleanSetting getRoamingSettingsRepository();
    /**
     * The archive is exposed only as a RecentItemsSource.
     */
    RecentItemsSource getArchiveRepository();
    LocationStore getLocationStore();
    WeatherRepository getWeatherRepository();
    AreaWarningRepository getAreaWarningRepository();
    /**
     * The station region list is exposed as a generic ListSource.
     */
    ListSource getStationRegionRepository();
    MapStore getMapStore();
    WebMovieConstantsProvider getWebMovieConstantsProvider();
    NhkPlusConstantsProvider getNhkPlusConstantsProvider();
    StationRepository getStationRepository();
    SettingsStore getConfigDataRepository();
}
