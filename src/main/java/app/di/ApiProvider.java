/*
 * Declares the single access point the rest of the app uses for its network clients: sixteen
 * service interfaces plus a TokenReader. DataComponentImpl takes it as a constructor argument.
 * Nothing here says when clients are created or whether repeated calls return the same object.
 */
package app.di;

import jp.or.evnedor.news.api.IAreaApi;
import jp.or.evnedor.news.api.IBackupLiveApi;
import jp.or.evnedor.news.api.IConfigApi;
import jp.or.evnedor.news.api.IDisaster2Api;
import jp.or.evnedor.news.api.IDisasterApi;
import jp.or.evnedor.news.api.IHeatstrokeApi;
import jp.or.evnedor.news.api.ILocationApi;
import jp.or.evnedor.news.api.ILocationTrackerApi;
import jp.or.evnedor.news.api.INewsApi;
import jp.or.evnedor.news.api.IPushApi;
import jp.or.evnedor.news.api.IRoamingApi;
import jp.or.evnedor.news.api.IServiceApi;
import jp.or.evnedor.news.api.ISpecialArticleApi;
import jp.or.evnedor.news.api.ITimeSeriesWarningApi;
import jp.or.evnedor.news.api.IWeatherApi;
import jp.or.evnedor.news.api.IWeatherNewsApi;

import app.push.TokenReader;

public interface ApiProvider {
    IPushApi getPushApi();
    ITimeSeriesWarningApi getTimeSeriesWarningApi();
    IHeatstrokeApi getHeatstrokeApi();
    IDisasterApi getDisasterApi();
    /**
     * Named for storage, but ApiProviderImpl returns an OkHttpTextFetcher built on the shared HTTP
     * client, not a Retrofit service.
     */
    TokenReader getStorage();
    IWeatherApi getWeatherApi();
    INewsApi getNewsApi();
    ILocationApi getLocationApi();
    IRoamingApi getRoamingApi();
    IConfigApi getConfigApi();
    IAreaApi getAreaApi();
    IBackupLiveApi getBackupLiveApi();
    ILocationTrackerApi getLocationTrackerApi();
    IWeatherNewsApi getWeatherNewsApi();
    IDisaster2Api getDisaster2Api();
    IServiceApi getServiceApi();
    ISpecialArticleApi getSpecialArticleApi();
}
