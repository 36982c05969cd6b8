/*
 * An abstract binding that keeps a SwitchCompat and a LinearLayout of one layout as final fields,
 * with no variable.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final SwitchCompat switchView;

    /**
     * The switch comes before the container in the arguments, and both are stored as given.
     */
    public SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat switchView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
        this.container = container;
        
    }
}
