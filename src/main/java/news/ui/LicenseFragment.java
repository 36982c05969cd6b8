/*
 * Shows a bundled license HTML page in a WebView under a toolbar, sending every link the page
 * tries to open to an external browser instead of navigating in place. The toolbar's back action,
 * wired through the Callback2 view model, records service agreement in AgreementSettings and asks
 * the host activity, which must implement AlertView, to show its alert. WebView timers are paused
 * and resumed with the fragment lifecycle.
 */
package news.ui;

import android.app.Activity;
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

import app.binding.WebViewBinding5;
import app.di.AppGraph;
import app.repository.AgreementSettings;
import app.util.UrlLauncher;
import app.util.UserAgents;
import app.views.AlertView;

import jp.or.evnedor.news.NewsApplication;

public class LicenseFragment extends Fragment {

    private WebViewBinding5 binding;

    public static LicenseFragment newInstance() {
        LicenseFragment fragment = new LicenseFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558467, container, false);
        binding.toolbar.setTitle(2131951648);

        binding.setViewModel(new Callback2() {
            @Override
            public void onBackClick() {
                LicenseFragment.this.completeAgreement();
            }
        });

        // Both overloads return true after launching the browser, so the WebView itself never
        // loads the link; the String overload serves older Android versions that lack the
        // request-based callback.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                String url = request.getUrl().toString();
                UrlLauncher.launchBrowser(requireContext(), url);
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlLauncher.launchBrowser(requireContext(), url);
                return true;
            }
        });
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setUserAgentString(UserAgents.buildUserAgent(requireContext()));

        binding.webView.loadUrl("file:///android_res/raw/license.html");

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses timers for every WebView in the process, not only this one, which is
        // why onResume must always restart them.
        if (binding.webView != null) {
            binding.webView.pauseTimers();
            binding.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.webView != null) {
            // Mirrors onPause in reverse order: the view resumes before the process-wide timers
            // restart.
            binding.webView.onResume();
            binding.webView.resumeTimers();
        }
    }

    /**
     * Throws before saving anything if the activity does not implement AlertView; the agreement
     * flag is written before showAlert is called.
     */
    private void completeAgreement() {
        final Activity activity = getActivity();
        if (!(activity instanceof AlertView)) {
            throw new RuntimeException("must implements AgreementServiceView");
        }

        AppGraph graph = ((NewsApplication)activity.getApplication()).getAppGraph();
        AgreementSettings settings = graph.getCoreComponent().getAgreementSettings();
        settings.setAgreedService();

        ((AlertView) activity).showAlert();
    }

    /**
     * Implemented inline in onCreateView and set as the binding's view model; onBackClick leads to
     * completeAgreement.
     */
    public interface Callback2 {
        void onBackClick();
    }

}
