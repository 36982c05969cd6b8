/*
 * An abstract binding that keeps the RecyclerView and Toolbar of one layout as final fields set by
 * the constructor; it declares no variable.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public final RecyclerView recycler;

    public final Toolbar toolbar;

    /**
     * The recycler comes before the toolbar in the argument list, and both are stored as given.
     */
    public RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.toolbar = toolbar;
        
    }
}
