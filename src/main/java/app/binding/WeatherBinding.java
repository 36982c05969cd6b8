/*
 * Abstract binding base for a layout with titles, a divider, a scroll view, an ArrowView, a group,
 * two buttons and a WeatherMapView. It also holds two variables, a WeatherMapPresenter and a
 * WeatherViewModel2, which subclasses set through their abstract setters. The setter for the field
 * data is named setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.home.WeatherMapPresenter;
import app.viewmodel.WeatherViewModel2;
import jp.or.evnedor.news.views.custom.ArrowView;
import jp.or.evnedor.news.views.custom.WeatherMapView;

public abstract class WeatherBinding extends ViewDataBinding {
  public final TextView titleText;
  public final View divider;
  public final NestedScrollView scrollView;
  public final ArrowView arrowView;
  public final TextView subtitleText;
  public final Group group;
  public final Button firstButton;
  public final Button secondButton;
  public final WeatherMapView mapView;
  /**
   * Assigned through setViewModel, not through a setter named after the field.
   */
  public WeatherViewModel2 data;

  /**
   * Assigned through setWeatherData. It is independent of data, so each can be changed without the
   * other.
   */
  public WeatherMapPresenter weatherData;

  public WeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, NestedScrollView scrollView, ArrowView arrowView,
      TextView subtitleText, Group group, Button firstButton, Button secondButton,
      WeatherMapView mapView) {
    // The local field count is passed to ViewDataBinding to size its observed-object tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.scrollView = scrollView;
    this.arrowView = arrowView;
    this.subtitleText = subtitleText;
    this.group = group;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.mapView = mapView;
  }

  /**
   * Subclasses store the presenter here and schedule a rebind of the views that use it.
   */
  public abstract void setWeatherData(WeatherMapPresenter weatherData);

  /**
   * Despite its name, this setter is expected to assign the field data.
   */
  public abstract void setViewModel(WeatherViewModel2 data);
}
