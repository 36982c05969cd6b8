/*
 * An abstract binding that stores the single RecyclerView of its layout and declares no variable.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SecondRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recycler;

    public SecondRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        
    }
}
