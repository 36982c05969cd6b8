/*
 * Abstract base holding the CustomWebView of a layout for subclasses that map it; it declares no
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomWebView;

public abstract class WebBinding extends ViewDataBinding {
  public final CustomWebView webView;

  public WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
