/*
 * Abstract binding base holding a LinearLayout container and two text views in final fields. A
 * subclass finds the three views in the inflated layout and passes them in, and the constructor
 * only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextPairBaseBinding extends ViewDataBinding {
    // views
    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;

    public LinearTextPairBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView firstText
            , TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
