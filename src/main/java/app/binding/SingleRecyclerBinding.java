/*
 * A concrete RecyclerListBinding whose layout is a single RecyclerView at the root, with no
 * variables or expressions. It maps one slot, passes the RecyclerView to the parent's recyclerView
 * field and clears the one dirty flag on the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SingleRecyclerBinding extends RecyclerListBinding {

    public static final ViewDataBinding.IncludedLayouts mIncludes = null;
    /**
     * Null because the only view is the root, which lands in slot 0 without an id lookup.
     */
    public static final SparseIntArray mViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public SingleRecyclerBinding(DataBindingComponent binding, View linearLayout) {
        // One slot is enough, since it holds the root RecyclerView.
        this(binding, linearLayout, mapBindings(binding, linearLayout, 1,
                mIncludes, mViewsWithIds));
    }
    public SingleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        // The root is both the recycler and the view given to setRootTag, which stores this
        // binding on it.
        this.recyclerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the flags are only reset so that hasPendingBindings turns
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is set here once from the constructor, and nothing else raises it.
            this.mDirtyFlags = 1;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
