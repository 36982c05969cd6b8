/*
 * Base binding for a layout whose one bound view is a CustomWebView. The view is kept as a final
 * field after the ViewDataBinding constructor takes the component, the root and the observed field
 * count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomWebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomWebView webView;

  public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
