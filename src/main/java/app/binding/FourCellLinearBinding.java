/*
 * Binds a LinearLayout row whose four child views are found by resource id and handed to
 * DetailRowBinding. It has no variables, so executeBindings only clears the dirty bit and
 * setVariable rejects every id.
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

public class FourCellLinearBinding extends DetailRowBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // Each id maps to the slot that mapBindings fills with that view. Slot 0 stays the root,
        // found by tag, which is why the array size is 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.date_text, 1);
        viewsWithIds.put(R.id.line, 2);
        viewsWithIds.put(R.id.delimiter, 3);
        viewsWithIds.put(R.id.note_text, 4);
    }

    public final LinearLayout rootLayout;
    public FourCellLinearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public FourCellLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the superclass in its parameter order, not in slot order: slot 4
        // (note_text) comes first, then slots 1, 3 and 2.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used, and invalidateAll sets it; hasPendingBindings stays true from then
     * until executeBindings runs.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
