/*
 * Shows an update prompt whose button opens the store page for this app. A nonempty URL from the
 * Url extra is used as given; otherwise a market link for this package is built. If no activity
 * can handle that link, a web store page is opened instead.
 */
package jp.or.evnedor.news.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.R;

import app.binding.VersionUpBinding;

import analytics.Tracker2;

public class VersionUpActivity extends AppCompatActivity {
    public String storeUrl;
    public Tracker2 analytics;

    /**
     * The Url key must match the one read in onCreate.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, VersionUpActivity.class);
        intent.putExtra("Url", url);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VersionUpBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_version_up);
        // The layout's handler calls openStore when tapped.
        binding.setHandler(this::openStore);
        analytics = ((NewsApplication) getApplication()).getAppGraph().getTracker();

        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent, and openStore then builds the market link.
            storeUrl = intent.getStringExtra("Url");
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        analytics.pauseTracking();
    }

    public void openStore() {
        final String packageName = getPackageName();

        try {
            Intent intent;
            // Null and empty both count as missing here.
            if (!TextUtils.isEmpty(storeUrl)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));

            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            }

            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // Reached only when no installed app handles the first link; the web page is built
            // from the same package name.
            startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * No-argument callback; openStore has the same shape, so it can be passed as a method
     * reference.
     */
    public interface UrlCallback
    {
        void run();
    }
}
