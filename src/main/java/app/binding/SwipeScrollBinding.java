/*
 * Holds the views of a refreshable scrolling layout that has no bound variables, so a binding pass
 * only clears the dirty flag. The constructor maps a five-slot array, passes slots 1 to 4 to
 * RefreshScrollBinding2 and keeps slot 0 as the root FrameLayout. It then calls invalidateAll,
 * which sets bit 1 and requests a rebind. executeBindings has no views to update and just resets
 * the flags to 0, after which hasPendingBindings reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;

public class SwipeScrollBinding extends RefreshScrollBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362696, 1);
        sViewsWithIds.put(2131362464, 2);
        sViewsWithIds.put(2131362811, 3);
        sViewsWithIds.put(2131362420, 4);
    }

    public SwipeScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SwipeScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 4 goes first, slot 2 second, slot 1 third
        // and slot 3 last.
        super(bindingComponent, root, 0, (TextView) bindings[4], (NestedScrollView) bindings[2], (CustomSwipeToRefresh) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Rejects every id with false, since this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
