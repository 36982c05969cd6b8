package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout whose root is the recycler itself, so no ID map is needed.
 */
public class RecyclerBinding extends RecyclerViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public RecyclerBinding(final DataBindingComponent bindingComponent, final View root) {
        // One slot: the recycler at index 0.
        this(bindingComponent, root, ViewDataBinding.V(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RecyclerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
        );
        // Clears the root tag so it is not taken again as a binding marker.
        this.recyclerView.setTag(null);
        c0(root);
        S();
    }

    @Override
    public void H() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean Q() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void S() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        a0();
    }

    @Override
    public boolean W(int localFieldId, Object variable, int BR) {
        return false;
    }

}
