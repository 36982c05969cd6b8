/*
 * Shows the bundled privacy notice in a WebView and opens any link in an external browser. One
 * fragment serves two layouts chosen by the isLayoutForStartup argument: at startup it gets a
 * titled toolbar and a footer whose handler accepts the notice or opens tracking settings;
 * otherwise toolbar and footer are hidden and no handler is bound. Accepting marks the notice
 * accepted, stops the tracker session and asks the host activity, which must implement SearchView,
 * to show search. WebView timers follow the fragment lifecycle.
 */
package news.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.WebPageBinding;
import app.di.AppGraph;
import app.repository.AgreementSettings;
import app.util.UrlLauncher;
import app.util.UserAgents;
import app.views.SearchView;

import analytics.Tracker2;

import jp.or.evnedor.news.NewsApplication;
import jp.or.evnedor.news.activities.TrackingSettingsActivity;

public class PrivacyNoticeFragment extends Fragment {

    public interface PrivacyCallback {
        void onAgree();
        void onTracking();
    }

    /**
     * Defaults to false, so a fragment created without arguments uses the non-startup layout.
     */
    private boolean isStartupLayout = false;
    private WebPageBinding binding;

    public static PrivacyNoticeFragment newInstance(boolean isStartupLayout) {
        PrivacyNoticeFragment fragment = new PrivacyNoticeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        args.putBoolean("isLayoutForStartup", isStartupLayout);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isStartupLayout = getArguments().getBoolean("isLayoutForStartup");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558492, container, false);

        // Returning true from both overloads keeps the WebView from navigating; the String
        // overload covers older Android versions without the request-based callback.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest request) {
                String url = request.getUrl().toString();
                UrlLauncher.launchBrowser(requireContext(), url);
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
                UrlLauncher.launchBrowser(requireContext(), url);
                return true;
            }
        });
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setUserAgentString(UserAgents.buildUserAgent(requireContext()));

        binding.webView.loadUrl("file:///android_res/raw/privacy_notice.html");

        // In the non-startup branch no handler is set, and the footer that would call it is
        // hidden.
        if (isStartupLayout ) {
            // 起動直後のプライバシーポリシー画面はトラッキング押下の処理を追加する
            binding.setHandler(new PrivacyCallback() {
                @Override
                public void onAgree() {
                    PrivacyNoticeFragment.this.acceptPrivacy();
                }

                @Override
                public void onTracking() {
                    PrivacyNoticeFragment.this.openTrackingSettings();
                }
            });

            binding.toolbar.setTitle(2131952116);
        } else {
            // 設定からのプライバシーポリシー画面では起動時用の表示を隠す
            binding.toolbar.setVisibility(View.GONE);
            binding.footer.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses timers of every WebView in the process, so onResume must always call
        // resumeTimers to match.
        if (binding.webView != null) {
            binding.webView.pauseTimers();
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.webView != null) {
            binding.webView.onResume();
            binding.webView.resumeTimers();
        }
    }

    private void acceptPrivacy() {
        final Activity activity = getActivity();
        // The host is checked before anything is saved, so a wrong host throws without marking the
        // notice accepted.
        if (!(activity instanceof SearchView)) {
            throw new RuntimeException("must implements AgreementServiceView");
        }

        AppGraph graph = ((NewsApplication)activity.getApplication()).getAppGraph();
        AgreementSettings settings = graph.getCoreComponent().getAgreementSettings();
        Tracker2 tracker = graph.getTracker();

        // Acceptance is stored first, so it is recorded even if a later step throws.
        settings.markPrivacyAccepted();
        tracker.stopSession();

        ((SearchView) activity).showSearch();
    }

    /**
     * This fragment is left in place, and nothing here changes the agreement state.
     */
    private void openTrackingSettings() {
        Intent intent = TrackingSettingsActivity.createIntent(requireContext());
        startActivity(intent);
    }

}
