/*
 * Tests the home's ways out to the flash-news archive and the map page. serve() starts a
 * LocalServer with an open service, a config whose info endpoint points back at the server, one
 * info entry, one flash report and empty disaster feeds. setUp marks the agreements as done so
 * that MainActivity reaches the home. Each test captures the intent that a tap starts and builds
 * the target activity from it, and the map tests read the URL the WebView shadow last loaded. The
 * last test builds MapActivity directly without a server, which is why tearDown checks for null.
 */
package jp.or.evnedor.news.activities;

import static jp.or.evnedor.news.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home.LocationNewsPresenter;
import app.repository.AgreementSettings;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;

/**
 * The home's ways out to the flash-news archive and the data map, from MainActivity against a
 * local server, and the map page's URL and menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TickerAndMapTest {

    /**
     * The map page without its query string, which both map tests compare the loaded URL against.
     */
    private static final String MAP_PAGE = "https://maps.example/html/amagumo_app3.html";

    private LocalServer server;

    @Before
    public void setUp() {
        // All three agreement steps are marked done so that MainActivity starts into the home
        // rather than the onboarding screens.
        AgreementSettings agreement = ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAgreementSettings();
        agreement.setAgreedService();
        agreement.markPrivacyAccepted();
        agreement.markTutorialCompleted();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /** An open service, a config naming the info file, the flash news, that info file and empty disaster feeds. */
    private void serve() throws Exception {
        // Only tests that call serve() get a server, so tearDown shuts one down only when it
        // exists.
        server = new LocalServer();
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        // The info endpoint is built with server.server.url, so info.json is fetched from this
        // same server.
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"},\"endpoints\":{\"info\":{\"url\":\""
                + server.server.url("/static.mobile.broadcaster.example/info.json") + "\",\"updated_time\":\"20261214090000\"}}}");
        // One info entry whose view is weather; the archive's entry later sends this value back to
        // MainActivity as the ShowView extra.
        server.json("static.mobile.broadcaster.example", "/info.json", "{\"info\":[{\"announce_date\":\"20261214100000\","
                + "\"description\":\"週末の天気をまとめました\",\"type\":\"info\",\"view\":\"weather\"}]}");
        // flag 1 with one report; its date 2026/12/14 09:30 is expected in the archive as 12/14
        // 9:30.
        server.xml("www3.broadcaster.example", "/news/sokuho/flash_news.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n"
                + "<flashNews flag=\"1\"><report category=\"気象\" date=\"2026/12/14 09:30\" link=\"\"><line>北日本で大雪のおそれ</line></report></flashNews>", "Shift_JIS");
        String empty = "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<Root/>";
        server.noDisasters();
    }

    private static View find(View view, String text) {
        // contentEquals compares the CharSequence text, so a styled TextView still matches when
        // its characters are equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first search in child order; it returns the first match, or null when no TextView
        // carries exactly that text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String loadedUrl(MapActivity map) {
        // The URL most recently handed to the WebView, including javascript: URLs, which the
        // refresh test relies on.
        return shadowOf(map.binding.webView).getLastLoadedUrl();
    }

    @Test
    public void tappingTheTickerListsItsItemsAndAnEntryOpensItsContentAtHome() throws Exception {
        serve();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        MainActivity activity = home.get();
        // Waits until the ticker holds two items, as many as the flash report and the info entry
        // that were served.
        waitFor(() -> activity.binding.newsFlash.items != null && activity.binding.newsFlash.items.size() == 2);

        activity.binding.newsFlash.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TickerArchiveActivity.class.getName(), open.getComponent().getClassName());
        // Built from the captured intent, then idled so the archive's list is bound before it is
        // searched.
        TickerArchiveActivity archive = Robolectric.buildActivity(TickerArchiveActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.ticker_archives), archive.binding.toolbar.getTitle().toString());
        assertNotNull(find(archive.binding.recycler, "北日本で大雪のおそれ"));
        // The report's date 2026/12/14 09:30 is shown as 12/14 9:30, without the year or the
        // leading zero of the hour.
        assertNotNull(find(archive.binding.recycler, "12/14 9:30"));
        // The click listener sits on the entry's row, the parent of the description's TextView.
        View info = (View) find(archive.binding.recycler, "週末の天気をまとめました").getParent();
        assertTrue(info.performClick());
        Intent back = shadowOf(archive).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("weather", back.getStringExtra("ShowView"));
        // CLEAR_TOP is set so that the intent returns to the existing home instead of stacking a
        // new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Delivers the intent to the running home, which must then switch to the weather tab named
        // by the extra.
        home.newIntent(back);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.WEATHER.getKey()) != null);

        // the close button slides the archive away
        TickerArchiveActivity again = Robolectric.buildActivity(TickerArchiveActivity.class, open).setup().get();
        // Clicks every ImageButton in the toolbar, which covers its navigation button.
        for (int i = 0; i < again.binding.toolbar.getChildCount(); i++) {
            if (again.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                again.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(again.isFinishing());
        // Closing must set the slide-out-down exit animation as the pending transition.
        assertEquals(R.anim.activity_slide_out_down, shadowOf(again).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void theMapItemOpensTheMapPageOfTheDefaultTypeWithItsScriptOn() throws Exception {
        serve();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.NEWS.getKey()) != null);

        ((View) activity.binding.navigation.icons[GlobalNavigationView.NavigationItem.MAP.getIndex()].getParent()).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), open.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, open).setup().get();

        Uri page = Uri.parse(loadedUrl(map));
        // With the query stripped, the loaded URL is the bare map page; the default type adds no
        // contenttype parameter.
        assertEquals(MAP_PAGE, page.buildUpon().clearQuery().build().toString());
        assertNull(page.getQueryParameter("contenttype"));
        // the page the presenter builds is the one the activity runs scripts on
        map.binding.webView.getSettings().setJavaScriptEnabled(false);
        shadowOf(map.binding.webView).getWebViewClient().onPageStarted(map.binding.webView, loadedUrl(map), null);
        assertTrue(map.binding.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void aDisasterPagesMapAsksForItsTypeAndTheMenuRefreshesThePage() {
        // Opens MapActivity for the Landslide disaster type and city code 130010, without going
        // through the home.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, MapActivity.newIntentWithCity(RuntimeEnvironment.getApplication(),
                LocationNewsPresenter.DisasterType.Landslide, "130010")).setup().get();

        Uri page = Uri.parse(loadedUrl(map));
        assertTrue(loadedUrl(map).startsWith(MAP_PAGE));
        // The Landslide type is asked for as contenttype=mudflow, and the city code is passed
        // unchanged as citycode.
        assertEquals("mudflow", page.getQueryParameter("contenttype"));
        assertEquals("130010", page.getQueryParameter("citycode"));

        assertTrue(map.binding.toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0));
        // Refresh loads a javascript: call in the current page instead of loading the map URL
        // again.
        assertEquals("javascript:refreshAmagumo();", loadedUrl(map));
    }
}
