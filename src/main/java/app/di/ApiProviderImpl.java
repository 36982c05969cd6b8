/*
 * Builds and caches the app's network clients, one per service interface, all on the single
 * OkHttpClient passed to the constructor, so they share its interceptors and connection pool. Each
 * getter checks its public field. On the first call it builds a fresh Retrofit instance with its
 * own base URL, call adapter and converter stack, then keeps the created service in that field,
 * and later calls return that same object. Every getter that uses Retrofit sends its base URL
 * through baseUrl(), so the news.server system property can point all of them at one local server.
 * getStorage() differs: it wraps the client in an OkHttpTextFetcher.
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

import app.util.AreaListConverterFactory;
import app.util.HeatstrokeConverterFactory;
import app.util.JAlertAllConverterFactory;
import app.util.MoshiConverterFactory2;
import app.util.NewsConverterFactory;
import app.util.PlainTextConverterFactory;

import app.push.OkHttpTextFetcher;
import app.push.TokenReader;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class ApiProviderImpl implements ApiProvider {

    /**
     * Shared by every client built here. Retrofit's client() rejects null, so a null here makes
     * each Retrofit-based getter throw on its first call.
     */
    public final OkHttpClient okHttpClient;

    /**
     * Lazily filled caches, one per getter, where null means not yet built. Because the fields are
     * public, a value assigned from outside is returned as is and never replaced.
     */
    public IPushApi pushApi;
    public IServiceApi serviceApi;
    public IConfigApi configApi;
    public ILocationApi locationApi;
    public IAreaApi areaApi;
    public INewsApi newsApi;
    public IWeatherApi weatherApi;
    public IWeatherNewsApi weatherNewsApi;
    public IDisasterApi disasterApi;
    public IDisaster2Api disaster2Api;
    public ITimeSeriesWarningApi timeSeriesWarningApi;
    public IHeatstrokeApi heatstrokeApi;
    public IBackupLiveApi backupLiveApi;
    public TokenReader storage;
    public IRoamingApi roamingApi;
    public ILocationTrackerApi locationTrackerApi;
    public ISpecialArticleApi specialArticleApi;

    /**
     * Stores the client only; no service is built until its getter is first called.
     */
    public ApiProviderImpl(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * With the system property "news.server" set to host:port (a server on this machine), the
     * base URL is served from there under its own host name, e.g. https://www3.broadcaster.example/news/
     * becomes http://host:port/www3.broadcaster.example/news/. Without it the URL stands.
     */
    public static String baseUrl(String url) {
        // The property is read on every call, not once, so it must be set before a getter first
        // runs; clients already built keep the URL they were created with.
        String server = System.getProperty("news.server");
        // An empty value counts as unset and leaves the URL untouched.
        if (server == null || server.isEmpty()) {
            return url;
        }
        // Parsing only happens on the override path; HttpUrl.get throws IllegalArgumentException
        // for a malformed URL.
        HttpUrl httpUrl = HttpUrl.get(url);
        return "http://" + server + "/" + httpUrl.host() + httpUrl.encodedPath();
    }

    @Override
    public ISpecialArticleApi getSpecialArticleApi() {
        if(specialArticleApi == null) {
            // Moshi is the only converter, so every body type of this interface is read as JSON.
            // The create() adapter runs each call synchronously on whatever thread subscribes.
            specialArticleApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www3.broadcaster.example/news/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(ISpecialArticleApi.class);
        }
        return specialArticleApi;
    }

    @Override
    public IPushApi getPushApi() {
        if (pushApi == null) {
            // Same adapter and converter setup as the special-article client, but on its own host
            // and its own Retrofit instance.
            pushApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://api.mobile.broadcaster.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(IPushApi.class);
        }
        return pushApi;
    }

    @Override
    public IDisasterApi getDisasterApi() {
        if (disasterApi == null) {
            // Retrofit asks converter factories in the order they were added and uses the first
            // that returns a converter. HeatstrokeConverterFactory and JAlertAllConverterFactory
            // therefore get first say on each type, and SimpleXml only handles types both of them
            // decline.
            disasterApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www3.broadcaster.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(HeatstrokeConverterFactory.createDefault())
                    .addConverterFactory(JAlertAllConverterFactory.createDefault())
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .build()
                    .create(IDisasterApi.class);
        }
        return disasterApi;
    }

    @Override
    public IWeatherNewsApi getWeatherNewsApi() {
        if(weatherNewsApi == null) {
            // With createAsync(), the RxJava types enqueue the call on OkHttp's dispatcher threads
            // instead of blocking the subscribing thread, unlike the create() used by most other
            // getters here.
            weatherNewsApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www.broadcaster.example/weather-data/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(IWeatherNewsApi.class);
        }
        return weatherNewsApi;
    }

    @Override
    public IHeatstrokeApi getHeatstrokeApi() {
        if(heatstrokeApi == null) {
            // Shares its base URL with the disaster and weather clients but is a separate Retrofit
            // instance with only the heatstroke converter. A method whose types that factory
            // declines fails when Retrofit first loads that method.
            heatstrokeApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www3.broadcaster.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(HeatstrokeConverterFactory.createDefault())
                    .build()
                    .create(IHeatstrokeApi.class);
        }
        return heatstrokeApi;
    }

    @Override
    public TokenReader getStorage() {
        if(storage == null) {
            // The fetcher is given the shared OkHttpClient directly, so no base URL and no
            // news.server rewrite apply here.
            storage = new OkHttpTextFetcher(okHttpClient);
        }
        return storage;
    }

    @Override
    public ILocationTrackerApi getLocationTrackerApi() {
        if(locationTrackerApi == null) {
            // The base URL has no trailing slash; Retrofit accepts it because a bare host has the
            // root path. It uses the async adapter, as getWeatherNewsApi() does.
            locationTrackerApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://push-area.mobile.broadcaster.example"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(ILocationTrackerApi.class);
        }
        return locationTrackerApi;
    }

    @Override
    public IRoamingApi getRoamingApi() {
        if(roamingApi == null) {
            // No call adapter factory is added, so only Retrofit's built-in adapters apply and
            // this interface's methods cannot return RxJava types. Bodies go through
            // PlainTextConverterFactory alone.
            roamingApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www3.broadcaster.example/news/r/js/"))
                    .client(okHttpClient)
                    .addConverterFactory(new PlainTextConverterFactory())
                    .build()
                    .create(IRoamingApi.class);
        }
        return roamingApi;
    }

    @Override
    public IDisaster2Api getDisaster2Api() {
        if (disaster2Api == null) {
            // JSON setup as in getPushApi(). Its Retrofit instance is separate from
            // getServiceApi()'s even though both use the same host.
            disaster2Api = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www5.broadcaster.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(IDisaster2Api.class);
        }
        return disaster2Api;
    }

    @Override
    public IBackupLiveApi getBackupLiveApi() {
        if (backupLiveApi == null) {
            // The json16/ segment is part of the base URL, so relative method paths resolve
            // beneath it; a method path starting with "/" would replace it instead.
            backupLiveApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www3.broadcaster.example/news/json16/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(IBackupLiveApi.class);
        }
        return backupLiveApi;
    }

    @Override
    public IWeatherApi getWeatherApi() {
        if(weatherApi == null) {
            // MoshiConverterFactory2 is consulted before SimpleXml, so it decides first for each
            // type, and XML parsing covers only what it turns down.
            weatherApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www3.broadcaster.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory2.createDefault())
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .build()
                    .create(IWeatherApi.class);
        }
        return weatherApi;
    }

    @Override
    public IAreaApi getAreaApi() {
        if(areaApi == null) {
            // AreaListConverterFactory is the only converter on this instance.
            areaApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www.mobile.broadcaster.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(AreaListConverterFactory.create())
                    .build()
                    .create(IAreaApi.class);
        }
        return areaApi;
    }

    @Override
    public IConfigApi getConfigApi() {
        if(configApi == null) {
            // Converters are tried in order: Moshi first, then AreaListConverterFactory for any
            // type Moshi's factory does not take.
            configApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://static.mobile.broadcaster.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .addConverterFactory(AreaListConverterFactory.create())
                    .build()
                    .create(IConfigApi.class);
        }
        return configApi;
    }

    @Override
    public INewsApi getNewsApi() {
        if (newsApi == null) {
            // NewsConverterFactory alone reads the bodies, and the newsweb/ path in the base URL
            // means method paths resolve under it.
            newsApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://newsapi.broadcaster.example/newsweb/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(NewsConverterFactory.create())
                    .build()
                    .create(INewsApi.class);
        }
        return newsApi;
    }

    @Override
    public ITimeSeriesWarningApi getTimeSeriesWarningApi() {
        if(timeSeriesWarningApi == null) {
            // The deepest base URL here; relative method paths resolve under v1/app/warn/.
            timeSeriesWarningApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www.broadcaster.example/weather-data/v1/app/warn/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(ITimeSeriesWarningApi.class);
        }
        return timeSeriesWarningApi;
    }

    @Override
    public ILocationApi getLocationApi() {
        if (locationApi == null) {
            locationApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://adm-srch.mobile.broadcaster.example/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(ILocationApi.class);
        }
        return locationApi;
    }

    @Override
    public IServiceApi getServiceApi() {
        if(serviceApi == null) {
            // Same host as getDisaster2Api(), but the news/app/ path is part of this base URL.
            serviceApi = new Retrofit.Builder()
                    .baseUrl(baseUrl("https://www5.broadcaster.example/news/app/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(IServiceApi.class);
        }
        return serviceApi;
    }
}
