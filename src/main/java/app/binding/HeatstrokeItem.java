/*
 * Abstract data binding base for a panel layout with an icon, a title, an information text, a
 * button and a layout guideline. The constructor only stores the views it is given. The
 * DisasterViewCallback variable reaches the binding through setModel, which each subclass must
 * implement.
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

/**
 * Base for the related-information panel: an icon, a title, an information text and a button; the
 * callback is set by the subclass setModel and may be null.
 */
public abstract class HeatstrokeItem extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView informationText;

  @NonNull
  public final TextView titleText;

  /**
   * A Guideline only positions other views, so it has no content to bind.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Nothing in this class writes it, so it is null after construction.
   */
  public DisasterViewCallback callback;

  public HeatstrokeItem(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout container, ImageView icon, TextView informationText,
      TextView titleText, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.icon = icon;
    this.informationText = informationText;
    this.titleText = titleText;
    this.guideline = guideline;
  }

  public abstract void setModel(@Nullable DisasterViewCallback model);
}
