/*
 * The top-level dependency graph: the data component, push task, calendar, tracker, cache expiry
 * and network clients.
 */
package app.di;

import app.push.PushTask;

import analytics.Tracker2;

public interface AppGraph {
    DataComponent getCoreComponent();
    PushTask getPushTask();
    CalendarProvider getCalendarProvider();
    Tracker2 getTracker();
    long getCacheExpiryMillis();
    ApiProvider getApiProvider();
}
