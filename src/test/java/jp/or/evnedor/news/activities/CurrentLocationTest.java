/*
 * Drives MainActivity under Robolectric against a local server and checks how a device position
 * becomes the presenter's currentArea, or does not. setUp registers the startup, config, banner,
 * location-search and area-list responses. It also marks the agreement, privacy and tutorial steps
 * done, so the activity starts straight into the home. Each test then grants or withholds location
 * permission and feeds positions through the shadow LocationManager before or while building the
 * activity. Afterwards, locationAsked drains the server's recorded requests to show whether the
 * location API was called and with which query.
 */
package jp.or.evnedor.news.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permissions.MainLocationPermissions;
import app.push.LocationProvider;
import app.repository.AgreementSettings;
import io.reactivex.observers.TestObserver;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.location.RegisteredAreaExt;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The home's current position: the device's position (set on Robolectric's LocationManager, which
 * the Play services stand-in reads) through MainActivity's LocationProvider and AreaLocator to the
 * area the location and area-list files name.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationTest {

    /**
     * Recreated in every setUp and shut down in tearDown, so each test starts with its own
     * responses and an empty request log.
     */
    private LocalServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        // The config gives the banner endpoint as the local server's own URL, so the banner fetch
        // that follows the config lands on the response registered next.
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"},\"endpoints\":{\"saigai_banner\":{\"url\":\""
                + server.server.url("/static.mobile.broadcaster.example/saigai_banner.json") + "\",\"updated_time\":\"20261214090000\"}}}");
        server.json("static.mobile.broadcaster.example", "/saigai_banner.json", "{\"unique_id\":\"none\",\"title\":\"\",\"desc1\":\"\"}");
        // The search answers any position with this one area code; the first test's assertions
        // come from resolving it through the area list below.
        server.json("adm-srch.mobile.broadcaster.example", "/search/api/location",
                "{\"item\":[{\"area\":{\"code\":\"27127002712700\",\"text\":\"大阪市北区\"}}]}");
        // The list holds a city entry and a ward entry; the ward entry 2712700 supplies the name,
        // caution key 270011 and hinanall value 27000 the first test expects.
        server.json("www.mobile.broadcaster.example", "/area/27.json", "{\"pref_code\":\"27\",\"pref_name\":\"大阪府\",\"detail\":{"
                + "\"2710000\":{\"name\":\"大阪市\",\"caution\":{\"270000\":\"大阪府\"},\"cities\":{\"2710000\":\"大阪市\"}},"
                + "\"2712700\":{\"name\":\"大阪市北区\",\"hinanall\":\"27000\",\"caution\":{\"270011\":\"大阪市\"},"
                + "\"cities\":{\"2712700\":\"大阪市北区\"}}}}");
        // the startup's disaster data: the home asks for the location once it has them
        server.noDisasters();
        server.xml("www3.broadcaster.example", "/news/sokuho/flash_news.xml", "<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>\n<flashNews flag=\"0\"/>", "Shift_JIS");
        // With these three steps already done, MainActivity opens the home instead of stopping on
        // the agreement, privacy or tutorial screens, and only the home goes on to ask for the
        // location.
        AgreementSettings agreement = ((NewsApplication) app).getAppGraph().getCoreComponent().getAgreementSettings();
        agreement.setAgreedService();
        agreement.markPrivacyAccepted();
        agreement.markTutorialCompleted();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Grants both coarse and fine location at the application level, so the permission check
     * passes before the activity starts; the third test leaves this out to reach the
     * request-and-deny path.
     */
    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Each call stamps the fix with the current time, so repeated calls keep handing the provider
     * a fresh fix; the first test relies on this inside its wait.
     */
    private void setPosition(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /**
     * Every wait in this class goes through the shared helper with the same first argument.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        jp.or.evnedor.news.Waits.waitFor(400, condition);
    }

    /**
     * Walks the view tree depth first for a shown TextView whose text equals the string exactly,
     * returning on the first hit and false when nothing in the tree matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views, so one
        // loop covers both leaves and groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The path of the first request for the location API among those the server got, or null. */
    private String locationAsked() throws InterruptedException {
        // takeRequest waits up to a second for each next request and returns null once none comes,
        // which ends the loop. Requests read before a match are consumed, so a later call sees
        // only newer ones.
        for (RecordedRequest request; (request = server.server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            // The local server records each request under a path that begins with the host name,
            // which is how location API calls are picked out.
            if (request.getPath().startsWith("/adm-srch.mobile.broadcaster.example/")) {
                return request.getPath();
            }
        }
        return null;
    }

    @Test
    public void thePositionOnTheDeviceBecomesTheAreaTheServerAnswersForIt() throws Exception {
        grantLocation();
        // The position is in place before the activity exists, so a fix is already available when
        // the home first asks.
        setPosition(34.702485, 135.495951);

        // setup() takes the activity through create, start and resume, so the startup requests
        // begin here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup().get();

        // the device keeps reporting its position (the fix set above ages past what counts as current)
        waitFor(() -> {
            setPosition(34.702485, 135.495951);
            return activity.presenter.currentArea != null;
        });
        // Traced from setUp: ward 2712700 gives the city code and 大阪市北区, its caution key gives
        // 270011, and its hinanall 27000 ends the evacuation code.
        RegisteredAreaExt area = activity.presenter.currentArea;
        assertEquals("2712700", area.getCityCode());
        assertEquals("大阪市北区", area.getDetailCityName());
        assertEquals("270011", area.getCautionCode());
        assertEquals("27127,27000", area.getEvacuationCode());
        assertEquals(34.702485, area.getLatitude(), 1e-9);
        // The query carries latitude then longitude in WGS84, with the comma percent-encoded as
        // %2C; only the first location request recorded is compared.
        assertEquals("/adm-srch.mobile.broadcaster.example/search/api/location?datum=WGS84&latlon=34.702485%2C135.495951", locationAsked());
    }

    @Test
    public void withNoPositionAndNoLastLocationTheHomeShowsTheNetworkError() throws Exception {
        // Permission is granted but no position is ever simulated, so the device has no fix to
        // give the lookup.
        grantLocation();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup().get();

        // The home falls back to the live_error text, and waiting for it also gives the app time
        // to send any location request it would make.
        waitFor(() -> shows(activity.getWindow().getDecorView(), activity.getString(R.string.live_error)));
        assertNull(activity.presenter.currentArea);
        // Null here means the server never got a request for the location API.
        assertNull(locationAsked());
    }

    @Test
    public void withTheLocationPermissionWithheldNoPositionIsAskedFor() throws Exception {
        // A position is available, so only the missing permission can keep the lookup from
        // succeeding.
        setPosition(34.702485, 135.495951);

        // Subscribing to a LocationProvider built straight from the application shows that the
        // lookup itself fails with an IllegalStateException carrying the message checked below.
        TestObserver<Location> lookup = new LocationProvider(app).getLocation().test();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup().get();

        lookup.assertError(error -> error instanceof IllegalStateException && "not granted permission.".equals(error.getMessage()));
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        // The fine permission is expected at index 1 of the request; the answer below passes
        // MainLocationPermissions.locationPermissions with one denial per entry.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        activity.onRequestPermissionsResult(0, MainLocationPermissions.locationPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Moving the main looper five seconds ahead lets delayed work after the denial run before
        // the test checks that no area was set and no location request went out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(activity.presenter.currentArea);
        assertNull(locationAsked());
    }
}
