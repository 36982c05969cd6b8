/*
 * Reports app page views, actions and push-open events to the MobileCore analytics SDK, and
 * implements the shared Tracker2 interface. Page views go through trackPage or sendPageView, which
 * record the page hierarchy in currentPage and then call fillPageParams. fillPageParams keeps any
 * value the caller already set and fills page, layer, URL, referrer and common fields only where
 * they are missing. The page URL of each view is kept in lastUrl, so the next view reports it as
 * its referrer and a repeated news-detail view of the same URL can be skipped. Actions take their
 * page fields from currentPage. Consent lives in the consent store and is mirrored to the SDK
 * privacy status.
 */
package analytics;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobilePrivacyStatus;

import app.repository.AgreementSettings;
import app.repository.AnalyticsTracker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import app.util.TabTitles;

import androidx.core.app.NotificationManagerCompat;

public class AdobeAnalyticsTracker implements Tracker2 {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7)
     * maps to index 6.
     */
    static public final String[] WEEKDAY_NAMES = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * Query parameter name and value that mark a URL for the app's web view; decorateUrl adds it
     * and stripWebViewParam removes it.
     */
    public static final Pair<String, String> WEBVIEW_PARAM = new Pair<>("aa_webview", "news");


    /**
     * Removes the marker parameter only where its value is exactly the marker value; other values
     * under the same name stay.
     */
    public static Uri stripWebViewParam(Uri url) {
        Pair<String, String> pair = WEBVIEW_PARAM;
        return removeQueryParam(url, pair.first, pair.second);
    }

    /**
     * Rebuilds the URI from its scheme, authority, path and fragment, then copies every query
     * parameter except key. If value is null or empty, key is dropped whatever its value;
     * otherwise only a matching value is dropped. Each kept name carries only its first value,
     * because getQueryParameter returns the first one. Example: a=1&aa_webview=news with key
     * aa_webview and value news becomes a=1.
     */
    public static Uri removeQueryParam(Uri uri, String key, String value) {
        Set<String> keys = uri.getQueryParameterNames();

        // Returns the same instance when the name is absent, so no rebuild happens.
        if (!keys.contains(key))
            return uri;

        Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath()).fragment(uri.getFragment());

        for (String k : keys) {
            String v = uri.getQueryParameter(k);
            if (k.equals(key) && (TextUtils.isEmpty(value) || value.equals(v)))
                continue;
            builder.appendQueryParameter(k, v);
        }

        return builder.build();
    }

    public static final String TAG = AdobeAnalyticsTracker.class.getSimpleName();

    /**
     * Page descriptor returned by pageInfoFor. pageName is the state name sent to the SDK,
     * hierarchy is the colon-separated path used for the page and layer fields, and title is the
     * page title.
     */
    public class PageInfo {
        public String pageName;
        public String hierarchy;
        public String title;

        public PageInfo(String pageName, String hierarchy, String title) {
            this.pageName = pageName;
            this.hierarchy = hierarchy;
            this.title = title;
        }
    }

    /**
     * Page URL of the latest page view, written by fillPageParams. It is read as the next view's
     * referrer and by trackEvent to skip a repeated view.
     */
    public String lastUrl;
    /**
     * Hierarchy of the latest page view, set by sendPageView. Actions and push events use it for
     * their page fields; while it is null, resolveSection falls back to the section name.
     */
    public String currentPage;
    public final Context context;
    /**
     * Stored tracking consent, read by flush and getPrivacyStatus and written by setPrivacyStatus.
     */
    public final AnalyticsTracker consentStore;
    public final AgreementSettings settingsProvider;

    public AdobeAnalyticsTracker(Context context, AnalyticsTracker consentStore, AgreementSettings settingsProvider) {
        this.context = context;
        this.consentStore = consentStore;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Every field helper goes through this method, so a value the caller already put in the map is
     * never overwritten.
     */
    public final void putIfMissing(Map<String, String> params, String key, String value) {

        if (!params.containsKey(key)) {
            params.put(key, value);
        }

    }

    /**
     * Writes key1 to key4 as growing prefixes of the colon path; levels past the last token repeat
     * the full path. Example: news:news:detail with key pr_layer gives pr_layer1=news,
     * pr_layer2=news:news, and news:news:detail for both pr_layer3 and pr_layer4.
     */
    public final void putLayerHierarchy(Map<String, String> params, String pageName, String key) {
        String[] tokens = pageName.split(":");

        String hierarchy = "";
        for (int i = 0; i < 4; ++i) {
            if (i < tokens.length) {
                hierarchy = hierarchy == "" ? tokens[i] : hierarchy + ":" + tokens[i];
            }

            putIfMissing(params, key + (i + 1), hierarchy);
        }
    }

    /**
     * contextData supplies the query part of the page URL, and params is the map that gets sent.
     * The pr_ and ev_ layer sets are both filled from the same hierarchy.
     */
    public final void fillPageParams(Map<String, String> contextData, Map<String, String> params, String pageName, String pageTitle) {
        String url = buildPageUrl(pageName, contextData);

        addCommonParams(params);

        putLayerHierarchy(params, pageName, "pr_layer");
        putLayerHierarchy(params, pageName, "ev_layer");

        putIfMissing(params, "ev_page", pageName);
        putIfMissing(params, "pr_page", pageName);
        putIfMissing(params, "pr_page_title", pageTitle);
        putIfMissing(params, "pr_url_and_parm", url);
        putIfMissing(params, "pr_url", "http://app.broadcaster.example/" + toSlashPath(pageName));
        // This must run before lastUrl is replaced below, so the referrer is the previous page
        // URL; on the first view it is null.
        putIfMissing(params, "pr_referer", lastUrl);

        lastUrl = url;
    }

    /**
     * Turns news:weather into news/weather for the URL path.
     */
    public final String toSlashPath(String pageName) {
        return pageName.replace(":", "/");
    }

    /**
     * Builds the string [news]category;label. The label is copied one char at a time, stopping
     * before the char that would push its byte count in the platform default charset past 100. A
     * null label gives an empty tail. Semicolons in the kept label become colons, so the one after
     * category stays the only separator. Example: category alert with label a;b gives
     * [news]alert;a:b.
     */
    public String buildPushCategory(String category, String label) {
        StringBuilder sb = new StringBuilder();
        int byteCount = 0;
        int i = 0;

        if (label != null) {

            while (i < label.length()) {
                String token = label.substring(i, i + 1);
                byte[] tokenBytes = token.getBytes();

                // 100バイト以上は要らない
                if (byteCount + tokenBytes.length > 100) {
                    break;
                }

                sb.append(token);
                byteCount += tokenBytes.length;

                i += 1;
            }

        }

        new StringBuilder().append("before=").append(label).append(" after=").append(sb).append(" after.byteCount=").append(byteCount);

        return String.format("[%s]%s;%s", "news", category, sb.toString().replace(";", ":"));
    }


    /**
     * Appends contextData as key=value pairs after ? and then &, in the map's iteration order and
     * without encoding. A null or empty map leaves just the fixed prefix plus the slash path.
     * Example: news:webview with {url=x} gives the prefix plus news/webview?url=x.
     */
    public String buildPageUrl(String pageName, Map<String, String> contextData) {
        String url = "http://app.broadcaster.example/" + toSlashPath(pageName);

        StringBuilder sb = new StringBuilder();
        if (contextData != null) {
            for (Map.Entry<String, String> entry : contextData.entrySet()) {
                sb.append(sb.length() == 0 ? "?" : "&");
                sb.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }

        url += sb.toString();

        return url;
    }

    /**
     * Each supported PageType maps to a fixed name, hierarchy and title; any other type throws
     * IllegalArgumentException.
     */
    public final PageInfo pageInfoFor(PageType type) {
        switch (type) {
            case TICKER_ARCHIVE:
                return new PageInfo("sokuho", "news:sokuho", "速報一覧");
            case NEWS:
                return new PageInfo("news", "news:news", "ニュース");
            case NEWS_DETAIL:
                return new PageInfo("detail", "news:news:detail", "ニュース詳細");
            case WEATHER:
                return new PageInfo("weather", "news:weather", "天気予報");
            case MAP:
                return new PageInfo("map", "news:map", "マップ");
            case DISASTER:
                return new PageInfo("disaster", "news:disaster", "災害情報");
            case LIVE:
                return new PageInfo("live", "news:live", "ライブ");
            case SETTING:
                return new PageInfo("setting", "news:setting", "設定");
            case WEB_VIEW:
                return new PageInfo("webview", "news:webview", "WebView");
            default:
                throw new IllegalArgumentException("invalid type : " + type);
        }
    }

    public final String getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Uses the hierarchy of the latest page view and maps the section name only when no page view
     * has been recorded yet.
     */
    public final String resolveSection(String sectionTitle) {
        return getCurrentPage() == null ? sectionFromName(sectionTitle) : getCurrentPage();
    }

    /**
     * Exact names map directly. Other titles are checked in order against the special, known and
     * live tab tests of TabTitles, and a known tab maps to the disaster section. Anything
     * unmatched counts as news. A null title throws NullPointerException from the string switch.
     */
    public final String sectionFromName(String sectionTitle) {
        switch (sectionTitle) {
            case "news":
                return "news:news";
            case "disaster":
                return "news:disaster";
            case "weather":
                return "news:weather";
            case "live":
                return "news:live";
            default: {
                if (TabTitles.isSpecialTab(sectionTitle)) {
                    // きっと、ニュースタブなのでは？
                    return "news:news";
                }
                if (TabTitles.isKnownTab(context, sectionTitle)) {
                    return "news:disaster";
                }
                if (TabTitles.isLiveTab(sectionTitle)) {
                    return "news:live";
                }

                // まぁニュースでしょう
                return "news:news";
            }
        }
    }

    /**
     * Formats epoch milliseconds in Tokyo time as a 12-hour clock with AM or PM, followed by the
     * English weekday. Example: 14:05 on a Wednesday gives 2:05 PM|Wednesday.
     */
    public final String formatTimestamp(long timesamp) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        calendar.setTimeInMillis(timesamp);

        int hh = calendar.get(Calendar.HOUR_OF_DAY);
        int mm = calendar.get(Calendar.MINUTE);
        int wd = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        return String.format(Locale.JAPANESE, "%d:%02d %s|%s", hh % 12, mm, hh >= 12 ? "PM" : "AM", WEEKDAY_NAMES[wd]);
    }

    /**
     * When the caller passes a map, fields are added straight into it, so the caller's map
     * changes; values already present win. The action id is [news] plus pageName, and the page
     * fields come from currentPage.
     */
    public final void trackAction(String state, String pageName, Map<String, String> contextData) {
        Map<String, String> data = contextData != null ? contextData : new HashMap();

        putIfMissing(data, "ce_action", "1");
        String actionName = String.format("[%s]%s", "news", pageName);
        putIfMissing(data, "ev_action_id", actionName);
        putIfMissing(data, "pr_action_id", actionName);
        addCurrentPage(data);

        MobileCore.trackAction(state, data);
    }

    /**
     * Sends a push-open action. It carries the category string from buildPushCategory, an opened
     * flag, and page fields for the section resolved from category.
     */
    public final void sendPushEvent(String category, String label) {
        Map<String, String> contextData = new HashMap<>();

        // パラメータの設定
        String currentTabMsg = buildPushCategory(category, label);
        putIfMissing(contextData, "ce_push_unsealed", "1");
        putIfMissing(contextData, "ev_push_category", currentTabMsg);
        addPageParams(contextData, resolveSection(category));

        // データの送信
        MobileCore.trackAction("ce_push_unsealed", contextData);
    }

    /**
     * Re-registers the running application and resumes SDK lifecycle collection, which
     * stopTracking pauses, before sending the view.
     */
    public final void trackPage(String pageName, Map<String, String> stateData, Map<String, String> contextData, String hierarchy, String title) {
        MobileCore.setApplication(MobileCore.getApplication());

        MobileCore.lifecycleStart(null);

        sendPageView(pageName, stateData, contextData, hierarchy, title);
    }

    /**
     * A null contextData gets a fresh map. stateData only shapes the page URL, while contextData
     * is the map sent with the state.
     */
    public final void sendPageView(String pageName, Map<String, String> stateData, Map<String, String> contextData, String hierarchy, String title) {
        if (contextData == null) {
            contextData = new HashMap<>();
        }

        // Set before the fields are filled so that later actions and push events report this page.
        this.currentPage = hierarchy;

        // The hierarchy, not pageName, is passed as the page name, so the page, layer and URL
        // fields all use the colon path.
        fillPageParams(stateData, contextData, hierarchy, title);

        MobileCore.trackState(pageName, contextData);
    }

    /**
     * Pauses lifecycle collection. trackPage, trackLocation, resetSession and an opt-in in
     * setPrivacyStatus resume it.
     */
    public final void stopTracking() {
        MobileCore.lifecyclePause();
    }

    @Override
    public void flush() {
        // Pushes the stored consent to the SDK as opt-in or opt-out.
        MobileCore.setPrivacyStatus(consentStore.isTrackingEnabled() ? MobilePrivacyStatus.OPT_IN : MobilePrivacyStatus.OPT_OUT);
    }

    @Override
    public void trackLocation(String url, String title, String container02, String canonicalUrl, String list1, String container04, String container05) {
        new StringBuilder().append("trackNewsDetailStart : ").append(url).append(", ").append(title).append(", ").append(container02)
                .append(", ").append(canonicalUrl).append(", ").append(list1).append(",").append(container04).append(",").append(container05);

        // Only resumes the lifecycle for a news-detail start; trackEvent sends the news-detail
        // page view.
        MobileCore.setApplication(MobileCore.getApplication());

        MobileCore.lifecycleStart(null);
    }

    @Override
    public String decorateUrl(String url) {

        // Opted-out users get the opt-out parameter instead of the web view marker.
        if (getPrivacyStatus() == PrivacyStatus.OPTED_OUT) {
            return appendOptOutParam(url);
        }

        return ensureWebViewParam(url);
    }

    @Override
    public void trackAction(String url, String title, String container02, String canonicalUrl, String list1, String container04, String container05) {
        new StringBuilder().append("trackNewsDetailStop : ").append(url).append(", ").append(title).append(", ").append(container02)
                .append(", ").append(canonicalUrl).append(", ").append(list1).append(",").append(container04).append(",").append(container05);

        // Ends a news-detail view by pausing the lifecycle.
        stopTracking();
    }

    @Override
    public void stopSession() {

    }

    @Override
    public void setPrivacyStatus(PrivacyStatus status) {
        // Applies the status to the SDK and persists it. Lifecycle collection resumes only on
        // opt-in, and only after the agreement in settingsProvider has been accepted; opting out
        // does not pause the lifecycle here.
        MobileCore.setPrivacyStatus(status == PrivacyStatus.OPTED_IN ? MobilePrivacyStatus.OPT_IN : MobilePrivacyStatus.OPT_OUT);

        this.consentStore.setTrackingEnabled(status == PrivacyStatus.OPTED_IN);

        if (status == PrivacyStatus.OPTED_IN && this.settingsProvider.isAgreed()) {
            MobileCore.setApplication(MobileCore.getApplication());

            MobileCore.lifecycleStart(null);
        }
    }

    @Override
    public void setAppVersion(String title) {
        new StringBuilder().append("trackWebViewStop : ").append(title);

        // Pauses the lifecycle, the same stop step endPage takes.
        stopTracking();
    }

    @Override
    public void trackPageView(PageType type, String title, String url) {

    }

    @Override
    public void pauseTracking() {

    }

    @Override
    public void startPage(PageType type) {
        new StringBuilder().append("trackStart : ").append(type);

        // Throws IllegalArgumentException for types that pageInfoFor does not map. With null
        // stateData, the page URL has no query string.
        PageInfo info = pageInfoFor(type);
        trackPage(info.pageName, null, null, info.hierarchy, info.title);
    }

    @Override
    public void endPage(PageType type) {
        new StringBuilder().append("trackStop : ").append(type);

        // Page ends only pause the lifecycle; nothing is sent.
        stopTracking();
    }

    @Override
    public void trackEvent(String url, String title, String container02, String canonicalUrl, String list1, String container04, String container05) {
        new StringBuilder().append("trackNewsDetailState : ").append(url).append(", ").append(title).append(", ").append(container02)
                .append(", ").append(canonicalUrl).append(", ").append(list1).append(",").append(container04).append(",").append(container05);

        // prepare and send a page view
        Map<String, String> contextData = new HashMap<>();
        // This map goes into sendPageView's stateData slot, so it builds the page URL query. The
        // stateData map below is the one sent with the state.
        contextData.put("url", url);

        Map<String, String> stateData = new HashMap<>();
        // The title suffix and container03 come from string resources in context; the other fields
        // are copied from the arguments.
        putIfMissing(stateData, "pr_page_title", title + context.getString(2131952017));
        putIfMissing(stateData, "pr_container02", container02);
        putIfMissing(stateData, "pr_container03", context.getString(2131952016));
        putIfMissing(stateData, "pr_container04", container04);
        putIfMissing(stateData, "pr_container05", container05);
        putIfMissing(stateData, "pr_canonical", canonicalUrl);
        putIfMissing(stateData, "ev_list1", list1);

        PageInfo info = pageInfoFor(PageType.NEWS_DETAIL);

        // Rebuilds the URL that fillPageParams would store. If it equals lastUrl, this article was
        // the last view and no state is sent. Example: two calls with the same url send one view,
        // but another page view in between lets the second call through.
        String newUrl = buildPageUrl(info.hierarchy, contextData);
        if (!newUrl.equals(lastUrl))
            sendPageView(info.pageName, contextData, stateData, info.hierarchy, info.title);
    }

    @Override
    public void clearData() {
        Map<String, String> contextData = new HashMap<>();
        // Sends a transition action whose state name and page name are the same fixed string,
        // flagged with ce_plus_transition=1.
        putIfMissing(contextData, "ce_plus_transition", "1");

        trackAction("nhk_plus_transition", "nhk_plus_transition", contextData);
    }

    @Override
    public void trackError(String url) {
        new StringBuilder().append("trackWebViewStart : ").append(url);

        Map<String, String> contextData = new HashMap<>();
        // The web view URL becomes the page URL query, as in news/webview?url=..., and trackPage
        // resumes the lifecycle first.
        contextData.put("url", url);

        PageInfo info = pageInfoFor(PageType.WEB_VIEW);
        trackPage(info.pageName, contextData, null, info.hierarchy, info.title);
    }

    @Override
    public void trackLink(PageType type, String title, String url) {

    }

    @Override
    public void startSession() {

    }

    @Override
    public void setCustomField(String category, String label) {
        new StringBuilder().append("trackOpenPush : ").append(category);

        // A push open is reported through sendPushEvent.
        sendPushEvent(category, label);
    }

    @Override
    public PrivacyStatus getPrivacyStatus() {
        // Derived from the stored consent on each call, not read back from the SDK.
        return this.consentStore.isTrackingEnabled() ? Tracker2.PrivacyStatus.OPTED_IN : Tracker2.PrivacyStatus.OPTED_OUT;
    }

    @Override
    public void setReferrer(String actionName) {
        new StringBuilder().append("trackCustomEvent : ").append(actionName);

        // actionName serves as both the SDK action and the action id; the null map is replaced by
        // a fresh one.
        trackAction(actionName, actionName, null);
    }

    @Override
    public void resetSession() {
        // Resumes the lifecycle without re-registering the application, unlike trackPage.
        MobileCore.lifecycleStart(null);
    }

    @Override
    public void trackWithContext(String actionName, Map data) {
        new StringBuilder().append("trackCustomEvent : ").append(actionName);

        // The raw Map is passed on and filled in place.
        trackAction(actionName, actionName, data);
    }

    /**
     * Returns url unchanged when any aa_webview value already equals news; otherwise the marker is
     * appended to the parsed URL. Example: a URL whose query is b=1 comes back with
     * b=1&aa_webview=news.
     */
    public final String ensureWebViewParam(String url) {
        Uri uri = Uri.parse(url).buildUpon().build();
        Uri cleanUrl = stripWebViewParam(uri);

        for (String v : uri.getQueryParameters(WEBVIEW_PARAM.first)) {
            if (WEBVIEW_PARAM.second.equals(v)) {
                return url;
            }
        }

        return Uri.parse(url).buildUpon().appendQueryParameter(WEBVIEW_PARAM.first, WEBVIEW_PARAM.second).build().toString();
    }

    public final String appendOptOutParam(String url) {
        // Appends a fixed opt-out parameter to the query.
        return Uri.parse(url).buildUpon().appendQueryParameter("oout", "00001").build().toString();
    }

    public final void addCurrentPage(Map<String, String> contextData) {
        addPageParams(contextData, this.currentPage);
    }

    /**
     * A null pageName skips the page and ev_layer fields, but the common fields are still added.
     */
    public final void addPageParams(Map<String, String> contextData, String pageName) {
        if (pageName != null) {
            putIfMissing(contextData, "ev_page", pageName);
            putLayerHierarchy(contextData, pageName, "ev_layer");
        }

        addCommonParams(contextData);
    }

    /**
     * Adds the time of day, notification permission as 1 when enabled and 2 when not, and fixed
     * site and version identifiers.
     */
    public final void addCommonParams(Map<String, String> contextData) {
        putIfMissing(contextData, "ev_time_yohbi", formatTimestamp(System.currentTimeMillis()));
        putIfMissing(contextData, "ev_push_permit", NotificationManagerCompat.from(context).areNotificationsEnabled() ? "1" : "2");
        putIfMissing(contextData, "pr_domain_id", "app.broadcaster.example");
        putIfMissing(contextData, "pr_site", "app.broadcaster.example");
        putIfMissing(contextData, "pr_sdr_ver", "7.7.0");
    }
}
