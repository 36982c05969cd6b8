/*
 * An abstract binding that keeps the body, date, subtitle and title text views of one layout. It
 * declares no variable, so subclasses only supply the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding2 extends ViewDataBinding {
    public final TextView bodyView;

    public final TextView dateView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The argument order is body, date, subtitle, title, and ScrollTextBinding relies on it when
     * it casts its slots.
     */
    public FourTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView bodyView, TextView dateView, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyView = bodyView;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        
    }
}
