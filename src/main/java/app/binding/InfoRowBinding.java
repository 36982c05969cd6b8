/*
 * Wraps a layout with no bound variables, mapping the root LinearLayout and four id'd views into
 * TextPairBinding2. It keeps only the dirty-flag bookkeeping that ViewDataBinding requires.
 * Construction flags one pending pass through invalidateAll, and that pass only clears the flag.
 * setVariable and onFieldChange always return false because nothing is observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoRowBinding extends TextPairBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4, and slot 0 is the root. The constructor passes these slots to
        // the base in a different order: 4, 1, 2, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362135, 1);
        sViewsWithIds.put(2131362136, 2);
        sViewsWithIds.put(2131362137, 3);
        sViewsWithIds.put(2131362134, 4);
    }
    // views
    public final LinearLayout mboundView0;

    /**
     * -1 until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public InfoRowBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InfoRowBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so clearing the flags is the whole pass and makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int BR) {
        return false;
    }

}
