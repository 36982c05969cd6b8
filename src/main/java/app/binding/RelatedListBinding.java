/*
 * Builds a list screen rooted at a FrameLayout. The refresh layout and the RecyclerView are found
 * by id into slots 1 and 2 and handed to RecyclerRefreshBinding. There are no variables, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;

public class RelatedListBinding extends RecyclerRefreshBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps refreshLayout to slot 1 and recyclerView to slot 2. The root takes slot 0.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        sViewIds.put(R.id.refreshLayout, 1);
        sViewIds.put(R.id.recyclerView, 2);
    }

    public RelatedListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    public RelatedListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The RecyclerView (slot 2) is passed before the refresh layout (slot 1), matching the
        // superclass parameter order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (CustomSwipeToRefresh) bindings[1]);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single pending bit, cleared by the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Nothing is bound, so only the pending flag is reset.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
