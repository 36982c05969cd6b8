/*
 * Abstract data-binding holder for a panel of thirteen views: two buttons, a divider, four linear
 * layouts, five text views and one image. It binds no variables itself. A concrete subclass finds
 * the views and passes them to the constructor, which stores each one in a final public field that
 * callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final TextView textA;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final TextView textB;

  @NonNull
  public final LinearLayout layoutC;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final LinearLayout layoutD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final Button buttonRight;

  /**
   * The base constructor gets the binding component, the root view and the count of observed local
   * fields. Each view argument is assigned to its matching field, and none is checked for null
   * here.
   */
  public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLeft, View divider, LinearLayout layoutStart, TextView textA, ImageView imageA,
      LinearLayout layoutB, TextView textB, LinearLayout layoutC, TextView textC, TextView textD,
      LinearLayout layoutD, TextView textE, Button buttonRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.divider = divider;
    this.layoutStart = layoutStart;
    this.textA = textA;
    this.imageA = imageA;
    this.layoutB = layoutB;
    this.textB = textB;
    this.layoutC = layoutC;
    this.textC = textC;
    this.textD = textD;
    this.layoutD = layoutD;
    this.textE = textE;
    this.buttonRight = buttonRight;
  }

}
