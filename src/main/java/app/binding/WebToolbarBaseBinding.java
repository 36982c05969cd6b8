/*
 * Abstract binding base that keeps a CustomSwipeToRefresh, an appcompat Toolbar and a
 * CustomWebView in final fields. A concrete subclass finds the three views and passes them in with
 * the local field count.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomWebView;

public abstract class WebToolbarBaseBinding extends ViewDataBinding {
    // views
    public final CustomSwipeToRefresh refreshLayout;
    public final Toolbar toolbar;
    public final CustomWebView webView;

    public WebToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CustomSwipeToRefresh refreshLayout
            , Toolbar toolbar
            , CustomWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
