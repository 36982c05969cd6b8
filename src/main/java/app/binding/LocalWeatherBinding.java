/*
 * Declares a binding whose one view is a RecyclerView, stored by the constructor after the base
 * ViewDataBinding is set up; FragmentWeatherAreaBinding fills it from its root slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class LocalWeatherBinding extends ViewDataBinding {
  // views
  public final RecyclerView recyclerView;

  public LocalWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

}
