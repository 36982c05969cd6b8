/*
 * Drives push handling under Robolectric. Messages and new tokens go straight into
 * NewsFirebaseMessagingService, and a simulated device position goes to the listener that
 * LocationTracker.startTracking registers. WorkManager runs in test mode but keeps its real
 * executors, so work runs on background threads and the tests poll with waitFor; runWork releases
 * a unique work's constraints, and finished checks that the same run has ended. LocalServer serves
 * the JSON and bytes each test registers, and recorded requests arrive with the host prefixed to
 * the path. setUp marks the agreement, privacy and tutorial steps as done before any test begins.
 */
package jp.or.evnedor.news.fcm;

import static jp.or.evnedor.news.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.messaging.IssuedTokens;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.PicassoProvider;

import java.util.Base64;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.disaster.ui.DisasterListFragment;
import app.repository.AgreementSettings;
import app.repository.LocationRepository;
import app.repository.PushSettingRepository;
import jp.or.evnedor.news.LocalServer;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.activities.MainActivity;
import jp.or.evnedor.news.models.setting.PushSettings;
import jp.or.evnedor.news.tracking.LocationTracker;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;
import jp.or.evnedor.news.workers.UpdatePushSettingsWorker;

/**
 * Push (J14) and location-based push (J15) as FCM and the device hand them to the app: a message or
 * a token to the messaging service, the device's position to the tracking LocationTracker started. WorkManager runs the
 * workers; the local server holds the files each test writes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Created fresh for each test and shut down after it, so one test's registered responses and
     * recorded requests never reach another.
     */
    private LocalServer server;
    private NewsApplication app;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        app = (NewsApplication) RuntimeEnvironment.getApplication();
        // the workers run on WorkManager's own threads, as on a device (Picasso refuses the main thread)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().build(),
                WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        // The agreement flags are set before any test starts the service or an activity.
        AgreementSettings agreement = app.getAppGraph().getCoreComponent().getAgreementSettings();
        agreement.setAgreedService();
        agreement.markPrivacyAccepted();
        agreement.markTutorialCompleted();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns the first WorkInfo for the unique name, or null while nothing is enqueued; the
     * future is waited on synchronously, and any failure becomes an AssertionError.
     */
    private WorkInfo work(String name) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
            return infos.isEmpty() ? null : infos.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the unique work to be queued, lets its network constraint be met and returns its id. */
    private UUID runWork(String name) throws Exception {
        // The triggering call may enqueue its work asynchronously, so the test polls until the
        // unique work exists.
        waitFor(() -> work(name) != null);
        UUID id = work(name).getId();
        // Test WorkManager holds constrained work pending until the driver marks its constraints
        // met, and this lets the run start.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(id);
        return id;
    }

    /**
     * Comparing ids keeps a replacement run enqueued under the same name from being mistaken for
     * the one being awaited.
     */
    private boolean finished(String name, UUID id) {
        WorkInfo info = work(name);
        return info != null && info.getId().equals(id) && info.getState().isFinished();
    }

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    @Test
    public void aMessageWithAScreenPostsANotificationThatOpensMainActivityThereAndItsImageFollows() throws Exception {
        // Service status and app config are served for MainActivity's start-up checks later in
        // this test.
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"}}");
        // These bytes are served as the push image, and the message's image field points at this
        // path on the local server.
        server.bytes("www3.broadcaster.example", "/news/push/image.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC"), "image/png");
        // as the device does for the provider the Picasso library declares
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setupService runs onCreate, so the service is ready for a direct onMessageReceived call.
        NewsFirebaseMessagingService service = Robolectric.setupService(NewsFirebaseMessagingService.class);

        // The data keys carry the title, body, target screen, a timestamp and an image URL; the
        // first notification is already posted when this call returns, before any image is loaded.
        service.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("title", "大雨の情報").addData("body", "九州で大雨のおそれ").addData("show_view", "weather")
                .addData("date", "20261214093000").addData("image", server.server.url("/www3.broadcaster.example/news/push/image.png").toString()).build());

        Notification posted = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("default", posted.getChannelId());
        assertEquals("大雨の情報", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("九州で大雨のおそれ", posted.extras.getString(Notification.EXTRA_TEXT));
        // The saved Intent inside the content PendingIntent is what a tap would deliver to
        // MainActivity.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // the image worker posts the same notification again, with the image
        UUID image = runWork("LoadNotificationImage101");
        waitFor(() -> finished("LoadNotificationImage101", image));
        assertEquals(WorkInfo.State.SUCCEEDED, work("LoadNotificationImage101").getState());
        Notification withImage = shadowOf(notifications()).getNotification(101);
        assertNotNull(withImage.getLargeIcon());
        assertEquals("大雨の情報", withImage.extras.getString(Notification.EXTRA_TITLE));

        // MainActivity takes the screen as its next tab, shown once the start has checked the service
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        GlobalNavigationView.NavigationItem weather = GlobalNavigationView.NavigationItem.WEATHER;
        assertTrue(activity.presenter.nextTab == weather || activity.presenter.getCurrentTab() == weather);
    }

    @Test
    public void aTappedMessageForTheDisasterTabOpensMainActivityOnTheTabsPages() throws Exception {
        server.json("www5.broadcaster.example", "/news/app/service.json", "{\"service_status\":0,\"statuses\":[]}");
        server.json("static.mobile.broadcaster.example", "/config.json", "{\"android\":{\"status\":\"ok\",\"enable_news\":true,"
                + "\"required_version\":\"8.0.0\",\"required_os\":\"23\",\"store_url\":\"\"},\"endpoints\":{}}");
        // The disaster feed is registered so that the tab opened below has data to load.
        server.noDisasters();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupService(NewsFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("title", "津波注意報").addData("body", "沿岸から離れてください").addData("show_view", "disaster")
                .addData("date", "20261214093000").build());
        Intent tap = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();

        // the bare tab key opens the tab on its default page
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // The pattern match binds the fragment found under the tab key, and the wait ends only
        // when that fragment is resumed and its pager has pages.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(GlobalNavigationView.NavigationItem.DISASTER.getKey())
                instanceof DisasterListFragment tab && tab.isResumed() && tab.pagerAdapter.getCount() > 0);
    }

    @Test
    public void aNewTokenIsRegisteredWithThePushServerAndItsDeviceKeyStored() throws Exception {
        // The device endpoint answers with a device key, which the worker must store.
        server.json("api.mobile.broadcaster.example", "/device", "{\"result\":\"ok\",\"device_key\":\"device-1\"}");
        // The token is stored through IssuedTokens before onNewToken announces the same value.
        IssuedTokens.store("token-1");

        // onNewToken leads to UpdatePushSettings work being queued, and the request happens once
        // runWork releases it.
        Robolectric.setupService(NewsFirebaseMessagingService.class).onNewToken("token-1");

        UUID id = runWork("UpdatePushSettings");
        waitFor(() -> finished("UpdatePushSettings", id));
        assertEquals(WorkInfo.State.SUCCEEDED, work("UpdatePushSettings").getState());
        RecordedRequest request = server.server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api.mobile.broadcaster.example/device", request.getPath());
        // The JSON body is checked by substring, so field order and other fields do not matter.
        assertTrue(request.getBody().readUtf8().contains("\"device_token\":\"token-1\""));
        // A fresh PushSettingRepository reads back the key the worker saved.
        assertEquals("device-1", new PushSettingRepository(app).getRegistrationId());
    }

    @Test
    public void aSecondFailedRegistrationShowsTheRetryNotificationWhoseActionRegistersAgain() throws Exception {
        // Nothing is registered for the device endpoint in this test, and the test relies on that
        // to make registration fail.
        IssuedTokens.store("token-2");
        Robolectric.setupService(NewsFirebaseMessagingService.class).onNewToken("token-2");

        UUID id = runWork("UpdatePushSettings");
        // the first attempt asks for a retry
        waitFor(() -> work("UpdatePushSettings").getRunAttemptCount() == 1
                && work("UpdatePushSettings").getState() == WorkInfo.State.ENQUEUED);
        assertEquals(1, server.server.getRequestCount());
        assertEquals(0, shadowOf(notifications()).size());

        // the retry, once its back-off has passed (the test scheduler does not run it again itself)
        UpdatePushSettingsWorker second = TestListenableWorkerBuilder.from(app, UpdatePushSettingsWorker.class)
                .setInputData(UpdatePushSettingsWorker.createInputData("token-2")).setRunAttemptCount(1).build();
        // The second failed attempt ends with failure instead of another retry.
        assertEquals(ListenableWorker.Result.failure(), second.startWork().get());

        assertEquals(2, server.server.getRequestCount());
        // The retry notification is posted under id 0.
        Notification retry = shadowOf(notifications()).getNotification(0);
        assertEquals(app.getString(R.string.firebase_token_register_retry_title), retry.extras.getString(Notification.EXTRA_TITLE));

        // Sending the notification's PendingIntent must queue fresh registration work, which a new
        // id under the same unique name proves, and that run must not end as FAILED.
        retry.contentIntent.send();
        waitFor(() -> !work("UpdatePushSettings").getId().equals(id));
        assertNotEquals(WorkInfo.State.FAILED, work("UpdatePushSettings").getState());
    }

    @Test
    public void startedTrackingSendsTheDevicesPositionWithTheDeviceKey() throws Exception {
        server.json("push-area.mobile.broadcaster.example", "/nhk_push", "{\"result\":\"ok\"}");
        PushSettingRepository settings = new PushSettingRepository(app);
        // The device key is stored, location push is switched on and both location permissions are
        // granted before tracking starts.
        settings.saveDeviceToken("device-1");
        PushSettings locationOn = new PushSettings();
        locationOn.setLocationSetting("on");
        settings.savePushSettings(locationOn);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        LocationTracker.startTracking(app);
        // Running the main looper lets the update request made by startTracking take effect before
        // a location is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(35.68);
        location.setLongitude(139.76);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);

        // The simulated position leads to SendLocation work, which is released and awaited like
        // the other workers.
        UUID id = runWork("SendLocation");
        waitFor(() -> finished("SendLocation", id));
        RecordedRequest request = server.server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/push-area.mobile.broadcaster.example/nhk_push", request.getPath());
        // The form body carries the stored device key as token and the coordinates exactly as
        // simulated, 35.68 and 139.76.
        assertEquals("token=device-1&lat=35.68&lon=139.76", request.getBody().readUtf8());
        // The position is also saved, and a delta of 0 demands exactly the latitude that was sent.
        assertEquals(35.68, new LocationRepository(app).getLatitude(), 0);
    }
}
