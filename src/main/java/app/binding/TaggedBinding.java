/*
 * Abstract binding base for a layout with a title, a TagsView, a ConstraintLayout and an optional
 * ImageView, all stored from constructor arguments. Subclasses implement setHandler to receive a
 * nullable WeatherItemListener; imageView is nullable, so callers must check it before use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.TagsView;
import weather.WeatherItemListener;

public abstract class TaggedBinding extends ViewDataBinding {
  @Nullable
  public final ImageView imageView;
  @NonNull
  public final TagsView tagsView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ConstraintLayout layout;
  @Nullable
  public WeatherItemListener mHandler;

  public TaggedBinding(Object _bindingComponent, View _root, int localFieldCount
    , ConstraintLayout layout, ImageView imageView
    , TagsView tagsView, TextView titleText) {
    super(_bindingComponent, _root, localFieldCount);
    this.layout = layout;
    this.imageView = imageView;
    this.tagsView = tagsView;
    this.titleText = titleText;
  }

  public abstract void setHandler(@Nullable WeatherItemListener Handler);

}
