/*
 * An abstract binding that stores a subtitle text view and a title text view of one layout, with
 * no variable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding4 extends ViewDataBinding {
    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The subtitle comes before the title; swapping them still compiles, since both are TextViews.
     */
    public TwoTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        
    }
}
