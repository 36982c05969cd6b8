/*
 * A concrete LoadingBinding for a relative layout holding a progress bar and a text view, with no
 * variables or expressions. The constructor maps three views and schedules one rebind, which only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class ProgressRelativeBinding extends LoadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the progress id and slot 2 a second id that the constructor reads as a
     * TextView; the root relative layout is slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ProgressRelativeBinding(DataBindingComponent binding, View linearLayout) {
        // Uses three slots: the root plus the two ids in sViewsWithIds.
        this(binding, linearLayout, mapBindings(binding, linearLayout, 3,
                sIncludes, sViewsWithIds));
    }
    public ProgressRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the container, progress bar and text view in slot order 0, 1, 2.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ProgressBar) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);

        // Triggers the first requestRebind; because executeBindings binds nothing, its only effect
        // is that the flags become 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variable id is accepted, so every id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(2131362746, 2);
    }

}
