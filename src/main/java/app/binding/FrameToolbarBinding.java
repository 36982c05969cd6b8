/*
 * A concrete binding for a layout whose root frame holds a toolbar and two more frames, with no
 * variables or bound expressions. The constructor maps four views by id, hands three of them to
 * ToolbarFrameBinding and keeps the root as contentFrame. The dirty flag only tracks the initial
 * invalidation, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class FrameToolbarBinding extends ToolbarFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar, frame_bottom and notice ids to slots 1, 2 and 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout contentFrame;

    public FrameToolbarBinding(DataBindingComponent binding, View linearLayout) {
        // Uses four slots: the root plus the three ids in sViewsWithIds.
        this(binding, linearLayout, mapBindings(binding, linearLayout, 4,
                sIncludes, sViewsWithIds));
    }
    public FrameToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 as bottomFrame, slot 1 as toolbar and slot 3, the notice view, as
        // frameContainer, following the parent's argument order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1], (FrameLayout) bindings[3]);
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no bound expressions, so the flags are only reset so that hasPendingBindings
        // returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is raised once from the constructor; no setter raises it again.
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
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change can be routed here.
        switch (localFieldId) {
        }
        return false;
    }
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frame_bottom, 2);
        sViewsWithIds.put(R.id.notice, 3);
    }

}
