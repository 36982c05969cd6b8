/*
 * Abstract data binding base for a weather row layout. Nine views are fixed at construction, and
 * one HourlyWeatherItem variable arrives later through setViewModel. The superclass receives the
 * binding component, root and local field count first. Each view is then stored unchanged from its
 * parameter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.HourlyWeatherItem;

/**
 * Base holding the views of a weather row layout. Subclasses decide which views receive values
 * from the HourlyWeatherItem.
 */
public abstract class NewsItemBinding3 extends ViewDataBinding {
  
  public final ConstraintLayout container;
  public final ConstraintLayout innerLayout;
  public final FrameLayout frameLayout;
  public final ImageView imageView;
  /**
   * Typed as a plain View, so any view class in the layout fits this slot.
   */
  public final View separator;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView dateText;
  public final TextView summaryText;
  /**
   * Not set by the constructor; it stays null until a subclass's setViewModel assigns it.
   */
  public HourlyWeatherItem viewModel;

  /**
   * Parameters come in a fixed order that subclasses must match with their casts of the bindings
   * array.
   */
  public NewsItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout innerLayout, FrameLayout frameLayout,
      ImageView imageView, View separator, TextView titleText, TextView subtitleText,
      TextView dateText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.innerLayout = innerLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.summaryText = summaryText;
  }

  /**
   * Only declared here; storing the item and pushing its values into the views is left to each
   * subclass.
   */
  public abstract void setViewModel(HourlyWeatherItem viewModel);

}
