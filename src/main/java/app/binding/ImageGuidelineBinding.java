/*
 * Abstract holder for the balloon layout's views: six images, two constraint groups, four
 * guidelines and a title, plus the BalloonViewModel variable. Subclasses supply the concrete views
 * through the constructor and implement setBalloon, while getBalloon returns whatever was last
 * stored in the field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BalloonViewModel;

public abstract class ImageGuidelineBinding extends ViewDataBinding {
  // views
  public final ImageView startImage;
  public final ImageView topImage;
  public final ImageView endImage;
  public final ImageView bottomImage;
  public final ImageView leftImage;
  public final ImageView rightImage;
  public final ConstraintLayout startGroup;
  public final ConstraintLayout endGroup;
  public final Guideline startGuideline;
  public final Guideline endGuideline;
  public final Guideline topGuideline;
  public final Guideline bottomGuideline;
  public final TextView titleText;
  // variables
  public BalloonViewModel balloon;

  /**
   * The arguments are stored in declaration order, so a subclass must pass the views in exactly
   * this order.
   */
  public ImageGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView startImage, ImageView topImage, ImageView endImage, ImageView bottomImage,
      ImageView leftImage, ImageView rightImage, ConstraintLayout startGroup,
      ConstraintLayout endGroup, Guideline startGuideline, Guideline endGuideline,
      Guideline topGuideline, Guideline bottomGuideline, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startImage = startImage;
    this.topImage = topImage;
    this.endImage = endImage;
    this.bottomImage = bottomImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.startGroup = startGroup;
    this.endGroup = endGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
  }

  public abstract void setBalloon(BalloonViewModel balloon);

  public BalloonViewModel getBalloon() {
    return balloon;
  }
}
