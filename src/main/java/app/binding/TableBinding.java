/*
 * An abstract base that keeps a SingleColumnTableView and its title TextView for a table layout,
 * both passed in by the subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.SingleColumnTableView;

public abstract class TableBinding extends ViewDataBinding {
    @NonNull
    public final SingleColumnTableView tableView;
    @NonNull
    public final TextView titleView;

    public TableBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           SingleColumnTableView tableView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tableView = tableView;
        this.titleView = titleView;
    }
}
