/*
 * Hosts a WebView map page that starts from extras or from a VIEW deep-link URI, with a presenter
 * that picks and loads the page URL. onCreate reads the launch data, wires toolbar, WebView
 * clients and a JavaScript bridge, then either asks for location permission or has the presenter
 * open a city URL. The presenter calls back through the ErrorView methods, such as showWarning to
 * load a URL and showRetry or hideRetry to drive the spinner. reloadPending and refreshChecker are
 * shared between load errors, lifecycle callbacks and refresh, which decides between a full reload
 * and an in-page JavaScript refresh.
 */
package jp.or.evnedor.news.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.home.LocationNewsPresenter;
import app.binding.WebToolbarBaseBinding;
import app.permissions.MapLocationPermissions;
import app.push.LocationProvider;
import app.util.AutoRefreshManager;
import app.util.LocationPermissionUtils;
import app.util.UrlLauncher;
import app.util.UserAgents;
import app.views.ErrorView;

import analytics.Tracker2;

import androidx.core.util.Pair;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

import com.annimon.stream.Stream;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import app.exception.ServiceException;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SupportErrorDialogFragment;

public class MapActivity extends AppCompatActivity implements ErrorView {
  public static final String TAG = MapActivity.class.getSimpleName();

  public final Handler handler = new Handler();
  public WebToolbarBaseBinding binding;
  public WebSettings webSettings;
  public AutoRefreshManager refreshChecker;
  public LocationNewsPresenter presenter;
  public Tracker2 tracker;
  /**
   * Set by the WebViewClient when an error arrives during a page load, and cleared by refresh once
   * it has done the full reload.
   */
  public boolean reloadPending;
  public LocationNewsPresenter.DisasterType contentType;
  public String cityCode;
  public boolean isCurrentLocation;
  public boolean openMenu;
  public List<Pair<String, String>> queryParams;

  public static Intent newIntent(Context context, LocationNewsPresenter.DisasterType type) {
    return newIntentWithCity(context, type, null);
  }

  /**
   * CityCode is always stored, even when null, so getStringExtra yields null for callers that went
   * through newIntent.
   */
  public static Intent newIntentWithCity(Context context, LocationNewsPresenter.DisasterType type, String cityCode) {
    Intent intent = new Intent(context, MapActivity.class);
    if (type != null) {
      intent.putExtra("ContentType", type);
    }
    intent.putExtra("CityCode", cityCode);
    return intent;
  }

  public static Intent newLocationIntent(Context context, boolean isCurrentLocation, boolean openMenu) {
    Intent intent = new Intent(context, MapActivity.class);
    intent.putExtra("IsCurrentLocation", isCurrentLocation);
    intent.putExtra("openMenu", openMenu);
    return intent;
  }

  private void onNavigationClick(View view) {
    getOnBackPressedDispatcher().onBackPressed();
  }

  private boolean onToolbarMenuClick(MenuItem item) {
    if (item.getItemId() == R.id.action_refresh) {
      refresh();
    }
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    tracker = ((NewsApplication) getApplication()).getAppGraph().getTracker();
    binding = DataBindingUtil.setContentView(this, R.layout.activity_map);

    Intent intent = getIntent();
    if (intent != null) {
      // For a deep link, the "current" query parameter becomes the flag and every other parameter
      // is kept, e.g. ?current=true&area=13 gives isCurrentLocation true and queryParams [(area,
      // 13)]; a missing "current" parses as false.
      if (Intent.ACTION_VIEW.equals(intent.getAction())) {
        Uri data = intent.getData();
        if (data != null) {
          isCurrentLocation = Boolean.parseBoolean(data.getQueryParameter("current"));
          queryParams = parseQueryParams(data);
        }
      } else {
        contentType = (LocationNewsPresenter.DisasterType) intent.getSerializableExtra("ContentType");
        cityCode = intent.getStringExtra("CityCode");
        isCurrentLocation = intent.getBooleanExtra("IsCurrentLocation", false);
        openMenu = intent.getBooleanExtra("openMenu", false);
      }
    }

    // The manager is built from the app's cache expiry time, and onStart asks it whether a refresh
    // is due.
    refreshChecker = new AutoRefreshManager(((NewsApplication) getApplication()).getAppGraph().getCacheExpiryMillis());

    presenter = new LocationNewsPresenter(new LocationProvider(this));
    presenter.attachView(this);

    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    binding.toolbar.inflateMenu(R.menu.menu_map);
    binding.toolbar.setOnMenuItemClickListener(this::onToolbarMenuClick);
    binding.refreshLayout.setTouchEventIgnore(true);

    reloadPending = false;
    // pageLoading is true between onPageStarted and onPageFinished, so only errors during a load
    // set reloadPending.
    binding.webView.setWebViewClient(new WebViewClient() {
      boolean pageLoading;

      @Override
      public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        pageLoading = true;
        // JavaScript stays enabled only for the map page
        webView.getSettings().setJavaScriptEnabled(isJavaScriptAllowed(MapActivity.this, url));
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        pageLoading = false;
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        // Returning true stops the WebView from navigating, so every link the page follows opens
        // in an outside browser instead.
        UrlLauncher.launchBrowser(getContext(), url);
        return true;
      }

      @SuppressWarnings("deprecation")
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlLauncher.launchBrowser(getContext(), url);
        return true;
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (pageLoading) {
          MapActivity.this.reloadPending = true;
        }
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // WebResourceError.getErrorCode and getDescription need API 23, so below that only the
        // legacy overload reports errors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
      }
    });
    binding.webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The prompt is passed on to the permission helper, which can later answer the callback
        // through allowGeolocation.
        MapLocationPermissions.requestGeolocation(MapActivity.this, callback, origin);
      }
    });
    JavascriptBridge bridge = new JavascriptBridge();
    // The page calls contentChange through the object registered under the name AndroidDatamap;
    // onDestroy removes it by the same name.
    binding.webView.addJavascriptInterface(bridge, "AndroidDatamap");

    webSettings = binding.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // Geolocation in the page follows the fine-location permission, and is set again after each
    // permission result.
    webSettings.setGeolocationEnabled(hasLocationPermission());
    webSettings.setTextZoom(100);
    webSettings.setUserAgentString(UserAgents.buildUserAgent(this));

    // Follow the system night mode in the web content
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
      boolean isDarkThemeOn = (getResources().getConfiguration().uiMode
        & Configuration.UI_MODE_NIGHT_MASK)
        == Configuration.UI_MODE_NIGHT_YES;
      // The force-dark value is chosen from whether the current night-mode bits say night mode is
      // on.
      WebSettingsCompat.setForceDark(webSettings, isDarkThemeOn
        ? 2
        : 0);
    }

    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
      WebSettingsCompat.setForceDarkStrategy(webSettings, 1);
    }

    // With a current-location request, loading waits for the permission flow; otherwise the
    // presenter opens the city page directly from the type, query params and city code.
    if (isCurrentLocation) {
      MapLocationPermissions.requestLocationPermission(this);
    } else {
      presenter.openCityUrl(contentType, queryParams, cityCode);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
    binding.webView.removeAllViews();
    binding.webView.removeJavascriptInterface("AndroidDatamap");
    binding.webView.destroy();
    if (presenter != null) {
      presenter.detachView();
    }
    binding.unbind();
    binding = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // pauseTimers acts on all WebViews in the process, and onResume undoes it with resumeTimers.
    binding.webView.pauseTimers();
    binding.webView.onPause();
    tracker.endPage(Tracker2.PageType.MAP);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String permissions[],
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    MapLocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    // The permission may have changed, so page geolocation is updated from the current
    // fine-location permission.
    webSettings.setGeolocationEnabled(hasLocationPermission());
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void onRestart() {
    super.onRestart();
    refresh();
  }

  @Override
  public void onResume() {
    // Page timing starts before super.onResume and ends in onPause after super.onPause, bracketing
    // the visible period.
    tracker.startPage(Tracker2.PageType.MAP);
    super.onResume();
    binding.webView.onResume();
    binding.webView.resumeTimers();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (refreshChecker.shouldRefresh()) {
      refresh();
    }
  }

  @Override
  public void onStop() {
    binding.refreshLayout.setRefreshing(false);
    super.onStop();
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    tracker.pauseTracking();
  }

  public void loadMap() {
    showContent();
  }

  public void allowGeolocation(GeolocationPermissions.Callback callback, String origin) {
    // Grants the origin geolocation for this request only; the third argument false means the
    // grant is not remembered.
    callback.invoke(origin, true, false);
  }

  /**
   * After a failed load, a full reload is done and reloadPending is cleared. Otherwise the page's
   * refreshAmagumo JavaScript function is called, the refresh time is reset and the spinner is
   * hidden after 1 second (1000 ms).
   */
  public final void refresh() {
    if (this.reloadPending) {
      this.reloadPending = false;
      this.binding.webView.reload();
    } else {
      this.binding.refreshLayout.setRefreshing(true);
      this.binding.webView.loadUrl("javascript:refreshAmagumo();");
      this.refreshChecker.updateLastUpdateTime();
      binding.refreshLayout.postDelayed(this::hideRefreshing, TimeUnit.SECONDS.toMillis(1));
    }
  }

  public class JavascriptBridge {
    @JavascriptInterface
    public void contentChange(String title) {
      // JavascriptInterface methods are called off the main thread, so the title update is posted
      // to the Handler created with the activity.
      handler.post(() -> updateTitle(title));
    }

    private void updateTitle(String title) {
      // The post can run after onDestroy has nulled binding.
      if (binding == null) {
        return;
      }
      binding.toolbar.setTitle(title);
    }
  }

  private void hideRefreshing() {
    if (binding != null) {
      binding.refreshLayout.setRefreshing(false);
    }
  }

  public final boolean hasLocationPermission() {
    return LocationPermissionUtils.hasFineLocation(this);
  }

  public final void showContent() {
    // Asks the presenter to load with a location lookup, passing the launch type, deep-link params
    // and menu flag.
    presenter.requestLocation(contentType, queryParams, openMenu);
  }

  public final void showCachedContent() {
    presenter.openUrlWithoutLocation(contentType, queryParams, openMenu);
  }

  @Override
  public void showException(Exception e) {
    if (e instanceof ServiceException) {
      showPlayServicesError(((ServiceException) e).getErrorInfo().getErrorCode());
    }
  }

  public final void showPlayServicesError(int errorCode) {
    // getErrorDialog can return null for codes that have no resolution dialog, in which case
    // nothing is shown; the request code is 0.
    Dialog dialog =
      GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, 0);
    if (dialog != null) {
      SupportErrorDialogFragment errorDialogFragment = SupportErrorDialogFragment.newInstance(dialog, MapActivity::onDialogDismissed);
      errorDialogFragment.show(getSupportFragmentManager(), errorDialogFragment.getTag());
    }
  }

  public static void onDialogDismissed(DialogInterface dialogInterface) {
  }

  @Override
  public void showWarning(String url) {
    // The tracker decorates the URL before loading, and the refresh time is reset so the next
    // onStart check counts from this load.
    String urlWithTracking = tracker.decorateUrl(url);
    binding.webView.loadUrl(urlWithTracking);
    refreshChecker.updateLastUpdateTime();
  }

  @Override
  public void showRetry() {
    if (binding != null) {
      binding.refreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void hideRetry() {
    if (binding != null) {
      binding.refreshLayout.setRefreshing(false);
    }
  }

  public void checkLocationAndLoad() {
    // This checks coarse location, while hasLocationPermission checks fine location; without
    // coarse access the presenter loads without a location.
    if (LocationPermissionUtils.hasCoarseLocation(getContext())) {
      showContent();
    } else {
      showCachedContent();
    }
  }

  public void showFallbackContent() {
    showCachedContent();
  }

  public final List<Pair<String, String>> parseQueryParams(Uri data) {
    // Names come from a set, so a repeated key gives one pair holding its first value, e.g.
    // ?a=1&a=2 gives only (a, 1).
    return Stream.of(data.getQueryParameterNames())
      .filter(key -> isNotCurrentParam((String) key))
      .map((key) -> toQueryParam(data, (String) key))
      .toList();
  }

  public static Pair<String, String> toQueryParam(Uri data, String key) {
    return Pair.create(key, data.getQueryParameter(key));
  }

  public static boolean isNotCurrentParam(String key) {
    return !"current".equals(key);
  }

  public final boolean isAmagumoUrl(String url) {
    // A prefix match, so the map page URL followed by a query string or fragment still counts, and
    // any other host or scheme does not.
    return url.startsWith("https://maps.example/html/amagumo_app3.html");
  }

  private static boolean isJavaScriptAllowed(MapActivity mapActivity, String url) {
    return mapActivity.isAmagumoUrl(url);
  }
}
