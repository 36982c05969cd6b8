/*
 * Hosts a single in-app web page whose URL, title and toolbar options arrive as Intent extras
 * built by createIntentWithOptions. onCreate wires the toolbar, swipe refresh and history buttons,
 * then either restores the WebView's saved history or loads the URL once it passes the host
 * allowlist from BookmarkRepository; a disallowed URL is handed to the external browser and the
 * activity finishes. The WebViewClient routes every navigation through openUrl, so allowlisted
 * links stay inside the WebView and all others leave the app. Page start and finish events drive
 * the refresh spinner, history buttons, share text and menu state, while the WebChromeClient
 * handles fullscreen video and new-window requests. Lifecycle callbacks pair event-bus
 * subscriptions (onStart/onStop), WebView timers (onPause/onResume) and auto-refresh state saved
 * through the SavedStateRegistry.
 */
package jp.or.evnedor.news.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import analytics.Tracker2;

import app.binding.DownpoursFragment;

import app.di.AppGraph;

import news.ui.ErrorDialogFragment;
import news.ui.Screen;

import app.event.EventBus2;
import app.event.ResetTrackingEvent;
import app.event.ToastEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

import app.repository.BookmarkRepository;

import app.util.AutoRefreshManager;
import app.util.FullscreenUtils;
import app.util.UrlLauncher;
import app.util.UserAgents;

public class WebActivity extends AppCompatActivity {
    public static final String TAG = "WebActivity";
    public CompositeDisposable subscriptions;
    public DownpoursFragment binding;

    /**
     * Supplies the allowlist entries (host, optionally followed by a path prefix) that
     * isAllowedUrl checks for both the initial load and every later navigation.
     */
    public BookmarkRepository hostConfig;
    /**
     * When false, the back and forward history buttons stay hidden even if the WebView has
     * history.
     */
    public boolean visibleButton;
    /**
     * The URL exactly as received in the Intent, without tracking parameters; it is used for the
     * share text, the Referer header and the tracker calls.
     */
    public String url;
    public String shareText;
    public String title;
    public AutoRefreshManager sessionManager;
    public boolean chartBeatTrack;
    public Tracker2 pageTracker;

    /**
     * Enabled from the start, so the back key always walks WebView history first and only closes
     * the activity once no back entry remains.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            goBackOrFinish();
        }
    };

    /**
     * Scroll offset captured when fullscreen content is shown, so the page can be returned to the
     * same position after it closes; zero means nothing to restore.
     */
    public int savedScrollY = 0;

    private void restoreScrollY() {
        // The restore runs from a delayed post, so the activity may already have been destroyed
        // and binding cleared by onDestroy.
        if (binding == null) {
            return;
        }
        binding.webView.setScrollY(savedScrollY);
        savedScrollY = 0;
    }

    /**
     * Returns true for every item, including ids not listed, so the toolbar treats each click as
     * consumed.
     */
    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.app_bar_reload:
                reloadPage();
                break;
            case R.id.app_bar_share:
                shareArticle();
                break;
        }
        return true;
    }

    /**
     * Closes the activity at once, unlike the back key, which first steps back through history.
     */
    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * The swipe gesture reloads without touching the auto-refresh timestamp, whereas reloadPage
     * also records the reload time.
     */
    private void onRefresh() {
        binding.webView.reload();
    }

    private void onBackClick(View v) {
        binding.webView.goBack();
    }

    private void onForwardClick(View v) {
        binding.webView.goForward();
    }

    private void onErrorEvent(ToastEvent event) {
        new StringBuilder().append("receive ErrorEvent : ").append(event.toString());
        showError(event.getMessage(), event.isShowDialog());
    }

    private void onTrackEvent(ResetTrackingEvent event) {
        pageTracker.clearData();
    }

    public static String getSchemeAndSsp(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + ":" + uri.getSchemeSpecificPart();
    }

    public static String appendTrackingParams(String url) {
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("utm_source", "news_bousai")
                .appendQueryParameter("utm_medium", "app")
                .appendQueryParameter("utm_campaign", "news_bousai_app_link")
                .appendQueryParameter("aa_webview", "news")
                .appendQueryParameter("app", "true")
                .build()
                .toString();
    }

    /**
     * Article query parameters are added only when requested; the tracker decorates the URL in
     * both cases.
     */
    public static String buildTrackedUrl(Tracker2 tracker, String url, boolean appendArticleQuery) {
        String finalUrl = appendArticleQuery ? appendTrackingParams(url) : url;
        return tracker.decorateUrl(finalUrl);
    }

    /**
     * Opens a plain page with no title, history buttons, tracking header, share item or article
     * query.
     */
    public static Intent createIntent(Context context, String url) {
        return createIntentWithOptions(context, url, null, false, false, false, false);
    }

    public static Intent createIntentWithOptions(Context context, String url, String title, boolean visibleButton, boolean chartBeatTrack, boolean visibleShare, boolean appendArticleQuery) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        intent.putExtra("VisibleButton", visibleButton);
        intent.putExtra("isChartBeatTrack", chartBeatTrack);
        intent.putExtra("VisibleShare", visibleShare);
        intent.putExtra("AppendArticleQuery", appendArticleQuery);
        return intent;
    }

    /**
     * Unboxes the results of matchesAllowedEntry, which returns a primitive, so the value is never
     * null here.
     */
    public static boolean toBoolean(Boolean value) {
        return value;
    }

    public static boolean isAllowedUrl(String url, List<String> allowedList) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // A missing path is treated as empty so it can only match entries without a path part.
        String path = uri.getPath() == null ? "" : uri.getPath();
        boolean validScheme = "http".equals(scheme) || "https".equals(scheme);

        return validScheme &&
                !TextUtils.isEmpty(host) &&
                Stream.of(allowedList)
                        .map(entry -> matchesAllowedEntry(host, path, entry))
                        .anyMatch(WebActivity::toBoolean) &&
                !UrlLauncher.isPlusUri(uri);
    }

    /**
     * Splits an entry at its first slash into host and path prefix, so "example.com/articles"
     * yields host "example.com" and path "/articles", and "example.com" alone matches any path.
     */
    private static boolean matchesAllowedEntry(String host, String path, String entry) {
        if (TextUtils.isEmpty(entry)) {
            return false;
        }
        int slash = entry.indexOf('/');
        String entryHost = slash < 0 ? entry : entry.substring(0, slash);
        String entryPath = slash < 0 ? "" : entry.substring(slash);
        if (entryHost.isEmpty()) {
            return false;
        }
        // The leading dot means subdomains match but a different host sharing the suffix does not:
        // "sub.example.com" matches "example.com", "notexample.com" does not. Host comparison
        // ignores case.
        boolean hostMatches = host.equalsIgnoreCase(entryHost)
                || host.toLowerCase().endsWith("." + entryHost.toLowerCase());
        // The path is a plain string prefix test, so "/articles" also admits "/articles2"; path
        // case is significant.
        return hostMatches && path.startsWith(entryPath);
    }

    public final boolean canNavigateWeb(WebView webView) {
        return visibleButton && (webView.canGoBack() || webView.canGoForward());
    }

    /**
     * Returns true when the URL was sent to the external browser, which tells the WebViewClient to
     * cancel the in-WebView load; false lets the WebView load the allowlisted URL itself.
     */
    public final boolean openUrl(String url) {
        List<String> hosts = hostConfig.getAll();
        boolean external = !isAllowedUrl(url, hosts);
        if (external) {
            UrlLauncher.launchBrowser(this, url);
        }
        return external;
    }

    public final void updateNavButtonState() {
        binding.closeImage.setVisibility(canNavigateWeb(binding.webView) ? View.VISIBLE : View.GONE);
        binding.backImage.setVisibility(canNavigateWeb(binding.webView) ? View.VISIBLE : View.GONE);
        // closeImage is wired to goBack and backImage to goForward in onCreate, so each is enabled
        // by the matching history direction.
        binding.closeImage.setEnabled(binding.webView.canGoBack());
        binding.backImage.setEnabled(binding.webView.canGoForward());
    }

    public final void reloadPage() {
        binding.webView.reload();
        sessionManager.updateLastUpdateTime();
    }

    public final void setFullscreen(boolean enable) {
        setRequestedOrientation(enable ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setKeepScreenOn(enable);
    }
    /**
     * Does nothing when the item is absent, as happens when onCreate removed it because
     * VisibleShare was false.
     */
    public final void setReloadMenuItemEnabled(boolean enabled) {
        MenuItem reloadItem = binding.toolbar.getMenu().findItem(R.id.app_bar_share);
        if (reloadItem != null) {
            reloadItem.setEnabled(enabled);
            invalidateOptionsMenu();
        }
    }

    public final void shareArticle() {
        UrlLauncher.launchShare(this, shareText);
    }

    /**
     * The first argument is the message from a ToastEvent; when showDialog is false nothing is
     * shown.
     */
    public final void showError(String checkedUrl, boolean showDialog) {
        if (showDialog) {
            ErrorDialogFragment.newInstance(checkedUrl).show(getSupportFragmentManager(), Screen.ERROR_DIALOG.name());
        }
    }

    /**
     * Records the scroll offset before the fullscreen view covers the page, and locks the screen
     * to landscape while it is shown.
     */
    public final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        savedScrollY = binding.webView.getScrollY();
        setFullscreen(true);
        binding.container.addView(view);
    }

    public final void updateShareText() {
        // On the first page the Intent URL is shared rather than the WebView URL, so tracking
        // parameters added at load time are not included; once there is back history the current
        // WebView URL is used.
        shareText = buildShareText(binding.webView.getTitle(), binding.webView.canGoBack() ? binding.webView.getUrl() : this.url);
        new StringBuilder().append("updateShareText ").append(shareText);
    }

    /**
     * Skips the update when the previous history entry differs from the current URL only by its
     * fragment, so in-page anchor jumps keep the existing share text.
     */
    public final void updateShareTextFromBackList() {
        WebBackForwardList historyList = binding.webView.copyBackForwardList();
        int historyIndex = historyList.getCurrentIndex();
        if (historyIndex > 0 && getSchemeAndSsp(historyList.getItemAtIndex(historyIndex - 1).getUrl()).equals(getSchemeAndSsp(binding.webView.getUrl()))) {
            return;
        }
        updateShareText();
    }

    public final void setKeepScreenOn(boolean enable) {
        if (enable) {
            FullscreenUtils.enableFullscreen(getWindow());
        } else {
            FullscreenUtils.disableFullscreen(getWindow());
        }
    }

    /**
     * Null parts become empty strings, giving "title\nurl"; with both null the result is just a
     * newline.
     */
    public final String buildShareText(String title, String url) {
        String titleText = title == null ? "" : title;
        String urlText = url == null ? "" : url;
        return titleText + "\n" + urlText;
    }

    /**
     * Leaving fullscreen forces portrait rather than any earlier orientation; the scroll restore
     * is delayed 400 ms so the page has time to lay out again before setScrollY runs.
     */
    public final void hideCustomView() {
        setFullscreen(false);
        binding.container.removeAllViews();
        if (savedScrollY > 0) {
            binding.webView.postDelayed(this::restoreScrollY, TimeUnit.MILLISECONDS.toMillis(400L));
        }
    }

    public final void goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first because every later step reads views from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);

        android.content.Intent intent = getIntent();
        boolean appendArticleQuery = false;
        boolean visibleShare = false;
        // Without an Intent every flag stays false and url and title stay null.
        if (intent != null) {
            url = intent.getStringExtra("Url");
            title = intent.getStringExtra("Title");
            chartBeatTrack = intent.getBooleanExtra("isChartBeatTrack", false);
            visibleButton = intent.getBooleanExtra("VisibleButton", false);
            visibleShare = intent.getBooleanExtra("VisibleShare", false);
            appendArticleQuery = intent.getBooleanExtra("AppendArticleQuery", false);
        }

        NewsApplication app = (NewsApplication) getApplication();
        AppGraph featureGraph = app.getAppGraph();
        // The auto-refresh manager is built from the configured cache expiry and later decides in
        // onStart whether the page is stale.
        sessionManager = new AutoRefreshManager(featureGraph.getCacheExpiryMillis());
        hostConfig = featureGraph.getCoreComponent().getBookmarkRepository();
        pageTracker = featureGraph.getTracker();

        binding.toolbar.setLogo(null);
        binding.toolbar.setTitle(null);
        binding.toolbar.setNavigationIcon(R.drawable.ic_clear);

        binding.toolbar.inflateMenu(R.menu.menu_web);
        if (!visibleShare) {
            binding.toolbar.getMenu().removeItem(R.id.app_bar_share);
        }
        binding.toolbar.setOnMenuItemClickListener(this::handleMenuItem);

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);

        // At this point the WebView has no history, so the buttons are hidden until onPageFinished
        // calls updateNavButtonState.
        binding.closeImage.setVisibility(canNavigateWeb(binding.webView) ? View.VISIBLE : View.GONE);
        binding.backImage.setVisibility(canNavigateWeb(binding.webView) ? View.VISIBLE : View.GONE);
        binding.closeImage.setOnClickListener(this::onBackClick);
        binding.backImage.setOnClickListener(this::onForwardClick);
        updateNavButtonState();


        binding.webView.setWebViewClient(new WebViewClient() {
            // Reset at each page start and set by either error callback, so onPageFinished knows
            // whether the main document failed.
            public boolean mainFrameError;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows the spinner for every load, not only swipe refreshes, and keeps the menu
                // item disabled until the page finishes.
                binding.swipeRefresh.setRefreshing(true);
                setReloadMenuItemEnabled(false);
                mainFrameError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.swipeRefresh.setRefreshing(false);
                updateNavButtonState();
                updateShareTextFromBackList();
                // The menu item is re-enabled only if no main-frame error was reported since this
                // page started.
                setReloadMenuItemEnabled(!mainFrameError);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources such as images or scripts are ignored; only a failed
                // main document counts.
                if (request.isForMainFrame()) {
                    new StringBuilder().append("onReceivedError is main frame. ").append(request.getUrl());
                    mainFrameError = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                new StringBuilder().append("onReceivedError is main frame. ").append(failingUrl);
                mainFrameError = true;
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                WebActivity.this.showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                WebActivity.this.hideCustomView();
                super.onHideCustomView();
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
                final WebView.HitTestResult hitTestResult = view.getHitTestResult();
                String data = hitTestResult.getExtra();
                // For an image inside a link the hit-test extra is the image source, so the
                // anchor's href is requested and preferred when it comes back non-empty.
                if (hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    Handler handler = view.getHandler();
                    Message message = handler.obtainMessage();
                    view.requestFocusNodeHref(message);
                    String url = message.getData().getString("url");
                    if (!TextUtils.isEmpty(url)) {
                        data = url;
                    }
                }
                if (isUserGesture) {
                    UrlLauncher.launchBrowser(WebActivity.this, data);
                }
                return false;
            }
        });

        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        // Pins text scaling at 100 percent so the system font size setting does not enlarge page
        // text.
        webSettings.setTextZoom(100);
        webSettings.setUserAgentString(UserAgents.buildUserAgent(this));
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // Force dark rendering only while the system is in night mode
            boolean enabled = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
            WebSettingsCompat.setForceDark(webSettings, enabled ? 2 : 0);
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(webSettings, 1);
        }
        // Registering and consuming under the same class-name key lets the manager's last-reload
        // time survive process recreation; onDestroy unregisters the same key.
        getSavedStateRegistry().registerSavedStateProvider(sessionManager.getClass().getName(), sessionManager);
        sessionManager.restoreState(getSavedStateRegistry()
                .consumeRestoredStateForKey(sessionManager.getClass().getName()));

        // A non-null result means the WebView history was restored from a saved state, so the
        // initial URL is not loaded again. It is loaded only on a fresh start, where there is no
        // state to hand the WebView.
        WebBackForwardList webViewBundle = savedInstanceState != null ? binding.webView.restoreState(savedInstanceState) : null;
        if (webViewBundle == null) {
            setReloadMenuItemEnabled(false);
            // A disallowed initial URL never loads in the WebView: it opens in the browser and the
            // activity closes.
            if (isAllowedUrl(url, hostConfig.getAll())) {
                String trackedUrl = buildTrackedUrl(pageTracker, url, appendArticleQuery);
                if (chartBeatTrack) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    Uri uri = Uri.parse(url);
                    extraHeaders.put("Referer", uri.getScheme() + "://" + uri.getHost());
                    binding.webView.loadUrl(trackedUrl, extraHeaders);
                } else {
                    binding.webView.loadUrl(trackedUrl);
                }
                // Marks the fresh load so onStart does not immediately treat the page as stale.
                sessionManager.updateLastUpdateTime();
            } else {
                UrlLauncher.launchBrowser(this, url);
                finish();
            }
        }

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // Starts from the Intent title and URL; onPageFinished later replaces it with the loaded
        // page's title.
        shareText = buildShareText(title, url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getSavedStateRegistry().unregisterSavedStateProvider(sessionManager.getClass().getName());
        // Clears any fullscreen view, then detaches the WebView from its parent before destroying
        // it; binding is nulled last so delayed scroll restores can detect the teardown.
        binding.container.removeAllViews();
        if (binding.webView != null) {
            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        binding.unbind();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (binding.webView != null) {
            // pauseTimers pauses JavaScript timers for every WebView in the process; onResume
            // resumes them in reverse order.
            binding.webView.pauseTimers();
            binding.webView.onPause();
        }
        pageTracker.setAppVersion(url);
    }

    @Override
    public void onResume() {
        pageTracker.trackError(url);
        super.onResume();

        if (binding.webView != null) {
            binding.webView.onResume();
            binding.webView.resumeTimers();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView history so onCreate can restore it instead of reloading the initial
        // URL.
        binding.webView.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh CompositeDisposable is created on every start because onStop disposes and clears
        // the previous one; both subscriptions deliver on the main thread since their handlers
        // touch views.
        subscriptions = new CompositeDisposable();
        subscriptions.add(
                EventBus2.getInstance()
                        .observe(ToastEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> onErrorEvent((ToastEvent) event))
        );
        subscriptions.add(
                EventBus2.getInstance()
                        .observe(ResetTrackingEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> onTrackEvent((ResetTrackingEvent) event))
        );
        // Reloads a page left in the background longer than the cache expiry, which also records
        // the new reload time.
        if (sessionManager.shouldRefresh()) {
            reloadPage();
        }
    }

    @Override
    public void onStop() {
        // Stops the spinner so it is not left showing if a load was still running when the
        // activity stopped.
        binding.swipeRefresh.setRefreshing(false);
        subscriptions.dispose();
        subscriptions = null;
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Called for every touch, key or trackball event delivered to the activity.
        pageTracker.pauseTracking();
    }
}
