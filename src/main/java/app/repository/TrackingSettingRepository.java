/*
 * Stores one tracking on/off flag in private SharedPreferences.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;

public class TrackingSettingRepository implements AnalyticsTracker {

    public final SharedPreferences mPreferences;

    public TrackingSettingRepository(Context context) {
        mPreferences = context.getSharedPreferences("tracking_settings_repository", Context.MODE_PRIVATE);
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        mPreferences.edit().putBoolean(TrackingSetting, enabled).apply();
    }

    @Override
    public boolean isTrackingEnabled() {
        // Defaults to true, so tracking counts as enabled until setTrackingEnabled(false) is
        // stored.
        return mPreferences.getBoolean(TrackingSetting, true);
    }

    // region private Key
    private static final String TrackingSetting = "TrackingSetting";
    // endregion private Key
}
