/*
 * Binds a LinearLayout holding two text views, with no data. The text views are found by id into
 * slots 1 and 2, and the root by tag into slot 0. executeBindings only clears dirtyFlags, and no
 * variable or observable is accepted, so nothing here writes to the text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoTextLayoutBinding extends TwoTextBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362644, 1);
        viewsWithIds.put(2131362642, 2);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout root;

    public TwoTextLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public TwoTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as firstText and slot 1 as secondText, following the ids listed in
        // viewsWithIds.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is cast to LinearLayout; any other root type fails here with a
        // ClassCastException.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the first pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; the text views are never written here.
            this.dirtyFlags = 0;
        }
    }
}
