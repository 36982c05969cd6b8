/*
 * Shows a fixed layout screen about the OS version and pauses analytics tracking on each user
 * interaction.
 */
package jp.or.evnedor.news.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Tracker2;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

public class OsVersionUpActivity extends AppCompatActivity {

	public Tracker2 activityTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_os_version_up);
		activityTracker = ((NewsApplication) getApplication()).getAppGraph().getTracker();
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// activityTracker is assigned in onCreate, so this relies on onCreate having run first.
		activityTracker.pauseTracking();
	}

}
