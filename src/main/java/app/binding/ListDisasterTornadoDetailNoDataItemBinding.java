/*
 * Binds a no-data list row: a root LinearLayout and two TextViews located through the id table,
 * with nothing to set at bind time. The constructor maps three slots, passes the two TextViews to
 * TwoTextBinding6, keeps the root in rootLayout and calls invalidateAll, whose pass only clears
 * the dirty flag. setVariable and onFieldChange return false for every input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

@SuppressWarnings("unchecked")
public class ListDisasterTornadoDetailNoDataItemBinding extends TwoTextBinding6 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id table: the view with id rootLayout takes slot 1 and tornadoTitleTextView takes slot
        // 2; slot 0 is the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.tornadoTitleTextView, 2);
    }
    // views
    public final LinearLayout rootLayout;

    public ListDisasterTornadoDetailNoDataItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ListDisasterTornadoDetailNoDataItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tornadoTitleTextView) is passed first, then slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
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

}
