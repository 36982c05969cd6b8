/*
 * Shows the bundled license HTML from the app's raw resources in a WebView and sends every link
 * the page tries to open to an external browser instead. Timers and WebView activity are paused
 * and resumed with the fragment's lifecycle.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.util.UrlLauncher;
import app.util.UserAgents;

import app.binding.WebViewBinding2;

import jp.or.evnedor.news.R;

public class LicenseFragment extends Fragment {

  public static LicenseFragment newInstance() {
    LicenseFragment fragment = new LicenseFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  public WebViewBinding2 binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_terms, container, false);
    // Both overloads launch the browser and return true, so the WebView never leaves the license
    // page; the String overload is the one called on older platform versions.
    binding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        UrlLauncher.launchBrowser(getContext(), url);
        return true;
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlLauncher.launchBrowser(getContext(), url);
        return true;
      }
    });
    WebSettings settings = binding.webView.getSettings();
    // The android_res URL loaded below is still served with file access turned off.
    settings.setAllowFileAccess(false);
    settings.setUserAgentString(UserAgents.buildUserAgent(getActivity()));
    binding.webView.loadUrl("file:///android_res/raw/license.html");

    return binding.getRoot();
  }

  /**
   * pauseTimers acts on every WebView in the process, which is why onResume must call resumeTimers
   * again.
   */
  @Override
  public void onPause() {
    super.onPause();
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
}
