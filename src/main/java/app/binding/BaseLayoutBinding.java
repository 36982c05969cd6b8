/*
 * Abstract data-binding base that holds no views of its own and only passes the component, root
 * view and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

  public BaseLayoutBinding(Object _bindingComponent, View _root, int localFieldCount
      ) {
    super(_bindingComponent, _root, localFieldCount);
  }

}
