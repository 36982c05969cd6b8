/*
 * Abstract binding base for a layout with seven DisasterButton views, which the constructor stores
 * in order from its arguments. Subclasses implement setHandler to receive a DisasterViewCallback,
 * and the nullable mHandler field is declared to hold one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import jp.or.evnedor.news.views.custom.DisasterButton;

public abstract class DisasterButtonsBinding extends ViewDataBinding {
  @NonNull
  public final DisasterButton buttonOne;
  @NonNull
  public final DisasterButton buttonTwo;
  @NonNull
  public final DisasterButton buttonThree;
  @NonNull
  public final DisasterButton buttonFour;
  @NonNull
  public final DisasterButton buttonFive;
  @NonNull
  public final DisasterButton buttonSix;
  @NonNull
  public final DisasterButton buttonSeven;
  @Nullable
  public DisasterViewCallback mHandler;

  public DisasterButtonsBinding(Object _bindingComponent, View _root, int localFieldCount
    , DisasterButton buttonOne, DisasterButton buttonTwo, DisasterButton buttonThree
    , DisasterButton buttonFour, DisasterButton buttonFive, DisasterButton buttonSix
    , DisasterButton buttonSeven) {
    super(_bindingComponent, _root, localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.buttonSeven = buttonSeven;
  }

  /**
   * Subclasses supply the variable setter; the annotation allows a null argument.
   */
  public abstract void setHandler(@Nullable DisasterViewCallback Handler);

}
