package app.util;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.concurrent.TimeUnit;

import app.views.StatefulView;

/**
 * check and index of auto refresh.
 *
 */
public class AutoRefreshManager implements SavedStateRegistry.SavedStateProvider {

  public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30);
  public static final String TAG = AutoRefreshManager.class.getSimpleName();
  
  public long lastUpdateTime;
  public final long refreshIntervalMillis;
  
  private static final String KEY_LAST_UPDATE_TIME = "LastUpdateTime";

  public AutoRefreshManager(long refreshIntervalMillis) {
    this.lastUpdateTime = 0;
    this.refreshIntervalMillis = refreshIntervalMillis;
    // Starting with the current time means a new manager does not ask for a refresh at once.
    updateLastUpdateTime();
  }

  /**
   * check and return if need to auto refresh
   *
   * @return true if need to reload data.
   */
  public boolean shouldRefresh() {
    boolean refreshNeeded = false;
    // A last update time in the future, from a clock change or a restored value, forces a refresh.
    refreshNeeded = System.currentTimeMillis() < lastUpdateTime;

    if (!refreshNeeded) {
      // Strictly greater, so a refresh is due only once more than the interval has passed.
      refreshNeeded = (System.currentTimeMillis() > lastUpdateTime + refreshIntervalMillis);
    }
    return refreshNeeded;
  }

  /**
   * shows loading on the view if a refresh is needed.
   *
   * @param statefulView
   */
  public void refreshIfNeeded(StatefulView statefulView) {
    if (shouldRefresh()) {
      statefulView.showLoading();
    }
  }

  /**
   * records the current time as the last update time.
   */
  public void updateLastUpdateTime() {
    lastUpdateTime = System.currentTimeMillis();
  }

  public void restoreState(Bundle bundle) {
    if (bundle != null) {
      // A bundle without the key restores 0, which makes the next check request a refresh.
      lastUpdateTime = bundle.getLong(KEY_LAST_UPDATE_TIME);
      new StringBuilder()
          .append("AutoRefreshmanager#restoreData : ")
          .append(lastUpdateTime).append(", ").append(toString());
    }
  }

  @Override
  public Bundle saveState() {
    Bundle bundle = new Bundle();
    bundle.putLong(KEY_LAST_UPDATE_TIME, lastUpdateTime);
    return bundle;
  }
}
