/*
 * Abstract holder for a RecyclerView and a CustomSwipeToRefresh, with no variables; subclasses
 * resolve the two views and pass them, with the local field count, to this constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
  // views
  public final RecyclerView recyclerView;
  public final CustomSwipeToRefresh swipeRefresh;

  public RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomSwipeToRefresh swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

}
