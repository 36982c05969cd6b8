/*
 * Abstract data-binding holder for a summary card: a constraint layout, an icon and five text
 * views, plus a bindable WeatherForecastViewModel. The constructor only stores the views it is
 * given, and a concrete subclass implements setSummary.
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

import app.viewmodel.WeatherForecastViewModel;

public abstract class SummaryBinding extends ViewDataBinding {
  /**
   * The current model for subclasses to read while binding. It may be null, since setSummary
   * accepts null.
   */
  @Bindable
  public WeatherForecastViewModel mSummary;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView note;

  public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, TextView title, TextView subtitle, TextView value,
      TextView unit, TextView note) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.unit = unit;
    this.note = note;
  }

  public abstract void setSummary(@Nullable WeatherForecastViewModel summary);

}
