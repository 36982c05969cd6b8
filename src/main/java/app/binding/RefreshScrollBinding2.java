/*
 * An abstract binding that keeps a CustomSwipeToRefresh, a NestedScrollView and two text views of
 * one layout. It has no variables, so subclasses only supply the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;

public abstract class RefreshScrollBinding2 extends ViewDataBinding {
    public final CustomSwipeToRefresh refreshLayout;

    public final NestedScrollView scrollContainer;

    public final TextView text1;

    public final TextView text2;

    /**
     * Takes text1, the scroll container, the refresh layout and text2 in that order, which differs
     * from the field order.
     */
    public RefreshScrollBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView text1, NestedScrollView scrollContainer, CustomSwipeToRefresh refreshLayout, TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        this.text2 = text2;
        
    }
}
