/*
 * Abstract binding base for a web page layout. It holds a ConstraintLayout, a plain View, title
 * and subtitle texts, a CustomWebView, a LinearLayout footer and a Toolbar, all stored from
 * constructor arguments after the superclass is built. Subclasses implement setHandler for a
 * nullable PrivacyCallback, and the mHandler field is declared to hold it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomWebView;
import news.ui.PrivacyNoticeFragment.PrivacyCallback;

public abstract class WebPageBinding extends ViewDataBinding {
  @NonNull
  public final View view;
  @NonNull
  public final TextView title;
  @NonNull
  public final CustomWebView webView;
  @NonNull
  public final LinearLayout footer;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final ConstraintLayout layout;
  /**
   * Starts null until a subclass's setHandler stores a callback, so click code must check it
   * before calling.
   */
  @Nullable
  public PrivacyCallback mHandler;

  public WebPageBinding(Object _bindingComponent, View _root, int localFieldCount
    , ConstraintLayout layout, View view, TextView title
    , CustomWebView webView, LinearLayout footer, Toolbar toolbar, TextView subtitle) {
    super(_bindingComponent, _root, localFieldCount);
    this.layout = layout;
    this.view = view;
    this.title = title;
    this.webView = webView;
    this.footer = footer;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
  }

  public abstract void setHandler(@Nullable PrivacyCallback Handler);

}
