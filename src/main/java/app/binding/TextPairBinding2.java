/*
 * Abstract holder for three TextViews and a plain View divider, assigned once in the constructor.
 * InfoRowBinding supplies them from slots 4, 1, 2 and 3, so field order does not follow slot
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    // views
    public final TextView firstText;
    public final View divider;
    public final TextView secondText;
    public final TextView thirdText;

    public TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , View divider
        , TextView secondText
        , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.divider = divider;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
