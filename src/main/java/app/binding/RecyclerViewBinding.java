/*
 * Abstract base exposing one RecyclerView reference, set once in the constructor, for subclasses
 * such as RecyclerBinding that supply the view and their own binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
