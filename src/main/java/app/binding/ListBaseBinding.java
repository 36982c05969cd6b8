/*
 * Abstract binding base that keeps a single RecyclerView in a final field; a concrete subclass
 * finds the view and passes it in along with the local field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;

    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
