/*
 * Concrete binding for a FrameLayout root that wraps a CustomSwipeToRefresh and a RecyclerView.
 * Both children are found by id and passed to RefreshListBinding. It has no variables or observed
 * fields. Its only dirty bit, 0x1, marks the initial pass, and executeBindings simply clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class RefreshFrameBinding extends RefreshListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh layout goes in slot 1 and the list in slot 2; the root keeps slot 0.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    public final android.widget.FrameLayout frameLayout;

    public long mDirtyFlags = -1L;

    public RefreshFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RefreshFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list first and then the refresh layout, so the indices are 2
        // and then 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (jp.or.evnedor.news.views.custom.CustomSwipeToRefresh) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, because the other two views are located by id rather
        // than by tag.
        this.frameLayout.setTag(null);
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
            // In this class 0x1 is the full-refresh bit, unlike the 0x4 used by
            // ButtonGroupBinding2 and ListBinding2.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
