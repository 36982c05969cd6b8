/*
 * Drives MainActivity under Robolectric against a LocalServer whose files each test writes before
 * starting the activity. Each test then waits on the fragment manager, the bindings or the started
 * intents to see which screen the start path reached. setUp serves an open service file and a
 * passing config, so a test overrides only the piece it exercises. Writing the same path again
 * replaces the earlier answer. Agreement state goes through the application's own graph, so tests
 * that skip the first-run pages store it before the activity starts.
 */
package jp.or.evnedor.news.activities;

import static jp.or.evnedor.news.Views.find;
import static jp.or.evnedor.news.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.exception.ServiceUnavailableException;
import app.repository.AgreementSettings;
import com.squareup.picasso.PicassoProvider;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.ServiceStatus;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;

/**
 * The start through MainActivity, its presenter and the object graph, against a local server
 * holding the files each test writes: the service gate, the first-run pages and the home.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Service status 0 with no status entries is the answer that lets the start go on; the
     * maintenance tests swap in status 1 with an entry.
     */
    private static final String OPEN_SERVICE = "{\"service_status\":0,\"statuses\":[]}";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so files written by one test never answer another; tearDown
        // stops it.
        server = new LocalServer();
        // the system starts the image loader's provider with the app; Robolectric leaves it to the test
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Served before any activity starts, because the presenter asks for the service file
        // first, as the last test's takePath shows.
        server.json("www5.broadcaster.example", "/news/app/service.json", OPEN_SERVICE);
        // A minimum version the installed app meets, as the agreement tests reaching the home
        // show; the version-up test raises it.
        config("8.0.0");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The disaster bar endpoint is built from server.server.url, which maps host and path to this
     * same server, so the banner file written by homeData is what the home fetches.
     */
    private void config(String requiredVersion) {
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"" + requiredVersion + "\",\"required_os\":\"23\","
                + "\"store_url\":\"https://play.google.com/store/apps/details?id=jp.or.evnedor.news\"},"
                + "\"endpoints\":{\"saigai_banner\":{\"url\":\"" + server.server.url("/static.mobile.broadcaster.example/saigai_banner.json")
                + "\",\"updated_time\":\"20261214090000\"}}}");
    }

    /** The disaster bar's announcement, and the feeds the home reads for the disaster data and the ticker. */
    private void homeData() {
        // title and desc1 are what the home test reads back: title appears in textTwo, desc1 in
        // textThree.
        server.json("static.mobile.broadcaster.example", "/saigai_banner.json", "{\"unique_id\":\"snow-1\",\"title\":\"大雪に関する情報\","
                + "\"desc1\":\"北日本を中心に大雪のおそれ\",\"desc2\":\"\",\"desc3\":\"\",\"image\":\"\",\"view\":\"\"}");
        // Declared and served as Shift_JIS, so the Japanese line must survive decoding; flag 1
        // with one report gives the ticker the single item checked at items.get(0).
        server.xml("www3.broadcaster.example", "/news/sokuho/flash_news.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n"
                + "<flashNews flag=\"1\"><report category=\"気象\" date=\"20261214093000\" link=\"\"><line>北日本で大雪のおそれ</line></report></flashNews>", "Shift_JIS");
        server.noDisasters();
    }

    /**
     * Reaches the same AgreementSettings the app uses, so values stored here before a start are
     * what the presenter sees, and what it stores is what the asserts read.
     */
    private static AgreementSettings agreement() {
        return ((NewsApplication) RuntimeEnvironment.getApplication()).getAppGraph().getCoreComponent().getAgreementSettings();
    }

    /**
     * setup() runs create, start, resume and visible, so the start path has begun when this
     * returns; its network results arrive later and are awaited with waitFor.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * A page counts as shown once a fragment is added under that tag, whether or not it has drawn.
     */
    private static boolean shown(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /** Taps the view that handles a tap on the shown text, as a finger would. */
    private static void tap(View root, String text) {
        // the pages' bindings attach their listeners on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Text usually sits in a child view, so the climb reaches the row or button that owns the
        // click listener.
        View target = find(root, text);
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    @Test
    public void aFirstStartShowsTheAgreement() throws Exception {
        // createIntent is the plain start with nothing pending, and nothing is stored yet, so this
        // is a first run.
        MainActivity activity = start(MainActivity.createIntent(RuntimeEnvironment.getApplication()));

        waitFor(() -> shown(activity, "agreement"));

        // The license title confirms the agreement page's content rendered in pageContainer, not
        // only that its fragment was added.
        assertNotNull(find(activity.binding.pageContainer, activity.getString(R.string.title_license)));
        assertFalse(shown(activity, GlobalNavigationView.NavigationItem.NEWS.getKey()));
        // Nothing is stored until the user accepts.
        assertFalse(agreement().isAgreed());
    }

    @Test
    public void acceptingReachesTheHomeWithTheDisasterBarFromTheServer() throws Exception {
        homeData();
        MainActivity activity = start(MainActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shown(activity, "agreement"));

        // The same la_agree text is on the agreement and the privacy pages, so each tap waits for
        // the next page's tag first; otherwise the second tap could land on the old page.
        tap(activity.binding.pageContainer, activity.getString(R.string.la_agree));
        waitFor(() -> shown(activity, "privacy_notice"));
        tap(activity.binding.pageContainer, activity.getString(R.string.la_agree));
        waitFor(() -> shown(activity, "tutorial"));
        ((ViewPager) findPager(activity.binding.pageContainer)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.binding.pageContainer, activity.getString(R.string.tutorial_start_button));

        // Both parts are needed: textTwo can be visible before the banner's title has arrived from
        // the server.
        waitFor(() -> activity.binding.disasterBar.binding.textTwo.isShown()
                && "大雪に関する情報".contentEquals(activity.binding.disasterBar.binding.textTwo.getText()));
        // items stays null until the flash feed has been read.
        waitFor(() -> activity.binding.newsFlash.items != null);
        assertTrue(shown(activity, GlobalNavigationView.NavigationItem.NEWS.getKey()));
        assertEquals("北日本を中心に大雪のおそれ", activity.binding.disasterBar.binding.textThree.getText().toString());
        assertEquals("北日本で大雪のおそれ", activity.binding.newsFlash.items.get(0).text);
        // isContentReady marks the whole first run as finished, which is what lets the next start
        // skip the pages.
        assertTrue(agreement().isContentReady());

        // the acceptance is stored: the next start goes straight home
        activity.finish();
        MainActivity next = start(MainActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shown(next, GlobalNavigationView.NavigationItem.NEWS.getKey()));
        assertFalse(shown(next, "agreement"));
        // pageContainer hosted the first-run pages and stays GONE when they are skipped.
        assertEquals(View.GONE, next.binding.pageContainer.getVisibility());
    }

    /**
     * Depth-first search returning the first ViewPager under view, or null; a view that is not a
     * ViewGroup ends the loop at once.
     */
    private static View findPager(View view) {
        if (view instanceof ViewPager) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findPager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theServiceFileSayingMaintenanceOpensTheMaintenanceScreen() throws Exception {
        // Status 1 with one entry: the gate should hand this entry to MaintenanceActivity.
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":1,"
                + "\"statuses\":[{\"status\":1,\"title\":\"メンテナンス中\",\"message\":\"しばらくお待ちください\"}]}");
        MainActivity activity = start(MainActivity.createIntent(RuntimeEnvironment.getApplication()));

        // MainActivity finishes itself once it has started the gate, so waiting on isFinishing
        // means the started intent is recorded.
        waitFor(activity::isFinishing);

        Intent gate = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenanceActivity.class.getName(), gate.getComponent().getClassName());
        // The status entry travels as a Serializable extra under the key ServiceStatus.
        assertEquals("メンテナンス中", ((ServiceStatus) gate.getSerializableExtra("ServiceStatus")).getTitle());
        // Building the gate from the same intent checks that the entry's message reaches its
        // screen.
        MaintenanceActivity maintenance = Robolectric.buildActivity(MaintenanceActivity.class, gate).setup().get();
        assertNotNull(find(maintenance.getWindow().getDecorView(), "しばらくお待ちください"));
        // The gate stops the start before any first-run page is added.
        assertFalse(shown(activity, "agreement"));
    }

    @Test
    public void anAppVersionBelowTheConfigsMinimumOpensTheVersionUpScreen() throws Exception {
        // Replaces setUp's config with a minimum above the app's version.
        config("9.0.0");
        MainActivity activity = start(MainActivity.createIntent(RuntimeEnvironment.getApplication()));

        waitFor(activity::isFinishing);

        Intent gate = shadowOf(activity).getNextStartedActivity();
        assertEquals(VersionUpActivity.class.getName(), gate.getComponent().getClassName());
        // The config's store_url is passed through unchanged as the Url extra.
        assertEquals("https://play.google.com/store/apps/details?id=jp.or.evnedor.news", gate.getStringExtra("Url"));
        VersionUpActivity versionUp = Robolectric.buildActivity(VersionUpActivity.class, gate).setup().get();
        assertNotNull(find(versionUp.getWindow().getDecorView(), versionUp.getString(R.string.la_version_up_button)));
    }

    @Test
    public void theNewsIntentOpensTheHomeWithThatArticlePending() throws Exception {
        homeData();
        // All three steps are stored before the start, so the first-run pages are skipped.
        agreement().setAgreedService();
        agreement().markPrivacyAccepted();
        agreement().markTutorialCompleted();
        News news = new News(null, "大雪の見通し", "2026-12-14 09:30:00", null, "本文", null, null, null, "",
                "https://www3.broadcaster.example/news/html/k100.html", null, null, null);

        // createNewsIntent carries the article into the start.
        MainActivity activity = start(MainActivity.createNewsIntent(RuntimeEnvironment.getApplication(), news));

        waitFor(() -> shown(activity, GlobalNavigationView.NavigationItem.NEWS.getKey()));
        assertSame(GlobalNavigationView.NavigationItem.NEWS, activity.presenter.getCurrentTab());
        // Nothing occupies wide_content_group: the article is held by the presenter rather than
        // opened on this start.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.wide_content_group));
    }

    @Test
    public void theConfigCheckFailsWithTheExceptionThePresenterHandlesWhenTheServiceFileSaysMaintenance() throws Exception {
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":1,"
                + "\"statuses\":[{\"status\":1,\"title\":\"メンテナンス中\",\"message\":\"しばらくお待ちください\"}]}");
        // create() alone is enough to have a presenter; the test subscribes to loadServiceConfig
        // itself.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        // test() subscribes an RxJava TestObserver and awaitDone blocks for up to ten seconds;
        // get(0) throws if the stream ended without an error.
        Throwable error = (Throwable) activity.presenter.loadServiceConfig().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);

        assertTrue(error instanceof ServiceUnavailableException);
        assertEquals(1, ((ServiceUnavailableException) error).getService().getStatus());
        // No config is attached because the service check fails first.
        assertNull(((ServiceUnavailableException) error).getConfig());
        // Paths are recorded with the host as their first segment, the same layout
        // server.server.url builds.
        assertEquals("/www5.broadcaster.example/news/app/service.json", server.takePath());
    }
}
