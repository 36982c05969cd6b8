/*
 * Declares the views of a disaster card, namely a button, a ConstraintLayout, an image, title and
 * subtitle TextViews and a guideline, together with a DisasterViewCallback variable. A concrete
 * subclass finds these views and passes them to the constructor, which stores them once the base
 * ViewDataBinding is set up; the subclass must also implement setCallback.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;

@SuppressWarnings("unchecked")
public abstract class DisasterCardBinding extends ViewDataBinding {
  // views
  public final Button button;
  public final ConstraintLayout layout;
  public final ImageView imageView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final Guideline guideline;
  // variables
  public DisasterViewCallback callback;

  public DisasterCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Button button, ConstraintLayout layout, ImageView imageView, TextView titleText, TextView subtitleText, Guideline guideline
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layout = layout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
  }
  //setters
  public abstract void setCallback(DisasterViewCallback callback);

}
