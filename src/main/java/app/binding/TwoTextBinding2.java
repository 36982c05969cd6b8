/*
 * Abstract holder for two TextViews, assigned once in the constructor, with no variables, for
 * subclasses that map them from an inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    // views
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
