/*
 * Abstract holder for two TextViews and no variables; a subclass resolves both from its layout and
 * passes them, with the local field count, to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding3 extends ViewDataBinding {
  // views
  public final TextView firstText;
  public final TextView secondText;

  public TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
