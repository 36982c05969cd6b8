/*
 * Abstract data binding base for a web page layout: a toolbar, two constraint layouts, a title
 * text, an overlay view and a CustomWebView. It carries one LicenseFragment.Callback2 variable.
 * Each view is stored from the parameter of the same name, so argument order alone decides which
 * view lands in which field. Subclasses implement setViewModel to receive the callback.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomWebView;
import news.ui.LicenseFragment;

/**
 * Base for a layout with a toolbar, a title and a web view.
 */
public abstract class WebViewBinding5 extends ViewDataBinding {
  public final Toolbar toolbar;
  public final ConstraintLayout rootLayout;
  public final ConstraintLayout contentLayout;
  public final TextView titleText;
  /**
   * Typed as a plain View, so the layout may use any view class for the overlay.
   */
  public final View overlay;
  public final CustomWebView webView;
  /**
   * The constructor leaves this null; only a subclass's setViewModel assigns it.
   */
  public LicenseFragment.Callback2 viewModel;

  /**
   * The constructor takes the views in a different order from the field declarations, so callers
   * must follow this parameter list.
   */
  public WebViewBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView titleText, CustomWebView webView,
      View overlay, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.webView = webView;
    this.overlay = overlay;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so each subclass decides how the callback is stored and bound to the views.
   */
  public abstract void setViewModel(LicenseFragment.Callback2 viewModel);
}
