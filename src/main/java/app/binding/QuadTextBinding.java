/*
 * Holds three text views and a divider view for a layout with no bound variables; callers must
 * pass them in the parameter order text2, divider, text3, text1.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {
    public final TextView text2;
    public final View divider;
    public final TextView text3;
    public final TextView text1;

    public QuadTextBinding(Object bindingComponent, View root, int localFieldCount, TextView text2, View divider, TextView text3, TextView text1) {
        super(bindingComponent, root, localFieldCount);
        this.text2 = text2;
        this.divider = divider;
        this.text3 = text3;
        this.text1 = text1;
    }
}
