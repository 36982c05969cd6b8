/*
 * Builds the app-wide object graph lazily from an Android context and the app database, caching
 * each piece in a public field after its first request. The OkHttpClient is built in the
 * constructor and handed to ApiProviderImpl. That provider feeds DataComponentImpl together with
 * the database and the calendar provider. The push task and the tracker both pull from that data
 * component, so asking for either one also builds it. getCacheExpiryMillis() is the one member
 * that builds nothing.
 */
package app.di;

import android.content.Context;

import java.util.Arrays;

import app.util.XmlCharsetInterceptor;
import app.util.AutoRefreshManager;

import app.push.PushSettingsUpdater;
import app.push.PushTask;

import analytics.AdobeAnalyticsTracker;
import analytics.ChartbeatTracker;
import analytics.CompositeTracker;
import analytics.Tracker2;

import app.database.AppDatabase;

import okhttp3.OkHttpClient;

public class AppGraphImpl implements AppGraph {

    public final Context context;
    /**
     * The app database, passed to DataComponentImpl as its database.
     */
    public final AppDatabase settings;
    public DataComponent coreComponent;
    public PushTask pushTask;
    public CalendarProvider calendarProvider;
    public Tracker2 tracker;

    public ApiProvider apiProvider;

    public OkHttpClient okHttpClient;

    public AppGraphImpl(Context context, AppDatabase settings) {
        this.context = context;
        this.settings = settings;
        // Must run here: getApiProvider() reads the okHttpClient field directly rather than
        // through this getter, so without this call the provider would be built with null.
        getOkHttpClient();
    }

    @Override
    public DataComponent getCoreComponent() {
        if(coreComponent == null) {
            coreComponent = new DataComponentImpl(context, getApiProvider(), settings, getCalendarProvider());
        }
        return coreComponent;
    }

    @Override
    public PushTask getPushTask() {
        if(pushTask == null) {
            DataComponent core = getCoreComponent();
            // Forces the data component to be built first, since the updater needs its push
            // settings store.
            pushTask = new PushSettingsUpdater(context,  core.getPushSettingsStore());
        }
        return pushTask;
    }

    @Override
    public CalendarProvider getCalendarProvider() {
        if(calendarProvider == null) {
            calendarProvider = new SystemCalendarProvider();
        }
        return calendarProvider;
    }

    @Override
    public Tracker2 getTracker() {
        if (tracker == null) {
            DataComponent core = getCoreComponent();
            // CompositeTracker forwards to both trackers; the Adobe one also receives the data
            // component's tracking and agreement settings.
            tracker = new CompositeTracker(Arrays.asList(
                    new AdobeAnalyticsTracker(context, core.getAnalyticsTracker(), core.getAgreementSettings()),
                    new ChartbeatTracker(context)
            ));
        }
        return tracker;
    }

    @Override
    public long getCacheExpiryMillis() {
        // Not cached: returns the AutoRefreshManager constant on each call.
        return AutoRefreshManager.TIMEOUT_MILLIS;
    }

    @Override
    public ApiProvider getApiProvider() {
        if(apiProvider == null) {
            apiProvider = new ApiProviderImpl(okHttpClient);
        }
        return apiProvider;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // XmlCharsetInterceptor is placed on the single client that every API built by the
            // provider shares.
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new XmlCharsetInterceptor())
                    .build();
        }
        return okHttpClient;
    }
}
