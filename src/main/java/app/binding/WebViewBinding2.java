/*
 * Abstract holder for a single CustomWebView, with no variables; a subclass resolves the view from
 * its layout and passes it to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {
  // views
  public final CustomWebView webView;

  public WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

}
