/*
 * A concrete TableBinding for a linear layout with a title text and a SingleColumnTableView, with
 * no variables or expressions. The constructor maps three slots, gives the table and the title to
 * the parent and keeps the root as container. The one dirty flag is cleared on the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.SingleColumnTableView;

public class SingleColumnTableBinding extends TableBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * textTitle goes to slot 1 and table to slot 2; the root is slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout container;

    public SingleColumnTableBinding(DataBindingComponent binding, View linearLayout) {
        // Uses three slots: the root plus the two ids in sViewsWithIds.
        this(binding, linearLayout, mapBindings(binding, linearLayout, 3,
                sIncludes, sViewsWithIds));
    }
    public SingleColumnTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the table first and then the title, in the order TableBinding's constructor takes
        // them.
        super(bindingComponent, root, 0, (SingleColumnTableView) bindings[2], (TextView) bindings[1]);
        // The root LinearLayout from slot 0 is cast here, so a root of another type throws.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the flags are only reset so that hasPendingBindings turns
        // false.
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
        // No variable id is accepted.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    static {
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.table, 2);
    }

}
