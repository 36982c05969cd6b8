/*
 * Declares a ZoomImageView and nine TextViews, named for position, course, period, pressure, wind
 * speed, update time, title, center and place, along with a variable of type
 * DisasterTyphoonViewModel.TropicalCycloneViewModel. A concrete subclass finds these ten views,
 * passes them to the constructor in the order its parameters list them, and implements setModel.
 * The constructor only stores the views, once the base ViewDataBinding is set up.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.ZoomImageView;
import app.viewmodel.DisasterTyphoonViewModel;

@SuppressWarnings("unchecked")
public abstract class ZoomImageBinding extends ViewDataBinding {
  // views
  public final TextView positionText;
  public final TextView courseText;
  public final TextView periodText;
  public final TextView pressureText;
  public final TextView windSpeedText;
  public final ZoomImageView forecastImage;
  public final TextView updatedText;
  public final TextView titleText;
  public final TextView centerText;
  public final TextView placeText;
  // variables
  public DisasterTyphoonViewModel.TropicalCycloneViewModel model;

  public ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView positionText, TextView courseText, TextView periodText, TextView pressureText, TextView windSpeedText
    , ZoomImageView forecastImage, TextView updatedText, TextView titleText, TextView centerText, TextView placeText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positionText = positionText;
    this.courseText = courseText;
    this.periodText = periodText;
    this.pressureText = pressureText;
    this.windSpeedText = windSpeedText;
    this.forecastImage = forecastImage;
    this.updatedText = updatedText;
    this.titleText = titleText;
    this.centerText = centerText;
    this.placeText = placeText;
  }
  //setters
  public abstract void setModel(DisasterTyphoonViewModel.TropicalCycloneViewModel model);

}
