/*
 * Maps the views of a prefecture list layout into its superclass fields and binds no data. The
 * constructor gets four slots, three by id plus the scroll view root by tag, clears the root tag
 * and requests an initial pass. executeBindings only clears dirtyFlags. setVariable and
 * onFieldChange both return false, so no variable or observable affects the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.PrefecturesView;

public class PrefectureListBinding extends PrefectureListBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3; slot 0 is the root.
        viewsWithIds.put(2131362362, 1);
        viewsWithIds.put(2131362517, 2);
        viewsWithIds.put(2131362361, 3);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long dirtyFlags = -1L;

    public PrefectureListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public PrefectureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed. The casts follow the superclass parameter
        // order, not the slot order.
        super(bindingComponent, root, 0
            , (PrefecturesView) bindings[3]
            , (TextView) bindings[1]
            , (NestedScrollView) bindings[0]
            , (Button) bindings[2]
            );
        this.scrollView.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the only work; after it, hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
