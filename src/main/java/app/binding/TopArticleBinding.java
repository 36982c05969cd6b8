/*
 * Declares the views of a top article item, namely a thumbnail with a badge, an icon, a play icon,
 * title and date TextViews, a LinearLayout and a FrameLayout container, plus a
 * NewsItemExtendedViewModel variable. A concrete subclass finds the eight views, passes them to
 * the constructor in the order listed there and implements setModel. The constructor only stores
 * the views, after the base ViewDataBinding is set up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.NewsItemExtendedViewModel;

@SuppressWarnings("unchecked")
public abstract class TopArticleBinding extends ViewDataBinding {
  // views
  public final ImageView thumbnail;
  public final TextView titleText;
  public final LinearLayout layout;
  public final ImageView icon;
  public final ImageView playIcon;
  public final TextView dateText;
  public final FrameLayout container;
  public final ImageView thumbnailBadge;
  // variables
  public NewsItemExtendedViewModel model;

  public TopArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView thumbnail, TextView titleText, LinearLayout layout, ImageView icon, ImageView playIcon, TextView dateText, FrameLayout container, ImageView thumbnailBadge
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.layout = layout;
    this.icon = icon;
    this.playIcon = playIcon;
    this.dateText = dateText;
    this.container = container;
    this.thumbnailBadge = thumbnailBadge;
  }
  //setters
  public abstract void setModel(NewsItemExtendedViewModel model);

}
