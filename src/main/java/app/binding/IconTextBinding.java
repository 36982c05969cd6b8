/*
 * Binds a layout of an icon and a text view under a LinearLayout root. mapBindings fills a
 * three-slot array: slots 1 and 2 go to the parent constructor and slot 0 stays here as the root.
 * There are no variables or observed fields, so the bind cycle is only a dirty flag. invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class IconTextBinding extends ImageTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 1 and 2 of the bindings array. Slot 0 has no entry here and is read
     * as the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work from construction
     * until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(2131362811, 2);
    }

    public IconTextBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 passed here is the slot count and must cover the highest slot index used, which is
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views. The lock only keeps this reset from
            // interleaving with invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
