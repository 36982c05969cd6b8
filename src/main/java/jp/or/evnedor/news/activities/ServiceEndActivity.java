/*
 * Shows a service-end screen that fills two text views from a ServiceStatus extra when one is
 * present, and pauses analytics tracking whenever the user touches the screen.
 */
package jp.or.evnedor.news.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import analytics.Tracker2;

import app.binding.TwoTextBinding3;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;
import jp.or.evnedor.news.models.ServiceStatus;

public class ServiceEndActivity extends AppCompatActivity {

	public Tracker2 activityTracker;

	/**
	 * onCreate reads the status back with getSerializableExtra under the same "ServiceStatus" key,
	 * so both sides must use that exact key.
	 */
	public static Intent createIntent(Context context, ServiceStatus serviceStatus) {
		Intent intent = new Intent(context, ServiceEndActivity.class);
		intent.putExtra("ServiceStatus", serviceStatus);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TwoTextBinding3 binding = DataBindingUtil.setContentView(this, R.layout.activity_service_end);

		activityTracker = ((NewsApplication) getApplication()).getAppGraph().getTracker();

		ServiceStatus serviceStatus = null;

		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("ServiceStatus")) {
			serviceStatus = (ServiceStatus) intent.getSerializableExtra("ServiceStatus");
		}
		// The extra can be missing or hold null; either way the layout keeps its default texts.
		if (serviceStatus != null) {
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
