/*
 * Abstract binding base that holds a single CustomWebView as a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomWebView;

public abstract class WebBinding2 extends ViewDataBinding {
    public final CustomWebView webView;

    public WebBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CustomWebView webView
        ) {
        // The local field count is passed straight through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
