/*
 * Abstract holder for a refreshable, scrolling layout with a TagsTableView, three TextViews, a
 * NestedScrollView and a CustomSwipeToRefresh, each assigned once in the constructor. It declares
 * no variables, so subclasses only provide the views and the dirty-flag handling of
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.TagsTableView;

public abstract class TagsBinding extends ViewDataBinding {

    // views
    public final TagsTableView tagsTable;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView footerText;
    public final NestedScrollView scrollView;
    public final CustomSwipeToRefresh refreshLayout;

    /**
     * Parameters are stored in the order given; localFieldCount is passed to the base to size its
     * observable slots.
     */
    public TagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TagsTableView tagsTable
        , TextView titleText
        , TextView bodyText
        , TextView footerText
        , NestedScrollView scrollView
        , CustomSwipeToRefresh refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagsTable = tagsTable;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

}
