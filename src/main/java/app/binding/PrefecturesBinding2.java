/*
 * Wraps a scrolling layout with no bound variables. It maps the NestedScrollView root and four
 * id'd children (an image, a PrefecturesView, a text and a button) into PrefecturesBinding. Its
 * binding lifecycle is bookkeeping only. invalidateAll marks bit 1 and requests a pass,
 * executeBindings clears the flag without touching any view, and hasPendingBindings reports
 * whether that pass is still owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.PrefecturesView;

public class PrefecturesBinding2 extends PrefecturesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for slots 1 to 4. The root scroll container at slot 0 is not listed,
        // and the constructor clears its tag after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361971, 1);
        sViewsWithIds.put(2131362517, 2);
        sViewsWithIds.put(2131361969, 3);
        sViewsWithIds.put(2131361970, 4);
    }

    public long mDirtyFlags = -1L;

    public PrefecturesBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PrefecturesBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (PrefecturesView) bindings[4]
            , (TextView) bindings[1]
            , (NestedScrollView) bindings[0]
            , (Button) bindings[2]
        );
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; clearing the flags is the only effect.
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
