/*
 * Shows the about-this-app page from a bundled HTML resource in a WebView. The WebView is paused
 * and resumed along with the fragment.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.WebViewBaseBinding;
import app.util.UserAgents;

/**
 * このアプリについて画面.
 */
public class InfoFragment
        extends Fragment {

    public WebViewBaseBinding binding;

    public static InfoFragment newInstance() {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558494, container, false);

        WebSettings settings = binding.webView.getSettings();
        settings.setAllowFileAccess(false);
        // Setting the user agent before loadUrl means the first request already carries it.
        settings.setUserAgentString(UserAgents.buildUserAgent(getActivity()));
        binding.webView.loadUrl("file:///android_res/raw/info.html");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // resumeTimers and pauseTimers are process-wide, so they affect every WebView in the app,
        // not only this one.
        if (binding.webView != null) {
            binding.webView.onResume();
            binding.webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (binding.webView != null) {
            binding.webView.pauseTimers();
            binding.webView.onPause();
        }
    }
}
