/*
 * Binds a LinearLayout with two text views found by resource id and passed to TwoTextBinding2. No
 * variables are declared, so binding only clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class LinearTextPairBinding extends TwoTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // The ids line and back map to slots 1 and 2; slot 0 is the root, so mapBindings gets an
        // array size of 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line, 1);
        viewsWithIds.put(R.id.back, 2);
    }

    public final LinearLayout rootLayout;
    public LinearTextPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public LinearTextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (back) is passed before slot 1 (line), following the superclass's parameter
        // order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll in the constructor resets this to 0x1; once executeBindings sets it to 0,
     * hasPendingBindings reports false.
     */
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
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variable ids, so every id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
