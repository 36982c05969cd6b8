/*
 * Builds TrackingSettingsActivity from its own intent and checks that the switch starts on. It
 * then taps the tracking row and checks that the switch turns off, that both analytics SDKs
 * recorded the opt-out and pause calls, and that the app graph's tracker reports OPTED_OUT.
 */
package jp.or.evnedor.news.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.adobe.marketing.mobile.MobileCore;
import com.chartbeat.androidsdk.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import analytics.Tracker2;
import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

/**
 * The tracking page as the privacy notice opens it: its switch turns the analytics off in both
 * SDKs and in the stored choice.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingSettingsActivityTest {

    @Test
    public void tappingTheTrackingRowOptsTheAnalyticsOut() {
        TrackingSettingsActivity activity = Robolectric.buildActivity(TrackingSettingsActivity.class,
                TrackingSettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        SwitchCompat toggle = activity.findViewById(R.id.switch_tracking_setting);
        assertTrue(toggle.isChecked());
        // Both call logs are cleared so that only calls made by this tap are checked.
        MobileCore.CALLS.clear();
        Tracker.CALLS.clear();

        activity.findViewById(R.id.tracking_setting).performClick();
        // Runs the work the click posted before the switch and the logs are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertFalse(toggle.isChecked());
        assertTrue(MobileCore.CALLS.contains("setPrivacyStatus OPT_OUT"));
        assertTrue(Tracker.CALLS.contains("pauseTracker"));
        assertEquals(Tracker2.PrivacyStatus.OPTED_OUT, ((NewsApplication) RuntimeEnvironment.getApplication())
                .getAppGraph().getTracker().getPrivacyStatus());
    }
}
