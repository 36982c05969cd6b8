/*
 * Abstract data-binding holder for one day's weather layout: a constraint layout, an icon and
 * thirteen text views, plus a bindable DayWeatherViewModel field. The constructor only stores the
 * views supplied by a concrete subclass. That subclass implements setForecast, decides which view
 * receives which value, and reads mForecast when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DayWeatherViewModel;

public abstract class ForecastBinding3 extends ViewDataBinding {
  /**
   * Holds the current model for subclasses to read while binding. It may be null, since
   * setForecast accepts null.
   */
  @Bindable
  public DayWeatherViewModel mForecast;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView morning;

  @NonNull
  public final TextView afternoon;

  @NonNull
  public final TextView evening;

  @NonNull
  public final TextView night;

  @NonNull
  public final TextView dayTime;

  @NonNull
  public final TextView nightTime;

  @NonNull
  public final TextView highTemp;

  @NonNull
  public final TextView lowTemp;

  @NonNull
  public final TextView windSpeed;

  @NonNull
  public final TextView precipitation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView humidity;

  public ForecastBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, TextView day, TextView morning, TextView afternoon,
      TextView evening, TextView night, TextView dayTime, TextView nightTime, TextView highTemp,
      TextView lowTemp, TextView windSpeed, TextView precipitation, TextView title,
      TextView humidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.day = day;
    this.morning = morning;
    this.afternoon = afternoon;
    this.evening = evening;
    this.night = night;
    this.dayTime = dayTime;
    this.nightTime = nightTime;
    this.highTemp = highTemp;
    this.lowTemp = lowTemp;
    this.windSpeed = windSpeed;
    this.precipitation = precipitation;
    this.title = title;
    this.humidity = humidity;
  }

  /**
   * ForecastDetailBinding implements this by storing the value in mForecast, setting its dirty bit
   * and scheduling a rebind.
   */
  public abstract void setForecast(@Nullable DayWeatherViewModel forecast);

}
