/*
 * Shows a notices page in a WebView, using a URL passed through the arguments bundle. Links the
 * user follows open in an outside browser rather than inside the view. A custom user agent is set
 * before the page loads, and the WebView and its timers are paused and resumed with the fragment.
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

import app.binding.WebBinding2;
import app.util.UrlLauncher;
import app.util.UserAgents;

/**
 * お知らせ画面.
 */
public class NoticeFragment
        extends Fragment {

    public String url;
    public WebBinding2 binding;

    public static NoticeFragment newInstance(String url) {
        NoticeFragment fragment = new NoticeFragment();

        Bundle args = new Bundle();
        args.putString("NoticeUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            url = getArguments().getString("NoticeUrl");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558496, container, false);

        // Returning true from either overload takes over the navigation, so the WebView never
        // leaves the first page. The request overload is called from API 24 on, and the String
        // overload on earlier releases.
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

        // The user agent is set before loadUrl so the first request for the notice page already
        // carries it.
        binding.webView.getSettings().setUserAgentString(UserAgents.buildUserAgent(getActivity()));
        binding.webView.loadUrl(url);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is assigned in onCreateView, which runs before onResume, so it is already set
        // when this check runs.
        if (binding.webView != null) {
            binding.webView.onResume();
            binding.webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.webView != null) {
            // pauseTimers is process-wide: it stops JavaScript timers in every WebView, not only
            // this one.
            binding.webView.pauseTimers();
            binding.webView.onPause();
        }
    }
}
