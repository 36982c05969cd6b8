/*
 * Abstract binding base that holds two TextViews, firstText and secondText, stored in that order
 * from the constructor arguments after the superclass is built.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding6 extends ViewDataBinding {
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;

  public TwoTextBinding6(Object _bindingComponent, View _root, int localFieldCount
    , TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
