/*
 * Concrete binding for a layout whose root is itself a RecyclerView. It has no variables and no
 * observed fields. The dirty mask only records that an initial pass is pending, and
 * executeBindings does nothing but clear it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListBinding2 extends RecyclerBinding7 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. The single view is the root.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ListBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 is the root RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView handed to the superclass is bindings[0], the root view itself. A local
        // field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit listed in the flag mapping. Nothing reads it; it only
            // makes hasPendingBindings return true until the first executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so it never accepts one.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/
}
