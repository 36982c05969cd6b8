/*
 * Concrete binding for an offices layout: a scroll view that holds a title, a button and an
 * OfficesView. It declares no variables or expressions, so its state is a single dirty bit that
 * the constructor and invalidateAll set and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.OfficesView;

public class OfficesBinding extends OfficesBinding4 {
    public static final IncludedLayouts INCLUDES = null;
    /**
     * Gives the three id-carrying views slots 1 to 3 of the four-element array from mapBindings;
     * slot 0 goes to the superclass as the NestedScrollView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.officesTitle, 1);
        VIEW_IDS.put(R.id.officesList, 2);
        VIEW_IDS.put(R.id.officesVote, 3);
    }

    public OfficesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public OfficesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NestedScrollView) bindings[0], (Button) bindings[2], (OfficesView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        // Clears the layout tag that mapBindings read from scrollView, and then tags the root with
        // this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // With a local field count of 0, no observable field is registered, so no change is ever
        // handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
