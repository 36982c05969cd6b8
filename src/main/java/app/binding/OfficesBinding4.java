/*
 * Abstract binding base that holds four views of an offices screen: a scroll view, a button, an
 * offices view and a title text. The constructor assigns each of them once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.OfficesView;

public abstract class OfficesBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Button button;
    @NonNull
    public final OfficesView officesView;
    @NonNull
    public final TextView titleText;

    /**
     * A concrete subclass passes in the views it located, plus a local field count that
     * ViewDataBinding uses to size its observer slots.
     */
    public OfficesBinding4(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull NestedScrollView scrollView, @NonNull Button button, @NonNull OfficesView officesView, @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.button = button;
        this.officesView = officesView;
        this.titleText = titleText;
    }
}
