/*
 * Shows a maintenance screen whose two text views are filled from a ServiceStatus carried in the
 * launching Intent, and pauses analytics tracking on each user interaction.
 */
package jp.or.evnedor.news.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.TwoTextBinding2;

import analytics.Tracker2;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.ServiceStatus;

public class MaintenanceActivity extends AppCompatActivity {

	public Tracker2 activityTracker;

	/**
	 * The status is stored under the key "ServiceStatus" and read back with getSerializableExtra
	 * in onCreate, so both sides must keep using that exact key.
	 */
	public static Intent createIntent(Context context, ServiceStatus serviceStatus) {
		Intent intent = new Intent(context, MaintenanceActivity.class);
		intent.putExtra("ServiceStatus", serviceStatus);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activityTracker = ((NewsApplication) getApplication()).getAppGraph().getTracker();

		TwoTextBinding2 binding =
			DataBindingUtil.setContentView(this, R.layout.activity_maintenance);

		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("ServiceStatus")) {
			ServiceStatus serviceStatus = (ServiceStatus) intent.getSerializableExtra("ServiceStatus");
			// The title goes into secondText and the message into firstText, so the field names do
			// not follow display order.
			binding.secondText.setText(serviceStatus.getTitle());
			binding.firstText.setText(serviceStatus.getMessage());
		}
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// The tracker is set in onCreate, so this relies on onCreate having run before any touch
		// arrives.
		activityTracker.pauseTracking();
	}
}
