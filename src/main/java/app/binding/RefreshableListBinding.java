/*
 * Abstract binding that pairs a RecyclerView with a CustomSwipeToRefresh.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;

public abstract class RefreshableListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final CustomSwipeToRefresh refreshLayout;

    /**
     * By position, the RecyclerView argument becomes list and the CustomSwipeToRefresh becomes
     * refreshLayout; the int is ViewDataBinding's local field count.
     */
    public RefreshableListBinding(Object _bindingComponent, View _root, int list, RecyclerView refreshLayout, CustomSwipeToRefresh _localFieldCount) {
        super(_bindingComponent, _root, list);
        this.list = refreshLayout;
        this.refreshLayout = _localFieldCount;
    }
}
