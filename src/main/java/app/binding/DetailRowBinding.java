/*
 * Abstract holder for a row layout's title, container, icon and label views. The constructor
 * assigns them once for subclasses to bind, and the class declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding extends ViewDataBinding {

    // views
    public final TextView title;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    /**
     * localFieldCount is passed straight to ViewDataBinding to size its observable-field slots.
     */
    public DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , LinearLayout container
        , ImageView icon
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

}
