/*
 * Base binding for a layout whose one bound view is a LinearLayout. The view is stored as a final
 * field after the ViewDataBinding constructor runs.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  public LinearLayoutBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }
}
