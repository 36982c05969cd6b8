/*
 * Tests WebActivity as opened through createIntentWithOptions with a title and fixed option flags.
 * setUp saves a constants JSON whose webview-whitelist holds one host-and-path entry, and resets
 * UrlLauncher's throttle. The tests read the URL the WebView shadow last loaded and call the
 * WebView's client directly to decide which links stay inside the screen.
 */
package jp.or.evnedor.news.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.ConfigConstantsRepository;
import app.util.UrlLauncher;
import jp.or.evnedor.news.R;

/**
 * The in-app web page as UrlLauncher and the disaster and weather pages open it: the URL it loads,
 * its share item and the hosts it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * An article inside the allowed entry, used as the start page for both tests.
     */
    private static final String ARTICLE = "https://www3.broadcaster.example/news/html/k100.html";

    @Before
    public void setUp() {
        // the allowed hosts come with the config's constants
        new ConfigConstantsRepository(RuntimeEnvironment.getApplication()).saveConfigJson("{\"webview-whitelist\":[\"broadcaster.example/news\"]}");
        // The throttle is reset before every browser launch the tests check, here and again in the
        // second test before its second open.
        UrlLauncher.resetThrottle();
    }

    private static WebActivity open(String url) {
        return Robolectric.buildActivity(WebActivity.class, WebActivity.createIntentWithOptions(RuntimeEnvironment.getApplication(),
                url, "大雪の見通し", true, false, true, true)).setup().get();
    }

    @Test
    public void anAllowedPageLoadsWithTheArticleQueryAndTheShareItemSendsItsAddress() {
        WebActivity activity = open(ARTICLE);

        Uri loaded = Uri.parse(shadowOf(activity.binding.webView).getLastLoadedUrl());
        // With the query stripped, the loaded URL equals the article, so the screen only added
        // query parameters.
        assertEquals(ARTICLE, loaded.buildUpon().clearQuery().build().toString());
        assertEquals("news_bousai", loaded.getQueryParameter("utm_source"));
        assertEquals("true", loaded.getQueryParameter("app"));
        // The share text is the title, a newline, and the article URL without the added query
        // parameters.
        assertEquals("大雪の見通し\n" + ARTICLE, activity.shareText);

        // share is offered once the page has loaded
        assertFalse(activity.binding.toolbar.getMenu().findItem(R.id.app_bar_share).isEnabled());
        // Simulates the end of loading, which is what enables the share item.
        shadowOf(activity.binding.webView).getWebViewClient().onPageFinished(activity.binding.webView, loaded.toString());
        assertTrue(activity.binding.toolbar.getMenu().performIdentifierAction(R.id.app_bar_share, 0));
        // The started activity wraps the send intent as its EXTRA_INTENT, and the test unwraps it.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + ARTICLE));
    }

    @Test
    public void linksOutsideTheAllowedHostsOpenInTheBrowser() {
        WebActivity activity = open(ARTICLE);
        WebView webView = activity.binding.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // false keeps a link under the allowed host and path inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www3.broadcaster.example/news/html/k200.html"));
        // The path alone does not qualify: another host with /news is overridden and sent out as
        // an ACTION_VIEW intent with the same host and path.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://shop.example/news/item"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("shop.example", view.getData().getHost());
        assertEquals("/news/item", view.getData().getPath());

        // a start page outside them goes to the browser, and the screen closes
        UrlLauncher.resetThrottle();
        // Although this URL contains the text of the allowed entry, its host differs, so it is
        // treated as outside.
        WebActivity outside = open("https://badbroadcaster.example/news/");
        assertEquals(Intent.ACTION_VIEW, shadowOf(outside).getNextStartedActivity().getAction());
        assertTrue(outside.isFinishing());
    }
}
