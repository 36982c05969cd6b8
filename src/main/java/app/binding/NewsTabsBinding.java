/*
 * Concrete binding for a tabbed pager layout that declares no binding variables or expressions.
 * The constructor maps the inflated tree into an array by view id, hands the views to the
 * superclass and then marks the binding dirty. executeBindings only clears that dirty flag, so
 * hasPendingBindings is true from construction or invalidateAll until the next binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.astuetz.PagerSlidingTabStrip;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomViewPager;

public class NewsTabsBinding extends PagerLayoutBinding {
    public static final IncludedLayouts INCLUDES = null;
    /**
     * Gives the four id-carrying views slots 1 to 4 of the five-element array that mapBindings
     * returns; slot 0 becomes container2 and needs no entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout container2;

    static {
        VIEW_IDS.put(R.id.refreshLayout, 1);
        VIEW_IDS.put(R.id.newsTabs, 2);
        VIEW_IDS.put(R.id.newsViewPager, 3);
        VIEW_IDS.put(R.id.container, 4);
    }

    public NewsTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public NewsTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (CustomSwipeToRefresh) bindings[1], (PagerSlidingTabStrip) bindings[2], (CustomViewPager) bindings[3]);
        // Starts with every bit set; invalidateAll then replaces the value with 1.
        this.dirtyFlags = -1;
        this.container2 = (FrameLayout) bindings[0];
        this.container2.setTag(null);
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
        // There are no expressions to evaluate, so a binding pass only clears the flag under the
        // lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
