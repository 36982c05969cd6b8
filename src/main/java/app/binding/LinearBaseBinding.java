/*
 * Abstract binding base holding one LinearLayout, which a concrete subclass finds and passes in;
 * localFieldCount goes straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {
    // views
    public final LinearLayout container;

    public LinearBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
