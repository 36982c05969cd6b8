/*
 * Abstract binding for a layout with two TextViews, alertOne and alertTwo, stored as given; the
 * int is ViewDataBinding's local field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView alertOne;
    public final TextView alertTwo;

    public TwoTextBinding(Object _bindingComponent, View _root, int divider1, TextView alertOne, TextView alertTwo) {
        super(_bindingComponent, _root, divider1);
        this.alertOne = alertOne;
        this.alertTwo = alertTwo;
    }
}
