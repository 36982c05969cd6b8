/*
 * Abstract binding base exposing a guideline, a title, a subtitle and an image view. It also holds
 * a RelatedNewsViewModel variable that subclasses assign through setData.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RelatedNewsViewModel;

public abstract class GuidelineBinding2 extends ViewDataBinding {
  public final Guideline guideline;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ImageView imageView;
  /**
   * Holds the last value passed to setData. It is public and mutable, so code outside the binding
   * can also read or replace it.
   */
  public RelatedNewsViewModel data;

  public GuidelineBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView titleText, TextView subtitleText, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
  }

  /**
   * Subclasses implement this to store the view model and schedule a rebind of the views that
   * depend on it.
   */
  public abstract void setData(RelatedNewsViewModel data);
}
