/*
 * Binds a tab pager screen that has no variables. The constructor maps a swipe-to-refresh view, a
 * tab strip, a view pager and a frame into the base class fields, and keeps the root frame itself.
 * executeBindings only clears the dirty flags, so a rebind changes nothing. The views are set up
 * by whatever code holds the binding, not by this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.astuetz.PagerSlidingTabStrip;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomViewPager;

public class TabPagerBinding extends TabPagerBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 4 come from these ids, in the order the base constructor receives them; slot 0 is
     * the tagged root frame, so five slots are allocated.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362696, 1);
        viewsWithIds.put(2131362717, 2);
        viewsWithIds.put(2131362893, 3);
        viewsWithIds.put(2131362913, 4);
    }
    public final FrameLayout rootFrame;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomSwipeToRefresh) bindings[1]
            , (PagerSlidingTabStrip) bindings[2]
            , (CustomViewPager) bindings[3]
            , (FrameLayout) bindings[4]
            );
        // The root frame lives in slot 0 and is kept here because the base class takes only the
        // four mapped views.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, so it just marks a rebind as pending for
                // hasPendingBindings.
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
        // There are no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
