/*
 * Abstract binding base that stores one RecyclerView handed in by a subclass; the root, binding
 * component and field count go to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base that exposes a single RecyclerView and binds no data.
 */
public abstract class RecyclerBinding7 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public RecyclerBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
