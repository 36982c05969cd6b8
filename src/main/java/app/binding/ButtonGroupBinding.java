/*
 * Abstract holder for a layout with two buttons, an image, a divider, a constraint group and two
 * text views. It also holds the DisasterTyphoonViewModel variable. The constructor stores each
 * view that a subclass passes in after mapping the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DisasterTyphoonViewModel;

public abstract class ButtonGroupBinding extends ViewDataBinding {
  public final TextView primaryText;
  public final TextView secondaryText;
  public final ImageView imageView;
  public final View divider;
  public final Group group;
  public final Button firstButton;
  public final Button secondButton;
  public DisasterTyphoonViewModel viewModel;

  public ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView imageView, View divider, Group group,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.divider = divider;
    this.group = group;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Left to subclasses, which decide how the model reaches the views.
   */
  public abstract void setViewModel(DisasterTyphoonViewModel viewModel);
}
