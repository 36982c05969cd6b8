/*
 * Abstract binding base holding a RecyclerView and a CustomSwipeToRefresh as final fields, passed
 * in by the subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final CustomSwipeToRefresh refreshLayout;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , CustomSwipeToRefresh refreshLayout
        ) {
        // The local field count is passed straight to ViewDataBinding, which sizes its
        // observed-object tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
