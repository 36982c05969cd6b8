/*
 * Abstract holder for one TextView that a subclass resolves from its layout and passes to the
 * constructor along with the local field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
  // views
  public final TextView textView;

  public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

}
