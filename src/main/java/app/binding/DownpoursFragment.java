/*
 * Abstract data binding base for a web screen layout. It holds six views as public final
 * references for subclasses and callers. The constructor hands the binding component, root view
 * and local field count to ViewDataBinding, then stores each view from its matching parameter. It
 * declares no variables and no binding logic, so any data binding lives in subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomWebView;

/**
 * Base for the in-app web screen: back and close icons, toolbar, a swipe-to-refresh wrapper and
 * the web view.
 */
@SuppressWarnings("unchecked")
public abstract class DownpoursFragment extends ViewDataBinding {
  // views
  public final ImageView backImage;
  public final ImageView closeImage;
  public final CustomSwipeToRefresh swipeRefresh;
  public final Toolbar toolbar;
  public final FrameLayout container;
  public final CustomWebView webView;

  public DownpoursFragment(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView backImage, ImageView closeImage, CustomSwipeToRefresh swipeRefresh, Toolbar toolbar, FrameLayout container, CustomWebView webView
  ) {
    // The superclass keeps the root and field count; the views are then stored as final
    // references, unchanged after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.container = container;
    this.webView = webView;
  }

}
