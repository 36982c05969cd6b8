/*
 * Defines the tracking contract shared by CompositeTracker and its listeners, along with the two
 * enums those calls use. It covers page and link tracking keyed by PageType; named actions, events
 * and locations carrying six string values; session control; URL decoration; and a privacy status.
 */
package analytics;

import java.util.Map;

public interface Tracker2 {
    void flush();

    void trackAction(String name, String value1, String value2, String value3, String value4, String value5, String value6);

    /**
     * Returns a possibly changed URL; CompositeTracker feeds each implementation's result into the
     * next.
     */
    String decorateUrl(String targetUrl);

    void trackLocation(String name, String value1, String value2, String value3, String value4, String value5, String value6);

    void resetSession();

    void setPrivacyStatus(PrivacyStatus privacyStatus);

    void setAppVersion(String appVersion);

    void trackPageView(PageType pageType, String name, String url);

    void pauseTracking();

    void startPage(PageType pageType);

    void endPage(PageType pageType);

    void trackEvent(String name, String value1, String value2, String value3, String value4, String value5, String value6);

    void clearData();

    void trackError(String errorMessage);

    void trackLink(PageType pageType, String targetId, String targetUrl);

    void startSession();

    void setCustomField(String name, String value);

    /**
     * CompositeTracker treats OPTED_OUT from this as the signal to drop most calls.
     */
    PrivacyStatus getPrivacyStatus();

    void setReferrer(String referrer);

    void stopSession();

    void trackWithContext(String name, Map context);

    enum PageType {
        TICKER_ARCHIVE,
        NEWS,
        NEWS_DETAIL,
        WEATHER,
        MAP,
        DISASTER,
        LIVE,
        SETTING,
        WEB_VIEW;

        /**
         * Builds a new array on each call, with the constants in declaration order, so callers may
         * modify it freely.
         */
        public static PageType[] allPageTypes() {
            return new PageType[]{
                    TICKER_ARCHIVE,
                    NEWS,
                    NEWS_DETAIL,
                    WEATHER,
                    MAP,
                    DISASTER,
                    LIVE,
                    SETTING,
                    WEB_VIEW
            };
        }
    }

    enum PrivacyStatus {
        OPTED_IN,
        OPTED_OUT;

        /**
         * Returns a fresh two-element array with OPTED_IN first.
         */
        public static PrivacyStatus[] allStatuses() {
            return new PrivacyStatus[]{
                    OPTED_IN,
                    OPTED_OUT
            };
        }
    }
}
