/*
 * Runs MainActivity under Robolectric against LocalServer, which answers each host and path with a
 * fixed body. setUp serves a service status, a config whose live endpoint points back at this
 * server, an empty backup live list and a 200 roaming check, and marks the agreements done. Each
 * test then serves its own live.json before openLiveTab, which waits for the live list to load.
 * The tests drive the UI with clicks and back presses, advancing the main looper by hand and using
 * waitFor until views and adapters reach the asserted state.
 */
package app.live;

import static jp.or.evnedor.news.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.AgreementSettings;
import app.repository.LiveRepository;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.MainActivity;
import jp.or.evnedor.news.views.custom.CustomViewPager;
import jp.or.evnedor.news.views.custom.GlobalNavigationView.NavigationItem;
import jp.or.evnedor.news.views.custom.PlayerView;

/**
 * The LIVE tab through MainActivity: the channels of the config's live list, a channel's player
 * asking the server for its stream, back from a channel's full screen (which hides the app bar and
 * the navigation), and the tab with no live on.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    /**
     * A fresh server is created for each test and shut down in tearDown.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        // The live endpoint URL is built as the server's address with the host as the first path
        // segment. The app's request for the live list therefore reaches the /live.json body each
        // test registers under that host.
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"},\"endpoints\":{\"live\":{\"url\":\""
                + server.server.url("/static.mobile.broadcaster.example/live.json") + "\",\"updated_time\":\"20261214090000\"}}}");
        // A backup live list with an empty URL array.
        server.json("www3.broadcaster.example", "/news/json16/backup_live.json", "{\"bk_v\":{\"OnAir\":0,\"URL\":[]}}");
        // the roaming check answers as at home: domestic channels are shown
        server.status("www3.broadcaster.example", "/news/r/js/exist.js", 200);
        // The agreement flags are set before any activity starts, since openLiveTab builds
        // MainActivity only after setUp.
        AgreementSettings agreement = ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAgreementSettings();
        agreement.setAgreedService();
        agreement.markPrivacyAccepted();
        agreement.markTutorialCompleted();
        // the host starts the manifest's providers: Picasso's gives Picasso.get() its context
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "jp.or.evnedor.news.com.squareup.picasso");
    }

    @After
    public void tearDown() throws Exception {
        // Stops the server after each test.
        server.shutdown();
    }

    /** A channel of the config's live list (a domestic one is left out while roaming). */
    private String channel(String path, String title, boolean domestic) {
        // Builds one channel object. hls_url points at this server, so the player's stream request
        // is recorded. The description is the title followed by の放送, which the first test reads
        // back, and type repeats the title.
        return "{\"hls_url\":\"" + server.server.url(path) + "\",\"thumbnail\":\"\",\"title\":\"" + title + "\","
                + "\"description\":\"" + title + "の放送\",\"domestic\":" + domestic + ",\"origin\":\"simul\","
                + "\"vInfo1\":\"\",\"vInfo2\":\"\",\"vInfo3\":\"\",\"vInfo4\":\"\",\"type\":\"" + title + "\"}";
    }

    /** Starts the app, waits for the home and the config's live list, and taps LIVE in the navigation. */
    private static MainActivity openLiveTab() throws InterruptedException {
        // setup() takes the activity through create, start and resume before anything waits.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        LiveRepository lives = ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getLiveRepository();
        // Waits for both the NEWS fragment and the loaded live list. The click then goes to the
        // LIVE icon's parent view rather than to the icon itself.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(NavigationItem.NEWS.getKey()) != null
                && lives.hasLiveList());
        ((View) activity.binding.navigation.icons[NavigationItem.LIVE.getIndex()].getParent()).performClick();
        // Returns only once the LIVE tag holds a LiveFragment2.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(NavigationItem.LIVE.getKey()) instanceof LiveFragment2);
        return activity;
    }

    /**
     * Depth-first search that checks the view itself first, then each child in index order,
     * returning the first match or null if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // For a view that is not a ViewGroup the loop condition fails at once, so leaves end the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theTabListsTheConfigsChannelsAndAChosenChannelsPlayerRequestsItsStream() throws Exception {
        // Two channels: 総合 is not domestic and 災害 is. The roaming check answered as at home in
        // setUp, so both are expected.
        server.json("static.mobile.broadcaster.example", "/live.json", "{\"disable_text\":\"\",\"channel\":["
                + channel("/live.broadcaster.example/one/index.m3u8", "総合", false) + ","
                + channel("/live.broadcaster.example/two/index.m3u8", "災害", true) + "]}");
        MainActivity activity = openLiveTab();

        CustomViewPager pager = find(activity.findViewById(R.id.content_group), CustomViewPager.class);
        // A count of 2 shows that the domestic channel was kept.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("総合", pager.getAdapter().getPageTitle(0));
        assertEquals("災害", pager.getAdapter().getPageTitle(1));
        // The tab views are the children of the strip's first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabstrip)).getChildAt(0);
        // Waits until the second tab has been laid out with a width. Its right edge within the
        // container's width then shows that both tabs fit without scrolling.
        waitFor(() -> tabs.getChildCount() == 2 && tabs.getChildAt(1).getWidth() > 0); // both tabs in view
        assertTrue(tabs.getChildAt(1).getRight() <= tabs.getWidth());

        // the second channel is chosen, then its play button tapped
        pager.setCurrentItem(1);
        LiveFragment2.LivePagerAdapter adapter = (LiveFragment2.LivePagerAdapter) pager.getAdapter();
        // The pager creates pages on demand, so the cached page and its view may appear only after
        // a looper pass.
        waitFor(() -> adapter.getCachedPage(1) != null && adapter.getCachedPage(1).getView() != null);
        LiveFragment page = adapter.getCachedPage(1);
        assertEquals("災害の放送", ((android.widget.TextView) page.getView().findViewById(R.id.description)).getText().toString());
        // Advances the main looper clock by 200 ms so that tasks posted with delays up to then run
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        page.getBinding().playerView.binding.imageFour.performClick();

        // Each pass runs 50 ms of main-looper time and then waits up to 200 ms for a request.
        // Requests for other paths are skipped, and the loop ends only at the first path
        // containing index.m3u8.
        RecordedRequest request;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            request = server.server.takeRequest(200, TimeUnit.MILLISECONDS);
        } while (request == null || !request.getPath().contains("index.m3u8"));
        // The recorded path is the second channel's, which shows that the chosen page, not page 0,
        // requested the stream.
        assertEquals("/live.broadcaster.example/two/index.m3u8", request.getPath());
    }

    @Test
    public void backFromAChannelsFullScreenBringsBackTheTabStrip() throws Exception {
        // A single channel, so page 0 is the only page.
        server.json("static.mobile.broadcaster.example", "/live.json", "{\"disable_text\":\"\",\"channel\":["
                + channel("/live.broadcaster.example/one/index.m3u8", "総合", false) + "]}");
        MainActivity activity = openLiveTab();
        CustomViewPager pager = find(activity.findViewById(R.id.content_group), CustomViewPager.class);
        LiveFragment2.LivePagerAdapter adapter = (LiveFragment2.LivePagerAdapter) pager.getAdapter();
        waitFor(() -> adapter.getCachedPage(0) != null && adapter.getCachedPage(0).getView() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        PlayerView player = adapter.getCachedPage(0).getBinding().playerView;

        player.binding.imageTwo.performClick(); // the control PlayerView shows the full-screen image on
        // idle() runs every task already due, so the full-screen change is applied before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFullScreen());
        assertEquals(View.GONE, activity.findViewById(R.id.tabstrip).getVisibility());
        assertFalse(activity.binding.toolbar.isShown()); // the app bar folds away with its toolbar
        assertFalse(activity.binding.navigation.isShown());

        // Back is expected to leave full screen rather than close the activity, as the final
        // isFinishing check confirms.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isFullScreen());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabstrip).getVisibility());
        assertTrue(activity.binding.toolbar.isShown());
        assertTrue(activity.binding.navigation.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withNoLiveOnTheTabShowsTheConfigsTextAndTheNavigationMarkIsOff() throws Exception {
        // An empty channel list together with a disable_text, which the tab is expected to show.
        server.json("static.mobile.broadcaster.example", "/live.json", "{\"disable_text\":\"ただいまライブはありません\",\"channel\":[]}");
        MainActivity activity = openLiveTab();

        // title_text may not exist until the no-live view is inflated, hence the null check before
        // the text comparison.
        waitFor(() -> activity.findViewById(R.id.title_text) != null
                && "ただいまライブはありません".contentEquals(((android.widget.TextView) activity.findViewById(R.id.title_text)).getText()));
        assertTrue(activity.findViewById(R.id.scrollView).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.content_layout).getVisibility());
        // The LIVE warning mark in the navigation stays GONE when no channel is on.
        assertEquals(View.GONE, activity.binding.navigation.warningIcons[NavigationItem.LIVE.getIndex()].getVisibility());
        assertNotNull(activity.findViewById(R.id.tableView));
    }
}
