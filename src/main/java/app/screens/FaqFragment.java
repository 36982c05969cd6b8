/*
 * Shows an FAQ page in a WebView, using a URL passed through the arguments bundle. Links the user
 * follows from that page open in an outside browser instead of inside the view. The WebView and
 * its timers are paused and resumed together with the fragment.
 */
package app.screens;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.WebBinding;
import app.util.UrlLauncher;
import app.util.UserAgents;

/**
 * よくある質問画面.
 */
public class FaqFragment
        extends Fragment {

    public String url;
    public WebBinding binding;

    public static FaqFragment newInstance(String url) {
        FaqFragment fragment = new FaqFragment();

        Bundle args = new Bundle();
        args.putString("FAQUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            url = getArguments().getString("FAQUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558495, container, false);
        // Both overloads are overridden: Android calls the WebResourceRequest one on API 24 and
        // later and the String one on older releases. Returning true stops the WebView from
        // loading the link itself.
        binding.webView.setWebViewClient(new WebViewClient() {

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                UrlLauncher.launchBrowser(getContext(), url);
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlLauncher.launchBrowser(getContext(), url);
                return true;
            }
        });
        // The user agent is set before loadUrl so that the first request already carries it.
        binding.webView.getSettings().setUserAgentString(UserAgents.buildUserAgent(getActivity()));
        binding.webView.loadUrl(url);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
        if (binding.webView != null) {
            binding.webView.onResume();
            binding.webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (binding.webView != null) {
            // Timers are paused before onPause here, and resumed after onResume above, so the two
            // methods mirror each other.
            binding.webView.pauseTimers();
            binding.webView.onPause();
        }
    }
}
