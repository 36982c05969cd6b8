/*
 * Abstract binding base that holds one RecyclerView, stored from the constructor argument after
 * the superclass receives the component, root and observed-field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding6 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding6(Object _bindingComponent, View _root, int localFieldCount
    , RecyclerView recyclerView) {
    super(_bindingComponent, _root, localFieldCount);
    this.recyclerView = recyclerView;
  }

}
