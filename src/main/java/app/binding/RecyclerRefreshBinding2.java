/*
 * Holds a RecyclerView and a CustomSwipeToRefresh for a layout with no bound variables; the
 * constructor only keeps the two references, taking the recycler view first and the refresh layout
 * second.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final CustomSwipeToRefresh swipeRefreshLayout;

    public RecyclerRefreshBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, CustomSwipeToRefresh swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
