/*
 * Binds a layout whose root is itself the RecyclerView and which holds no variables. It clears the
 * view's binding tag, registers itself on the root, and keeps a one-bit dirty flag that
 * executeBindings resets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListBinding extends RecyclerBinding2  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough: slot 0 is the root RecyclerView, found by its tag.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        // recyclerView and root are the same view here, so its tag is cleared before setRootTag
        // stores the binding on it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets only bit 0x1, which is enough for hasPendingBindings to report
            // work until executeBindings clears it.
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
