/*
 * Abstract binding base holding two text views in final fields. A concrete subclass such as
 * SimpleTextPairBinding finds them and passes them in, along with the local field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
    // views
    public final TextView firstText;
    public final TextView secondText;

    public TextPairBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView firstText
            , TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
