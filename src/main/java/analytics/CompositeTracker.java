/*
 * Broadcasts each tracking call to a list of Tracker2 listeners, one after another in list order.
 * Most methods first call isOptedOut, which calls getPrivacyStatus, which reads the status from
 * the first AdobeAnalyticsTracker in the list. Those methods return without forwarding when the
 * status is OPTED_OUT, and throw IllegalStateException when no such listener exists. flush,
 * decorateUrl and setPrivacyStatus skip that check. decorateUrl passes the URL through each
 * listener in turn instead of only forwarding it.
 */
package analytics;

import java.util.List;
import java.util.Map;

public class CompositeTracker implements Tracker2 {
    /**
     * Holds the caller's own list, since the constructor assigns it directly, so later additions
     * or removals change who receives calls; list order is the order of delivery and of URL
     * decoration.
     */
    public final List<Tracker2> listeners;

    public CompositeTracker(List<Tracker2> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void flush() {
        // Never consults the privacy status, so it runs even when opted out and even with no
        // AdobeAnalyticsTracker present.
        for (Tracker2 listener : this.listeners) {
            listener.flush();
        }
    }

    @Override
    public void trackAction(String name, String value1, String value2, String value3, String value4, String value5, String value6) {
        // Checked once before the loop, so either every listener receives the call or none does;
        // the same guard opens the other tracking methods below.
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.trackAction(name, value1, value2, value3, value4, value5, value6);
        }
    }

    @Override
    public String decorateUrl(String targetUrl) {
        // Each listener decorates the previous listener's output: with listeners A then B the
        // result is B.decorateUrl(A.decorateUrl(targetUrl)), and an empty list returns targetUrl
        // unchanged.
        String ret = targetUrl;

        for (Tracker2 listener : listeners) {
            ret = listener.decorateUrl(ret);
        }

        return ret;
    }

    @Override
    public void trackLocation(String name, String value1, String value2, String value3, String value4, String value5, String value6) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.trackLocation(name, value1, value2, value3, value4, value5, value6);
        }
    }

    @Override
    public void resetSession() {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.resetSession();
        }
    }

    @Override
    public void setPrivacyStatus(PrivacyStatus privacyStatus) {
        // Unguarded, so an OPTED_OUT state can still be switched back to OPTED_IN through the
        // composite; an isOptedOut guard here would block that change.
        for (Tracker2 listener : this.listeners) {
            listener.setPrivacyStatus(privacyStatus);
        }
    }

    @Override
    public void setAppVersion(String appVersion) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.setAppVersion(appVersion);
        }
    }

    @Override
    public void trackPageView(PageType pageType, String name, String url) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.trackPageView(pageType, name, url);
        }
    }

    @Override
    public void pauseTracking() {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.pauseTracking();
        }
    }

    @Override
    public void startPage(PageType pageType) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.startPage(pageType);
        }
    }

    @Override
    public void endPage(PageType pageType) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.endPage(pageType);
        }
    }

    @Override
    public void trackEvent(String name, String value1, String value2, String value3, String value4, String value5, String value6) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.trackEvent(name, value1, value2, value3, value4, value5, value6);
        }
    }

    @Override
    public void clearData() {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.clearData();
        }
    }

    @Override
    public void trackError(String errorMessage) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.trackError(errorMessage);
        }
    }

    @Override
    public void trackLink(PageType pageType, String targetId, String targetUrl) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.trackLink(pageType, targetId, targetUrl);
        }
    }

    @Override
    public void startSession() {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.startSession();
        }
    }

    @Override
    public void setCustomField(String name, String value) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.setCustomField(name, value);
        }
    }

    @Override
    public PrivacyStatus getPrivacyStatus() {
        // The Adobe tracker is the one that holds the privacy status.
        for (Tracker2 listener : this.listeners) {
            // The first AdobeAnalyticsTracker found decides; any later one is ignored for this
            // lookup, though it still receives setPrivacyStatus.
            if (listener instanceof AdobeAnalyticsTracker) {
                return listener.getPrivacyStatus();
            }
        }

        // Reached with an empty list or with no AdobeAnalyticsTracker in it; through isOptedOut,
        // every guarded method then throws this as well.
        throw new IllegalStateException("privacy status unknown.");
    }

    @Override
    public void setReferrer(String referrer) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.setReferrer(referrer);
        }
    }

    @Override
    public void stopSession() {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            listener.stopSession();
        }
    }

    @Override
    public void trackWithContext(String name, Map context) {
        if (isOptedOut()) {
            return;
        }
        for (Tracker2 listener : this.listeners) {
            // The same context map reference goes to every listener in turn.
            listener.trackWithContext(name, context);
        }
    }

    /**
     * Rescans the listener list on every call, so a status set through setPrivacyStatus applies to
     * the next guarded call.
     */
    public final boolean isOptedOut() {
        return (getPrivacyStatus() == PrivacyStatus.OPTED_OUT);
    }
}
