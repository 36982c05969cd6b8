/*
 * Holds the views of a button panel as final fields and declares a callback variable that a
 * subclass binds through setModel. The constructor passes the binding component, the root and the
 * count of observed local fields to ViewDataBinding, then stores each view unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;

public abstract class ButtonPanelBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline guideline;

  /**
   * Public and not final, so it stays null until something assigns it; code that reads it has to
   * allow for null.
   */
  public DisasterViewCallback callback;

  public ButtonPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button button, ConstraintLayout container, TextView titleText,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.button = button;
    this.container = container;
    this.titleText = titleText;
    this.guideline = guideline;
  }

  public abstract void setModel(@Nullable DisasterViewCallback model);
}
