/*
 * Abstract holder for four text views and a DisasterJAlertItemViewModel field; subclasses supply
 * the layout mapping and implement setModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DisasterJAlertItemViewModel;

public abstract class FourTextBinding extends ViewDataBinding {
  // views
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final TextView fourthText;
  // variables
  public DisasterJAlertItemViewModel model;

  /**
   * The local field count is passed straight through to ViewDataBinding, which sizes its
   * observable-field tracking from it.
   */
  public FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setModel(DisasterJAlertItemViewModel model);
}
