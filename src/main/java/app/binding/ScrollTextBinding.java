/*
 * A concrete FourTextBinding2 for a ScrollView root holding four text views, with no variables or
 * expressions. The constructor maps five slots and routes four of them into the parent's body,
 * date, subtitle and title fields. It keeps the root as scrollView, and executeBindings only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollTextBinding extends FourTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids map to slots 1 to 4; slot 0 is the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;

    public ScrollTextBinding(DataBindingComponent binding, View linearLayout) {
        // Uses five slots: the root plus the four ids in sViewsWithIds.
        this(binding, linearLayout, mapBindings(binding, linearLayout, 5,
                sIncludes, sViewsWithIds));
    }
    public ScrollTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes bodyView, 1 dateView, 2 subtitleView and 3 titleView, so the id put at
        // slot 4 in the static block is the body text.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // The root is cast to ScrollView, so a root of another type throws here.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);

        // Raises flag 1 and schedules the one rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No local fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    static {
        sViewsWithIds.put(2131362622, 1);
        sViewsWithIds.put(2131362623, 2);
        sViewsWithIds.put(2131362624, 3);
        sViewsWithIds.put(2131362621, 4);
    }

}
