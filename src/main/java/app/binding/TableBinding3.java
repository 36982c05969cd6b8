/*
 * Concrete binding for a LinearLayout root that contains a time text, a MultiLineTableView and a
 * note text. All three are found by id and passed to TableBinding2. It has no variables or
 * observed fields. Its single dirty bit, 0x1, marks the initial pass, and executeBindings only
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class TableBinding3 extends TableBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three content views take slots 1 to 3 by id; slot 0 stays the root.
        sViewsWithIds.put(R.id.time_text, 1);
        sViewsWithIds.put(R.id.table_view, 2);
        sViewsWithIds.put(R.id.note_text, 3);
    }
    // views
    public final android.widget.LinearLayout tableContainer;

    public long mDirtyFlags = -1L;

    public TableBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TableBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is note text, table, time text, so the indices are 3, 2 and then 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (jp.or.evnedor.news.views.custom.MultiLineTableView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.tableContainer = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since the children are located by id.
        this.tableContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the full-refresh bit for this class. It keeps hasPendingBindings true until
            // the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
