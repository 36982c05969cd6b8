/*
 * Drives the settings screen end to end under Robolectric against a LocalServer that serves the
 * service status, a config, a constants file with one station, empty disaster feeds and a quiet
 * flash-news feed. setUp also marks the agreements as done, so that MainActivity starts straight
 * into the home. Each test calls openSettings, which builds MainActivity, fires the toolbar's
 * settings action and builds SettingActivity from the intent Robolectric captured. tap then finds
 * rows by their text, scrolling the page's RecyclerView when a row is off screen. Results are read
 * back through the app's DataComponent, sent broadcasts, the analytics call log and the night
 * mode. tearDown clears AppCompat's delegate list and resets the night mode so that the next test
 * starts clean.
 */
package jp.or.evnedor.news.activities;

import static jp.or.evnedor.news.Views.find;
import static jp.or.evnedor.news.Views.texts;
import static jp.or.evnedor.news.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adobe.marketing.mobile.MobileCore;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.di.DataComponent;
import app.screens.AreaListFragment2;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.fragments.setting.SettingTrackingFragment;
import jp.or.evnedor.news.models.AreaType;
import jp.or.evnedor.news.models.ThemeType;
import jp.or.evnedor.news.models.local.backup.RegisteredArea;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;
import jp.or.evnedor.news.widget.WeatherThreeDayWidgetProvider;
import jp.or.evnedor.news.widget.WeatherWeeklyWidgetProvider;

/**
 * The settings screen as MainActivity's toolbar opens it: its rows, registering an area by
 * prefecture and city or by the device's position, choosing a station and a theme, the tracking
 * page, and a failing area list; against the config, station list and area list the test serves.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Area list body for prefecture 13 with a single detail entry keyed 1310100, the city code the
     * registration tests later compare against; tests that need a city list serve it at
     * /area/13.json before opening the screen.
     */
    private static final String TOKYO = "{\"pref_code\":\"13\",\"pref_name\":\"東京都\",\"detail\":{\"1310100\":{\"name\":\"千代田区\","
            + "\"hinanall\":\"13000\",\"caution\":{\"130011\":\"東京地方\"},\"cities\":{\"1310100\":\"千代田区\"}}}}";

    /**
     * The Robolectric application; data() casts it to NewsApplication to reach the same graph the
     * screens write to.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;
    /**
     * Kept as a field so the station test can cycle the home activity's lifecycle after the
     * settings screen closes.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Service status 0 with no statuses, served to every test.
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        // The config's constants endpoint is built with server.server.url, so the constants file
        // is fetched from this same LocalServer.
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"},\"endpoints\":{\"constants\":{\"url\":\""
                + server.server.url("/static.mobile.broadcaster.example/constants.json") + "\",\"updated_time\":\"20261214090000\"}}}");
        // A single station with code 130 and the label 首都圏, which the station test taps and then
        // finds stored.
        server.json("static.mobile.broadcaster.example", "/constants.json",
                "{\"stationList\":[{\"stations\":[{\"code\":\"130\",\"pref\":\"首都圏\",\"local-link\":\"shutoken\",\"local-video\":\"shutoken\"}]}]}");
        server.noDisasters();
        server.xml("www3.broadcaster.example", "/news/sokuho/flash_news.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<flashNews flag=\"0\"/>", "Shift_JIS");
        // Sets up Picasso's content provider under the authority that the app's package gives it,
        // before any activity is built.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "jp.or.evnedor.news.com.squareup.picasso");
        // All three agreement steps are marked done so that MainActivity reaches the home's news
        // tab, which openSettings waits for.
        data().getAgreementSettings().setAgreedService();
        data().getAgreementSettings().markPrivacyAccepted();
        data().getAgreementSettings().markTutorialCompleted();
    }

    @After
    public void tearDown() throws Exception {
        // Delegates are forgotten before the night mode is reset, so the reset does not reach
        // activities of this or earlier tests; the server is shut down last.
        forgetActivities();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        server.shutdown();
    }

    /**
     * AppCompat keeps the activities of earlier tests in this JVM among those a night mode change
     * recreates: forgets them all.
     */
    private static void forgetActivities() throws ReflectiveOperationException {
        // Reads a private static field of AppCompatDelegate by reflection; if the field is absent,
        // getDeclaredField throws and the throws clause passes the error on to the test.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    private DataComponent data() {
        // The core component of the app graph, whose repositories are the ones the screens store
        // into, so reading them shows what a tap saved.
        return ((NewsApplication) app).getAppGraph().getCoreComponent();
    }

    private static Fragment page(SettingActivity settings) {
        // The fragment in frame_container, which is the settings screen's current page.
        return settings.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static RecyclerView list(View view) {
        // Depth-first search that descends only into ViewGroups that are not RecyclerViews, so it
        // returns the first RecyclerView met in child order, and null when the tree has none.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof RecyclerView ? (RecyclerView) view : null;
    }

    /** Taps the row showing the text, scrolling the page's list down to it. */
    private static void tap(SettingActivity settings, String text) throws InterruptedException {
        // Lets pending fragment transactions and layout settle before the page's view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView list = list(page(settings).requireView());
        // Scrolls one row at a time from the top until the text appears, the adapter's rows run
        // out, or the page has no list; in the last two cases the view tap below fails and lists
        // the texts it did see.
        for (int row = 0; find(settings.getWindow().getDecorView(), text) == null && list != null && row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        tap(settings.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View target = find(root, text);
        assertNotNull(text + " in " + texts(root, new ArrayList<>()), target);
        // The matched view is usually a TextView inside a row, so the loop climbs to the nearest
        // ancestor with a click listener and stops at the root, whose parent is not a View.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        assertTrue(text + " is tappable", target.hasOnClickListeners());
        target.performClick();
        // Idles afterwards so the page or dialog that the click opens is attached before the next
        // lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Starts the app, taps the toolbar's settings item and opens the screen it asks for. */
    private SettingActivity openSettings() throws Exception {
        // setup() runs create, start and resume; the controller is kept in home.
        home = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup();
        MainActivity main = home.get();
        // Waits until the home has added the news tab's fragment, that is, until its start has
        // finished, before using the toolbar.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.NEWS.getKey()) != null);
        // performIdentifierAction returns true only when an item with that id handled the action.
        assertTrue(main.binding.toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        // Robolectric records the started intent instead of starting the activity, so the settings
        // screen is built by hand from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return showSettings(intent);
    }

    private SettingActivity showSettings(Intent intent) throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // The area list is the settings screen's first page; tap relies on page() being set.
        waitFor(() -> page(settings) instanceof AreaListFragment2);
        // the settings' first-run guide, closed as its skip button does
        settings.hideWidget();
        // Idles so that hiding the guide has finished before rows are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return settings;
    }

    private RegisteredArea registered(AreaType type) {
        for (RegisteredArea area : data().getAreaRepository().getAllRegisteredAreas()) {
            // Matches the slot by comparing getOrder with the AreaType's index and returns the
            // first match, or null when that slot holds no area.
            if (area.getOrder() == type.getIndex()) {
                return area;
            }
        }
        return null;
    }

    @Test
    public void theSettingsItemOpensTheSettingsTopWhoseTrackingRowOptsOut() throws Exception {
        SettingActivity settings = openSettings();

        List<String> rows = texts(settings.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(rows.toString(), rows.containsAll(List.of("設定", "地域の放送局", "メイン地域", "地域1", "地域2", "各種設定")));
        // Clears the analytics call log so that only calls made by the following taps are checked.
        MobileCore.CALLS.clear();
        tap(settings, "アクセス解析");
        assertTrue(page(settings) instanceof SettingTrackingFragment);
        assertEquals("アクセス解析", settings.binding.toolbar.getTitle().toString());
        settings.findViewById(R.id.tracking_setting).performClick();
        // Runs the work the click posted before the call log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MobileCore.CALLS.contains("setPrivacyStatus OPT_OUT"));
    }

    @Test
    public void theMainAreaRegisteredByPrefectureAndCityIsStoredAndShown() throws Exception {
        // The city list for prefecture 13 must be served before the screen asks for it.
        server.json("www.mobile.broadcaster.example", "/area/13.json", TOKYO);
        SettingActivity settings = openSettings();

        tap(settings, "メイン地域");
        tap(settings, "東京都");
        // The city list loads asynchronously, so the test waits for its row before tapping it.
        waitFor(() -> find(settings.getWindow().getDecorView(), "千代田区") != null);
        tap(settings, "千代田区");

        // The row labelled メイン地域 fills the AREA1 slot; saving is asynchronous, hence the wait.
        waitFor(() -> registered(AreaType.AREA1) != null);
        assertEquals("1310100", registered(AreaType.AREA1).getDetailCityCode());
        List<String> updated = new ArrayList<>();
        // Scans every broadcast sent so far; both weather widget providers must have been sent an
        // update after the new area was saved.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())) {
                updated.add(sent.getComponent().getClassName());
            }
        }
        assertTrue(updated.toString(), updated.containsAll(List.of(WeatherThreeDayWidgetProvider.class.getName(), WeatherWeeklyWidgetProvider.class.getName())));
        waitFor(() -> page(settings) instanceof AreaListFragment2);
        // The list row joins the prefecture and city names: 東京都 with 千代田区 gives 東京都千代田区.
        assertNotNull(find(settings.getWindow().getDecorView(), "東京都千代田区"));
    }

    @Test
    public void theCurrentPositionRegistersTheAreaTheServerAnswersForIt() throws Exception {
        // The location search answers with one item whose text is the row label that the test
        // waits for at the end.
        server.json("adm-srch.mobile.broadcaster.example", "/search/api/location", "{\"item\":[{\"area\":{\"code\":\"13101001310100\",\"text\":\"東京都千代田区\"}}]}");
        server.json("www.mobile.broadcaster.example", "/area/13.json", TOKYO);
        // Both location permissions are granted so that the position row can read the simulated
        // fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location tokyo = new Location(LocationManager.GPS_PROVIDER);
        tokyo.setLatitude(35.681236);
        tokyo.setLongitude(139.767125);
        tokyo.setTime(System.currentTimeMillis());
        // A GPS fix in central Tokyo, stamped with the current time and fed to the shadow
        // LocationManager.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(tokyo);
        // the position's row serves a slot that holds an area: Sapporo, registered before
        data().getAreaRepository().saveArea(new RegisteredArea(null, "", "札幌市", "0110000", "0110100", "札幌市中央区", "016010", "", "", AreaType.AREA2.getIndex()));
        SettingActivity settings = openSettings();

        tap(settings, "地域1");
        tap(settings, "現在地を設定");

        // The row labelled 地域1 fills the AREA2 slot, so the test waits until that slot's city code
        // changes from Sapporo's 0110100 to 1310100.
        waitFor(() -> "1310100".equals(registered(AreaType.AREA2).getDetailCityCode()));
        assertEquals("千代田区", registered(AreaType.AREA2).getDetailCityName());
        // Exactly one area is stored, so the position replaced the Sapporo entry in its slot
        // rather than adding a second one.
        assertEquals(1, data().getAreaRepository().getAllRegisteredAreas().size());
        waitFor(() -> find(settings.getWindow().getDecorView(), "東京都千代田区") != null);
    }

    @Test
    public void theChosenStationIsStoredAndShownAndItsNewsPageListsItsNewsBackOnTheHome() throws Exception {
        // The bare request answers with no records; only the request filtered by area=130 answers
        // with one record, dated now in the default locale's clock.
        String getdata = "/newsweb/v1.1/getdata";
        server.json("newsapi.broadcaster.example", getdata, "{\"channel\":\"x\",\"record\":[]}");
        server.json("newsapi.broadcaster.example", getdata + "?area=130", "{\"channel\":\"x\",\"record\":[{\"title\":\"都内で初雪\",\"pubDate\":\""
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()) + "\",\"detail\":\"\",\"video\":\"\",\"link\":\"news/html/k10005.html\"}]}");
        SettingActivity settings = openSettings();

        tap(settings, "地域の放送局");
        tap(settings, "首都圏");
        // Choosing a station returns to the area list, where the stored station's label is then
        // found.
        waitFor(() -> page(settings) instanceof AreaListFragment2);
        assertEquals("130", data().getStationRepository().loadStation().getCode());
        assertNotNull(find(settings.getWindow().getDecorView(), "首都圏"));

        settings.finish();
        // Finishing the settings screen and cycling the home through restart and resume brings the
        // home back to the front with the new station stored.
        home.pause().stop().restart().start().resume();
        ViewPager pager = home.get().findViewById(R.id.viewPager);
        // Jumps without animation to the pager's last page, where the test expects the station's
        // record to be listed.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        View decor = home.get().getWindow().getDecorView();
        waitFor(() -> find(decor, "都内で初雪") != null);
    }

    @Test
    public void theChosenThemeIsStoredAndAppliedAgainAtTheNextStart() throws Exception {
        SettingActivity settings = openSettings();

        tap(settings, "テーマ");
        // The theme row opens a dialog fragment under the tag SELECT_THEME_DIALOG.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("SELECT_THEME_DIALOG");
        // Forgotten before the tap, so the night mode switch that the choice triggers recreates
        // none of the activities that AppCompat still holds.
        forgetActivities();
        tap(dialog.getDialog().getWindow().getDecorView(), "ダーク");
        // The choice is both stored as DARK and applied at once as MODE_NIGHT_YES.
        assertEquals(ThemeType.DARK, data().getDeviceInfo().loadTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // the next start applies the stored theme
        forgetActivities();
        // Resetting to follow-system means that only the stored theme can set the mode back to
        // MODE_NIGHT_YES during the next start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        MainActivity next = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup().get();
        waitFor(() -> AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        // its start runs to the end while the server answers (a late failure would show its retry dialog in the next test)
        waitFor(() -> next.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.NEWS.getKey()) != null);
    }

    @Test
    public void aFailingAreaListShowsTheNetworkError() throws Exception {
        // No area list is served in this test, and the test expects the request for prefecture 13
        // to fail.
        SettingActivity settings = openSettings();

        tap(settings, "メイン地域");
        tap(settings, "東京都");

        // The error dialog is added asynchronously under the tag ERROR_DIALOG once the request has
        // failed.
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("ERROR_DIALOG") != null);
        DialogFragment error = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ERROR_DIALOG");
        assertNotNull(find(error.getDialog().getWindow().getDecorView(), settings.getString(R.string.toast_msg_network_error)));
        // After the failure, the main area slot stays empty.
        assertNull(registered(AreaType.AREA1));
    }
}
