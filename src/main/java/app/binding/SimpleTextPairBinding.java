/*
 * Binds a LinearLayout row holding a label and a value text view, both found by resource id and
 * handed to TextPairBaseBinding. With no variables, executeBindings only clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class SimpleTextPairBinding extends TextPairBaseBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // pair_label goes to slot 1 and pair_value to slot 2; slot 0 is the root LinearLayout.
        viewsWithIds.put(R.id.pair_label, 1);
        viewsWithIds.put(R.id.pair_value, 2);
    }

    public final LinearLayout rootLayout;
    public SimpleTextPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public SimpleTextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first, so firstText is the pair_value view and secondText is the pair_label
        // view.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Only bit 0x1 exists; it stays set until the rebind that requestRebind schedules runs
            // executeBindings.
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
