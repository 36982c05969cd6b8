/*
 * Hosts the tracking settings screen: the layout supplies the content, and the activity only sets
 * up the toolbar, back navigation and the tracker.
 */
package jp.or.evnedor.news.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

import app.binding.ToolbarFragmentBinding;

import analytics.Tracker2;

public class TrackingSettingsActivity extends AppCompatActivity {
    public ToolbarFragmentBinding binding;
    public Tracker2 analytics;

    public static Intent createIntent(Context context) {
        return new Intent(context, TrackingSettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is fetched before the layout is set, because onUserInteraction uses it.
        analytics = ((NewsApplication) getApplication()).getAppGraph().getTracker();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tracking_settings);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolbar.setTitle(getString(R.string.setting_tracking_title));
        binding.toolbar.setNavigationOnClickListener(this::handleNavigationClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
        binding = null;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        analytics.pauseTracking();
    }

    private void handleNavigationClick(View view) {
        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
