/*
 * Abstract data-binding holder for a linear layout and a text view. It declares no variables, and
 * its constructor only stores the two views a subclass supplies.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text;

  public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.text = text;
  }

}
