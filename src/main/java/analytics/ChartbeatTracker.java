/*
 * Reports view starts and stops to the Chartbeat SDK through its static Tracker calls, and
 * implements the shared Tracker2 interface. flush sets the tracker up with its account and domain.
 * Every start goes through sendStartView, which sets the author and section before trackView, and
 * every stop goes through sendStopView with the matching path. Article views are keyed by
 * canonical URL, video views by their url with videoActive pairing each start with one stop, and
 * the app session by a fixed app path.
 */
package analytics;

import android.content.Context;

import com.chartbeat.androidsdk.Tracker;

import java.util.Map;

public class ChartbeatTracker implements Tracker2 {
    public final Context context;

    /**
     * True between trackPageView and the matching trackLink, so at most one stop is sent per
     * started video view.
     */
    public boolean videoActive = false;

    public ChartbeatTracker(Context context) {
        this.context = context;
    }

    @Override
    public void flush() {
        Tracker.setupTracker("YOUR_CHARTBEAT_ACCOUNT_ID", "www3.broadcaster.example", this.context);
    }

    @Override
    public void trackLocation(String url, String title, String container02, String canonicalUrl, String list1, String container04, String container05) {
        new StringBuilder().append("trackNewsDetailStart : ").append(url).append(", ").append(title).append(", ").append(container02)
                .append(", ").append(canonicalUrl).append(", ").append(list1).append(",").append(container04).append(",").append(container05);
        // Article starts always use the news section label and the canonical URL as the path;
        // trackAction stops that same canonical URL.
        sendStartView(sectionLabel(PageType.NEWS), canonicalUrl, title);
    }

    @Override
    public String decorateUrl(String url) {
        return url;
    }

    @Override
    public void trackAction(String url, String title, String container02, String canonicalUrl, String list1, String container04, String container05) {

        new StringBuilder().append("trackNewsDetailStop : ").append(url).append(", ").append(title).append(", ").append(container02)
                .append(", ").append(canonicalUrl).append(", ").append(list1).append(",").append(container04).append(",").append(container05);
        sendStopView(canonicalUrl);
    }

    @Override
    public void stopSession() {
        // Uses the same fixed path as startSession, so this ends the view that startSession began.
        sendStopView("https://news.broadcaster.example/app");
    }

    @Override
    public void setPrivacyStatus(PrivacyStatus status) {
        // Only opt-out touches the tracker; opting in does not resume it here.
        if (status == PrivacyStatus.OPTED_OUT) {
            Tracker.pauseTracker();
        }
    }

    @Override
    public void setAppVersion(String title) {

    }

    @Override
    public void trackPageView(PageType type, String title, String url) {
        new StringBuilder().append("trackVideoStart : ").append(type).append(", ").append(title).append(", ").append(url);
        sendStartView(sectionLabel(type), url, title);
        videoActive = true;
    }

    /**
     * Only NEWS and LIVE have labels. Other types throw IllegalArgumentException, so trackPageView
     * throws before videoActive is set.
     */
    public final String sectionLabel(PageType type) {
        switch (type) {
            case NEWS: return "【ニュース】";
            case LIVE: return "【ライブ】";
            default: {
                throw new IllegalArgumentException("invalid parameter : type = " + type);
            }
        }
    }

    @Override
    public void pauseTracking() {
        // Reports a user interaction to the SDK.
        Tracker.userInteracted();
    }

    @Override
    public void startPage(PageType type) {

    }

    @Override
    public void endPage(PageType type) {

    }

    @Override
    public void trackEvent(String url, String title, String container02, String canonicalUrl, String list1, String container04, String container05) {
        new StringBuilder().append("trackNewsDetailState : ").append(url).append(", ").append(title).append(", ").append(container02)
                .append(", ").append(canonicalUrl).append(", ").append(list1).append(",").append(container04).append(",").append(container05);

    }

    @Override
    public void clearData() {

    }

    @Override
    public void trackError(String url) {

    }

    @Override
    public void trackLink(PageType type, String title, String url) {

        if (videoActive) {
            new StringBuilder().append("trackVideoStop : ").append(type).append(", ").append(title).append(", ").append(url);
            // Stops the view at url, so url should match the one given to trackPageView.
            sendStopView(url);
            videoActive = false;
        }
    }

    @Override
    public void startSession() {
        // Opens the app-level view with a fixed section, path and title.
        sendStartView("【アプリ】", "https://news.broadcaster.example/app", "ニュース・防災アプリ（トップ）");
    }

    @Override
    public void setCustomField(String category, String label) {

    }

    @Override
    public PrivacyStatus getPrivacyStatus() {
        return null;
    }

    @Override
    public void setReferrer(String actionName) {

    }

    @Override
    public void resetSession() {
        // Hands this tracker to TrackerResetHelper.reset.
        TrackerResetHelper.reset(this);
    }

    @Override
    public void trackWithContext(String actionName, Map data) {

    }

    public final void sendStartView(String sections, String path, String title) {
        new StringBuilder().append("trackStart : ").append(sections).append(", ").append(path).append(", ").append(title);

        // The author and section are set before trackView so the view is reported with them.
        Tracker.setAuthors("NEWS WEB");
        Tracker.setSections(sections);
        Tracker.trackView(context, path, title);
    }

    public final void sendStopView(String path) {
        new StringBuilder().append("trackStop : ").append(path);

        Tracker.userLeftView(path);
    }

}
