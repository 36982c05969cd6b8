/*
 * Holds references to the main screen's views: app bar, coordinator, toolbar, navigation, balloon,
 * news flash, banners and frames. mapBindings locates them in a thirteen-slot array. Slots 1 to 12
 * go to the parent constructor, and the root FrameLayout in slot 0 is kept here. No variables or
 * observed fields are bound, so executeBindings only clears the dirty flag and setVariable refuses
 * every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.BalloonView;
import jp.or.evnedor.news.views.custom.BannerView;
import jp.or.evnedor.news.views.custom.CustomAppBarLayout;
import jp.or.evnedor.news.views.custom.CustomCoordinatorLayout;
import jp.or.evnedor.news.views.custom.DisasterBarView;
import jp.or.evnedor.news.views.custom.GlobalNavigationView;
import jp.or.evnedor.news.views.custom.NewsFlashView;

public class MainActivityBinding extends MainScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Twelve id entries fill slots 1 to 12. Slot 0 has no entry and holds the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootFrame;

    /**
     * -1 means every bit is set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362576, 1);
        sViewsWithIds.put(2131361912, 2);
        sViewsWithIds.put(2131361913, 3);
        sViewsWithIds.put(2131362815, 4);
        sViewsWithIds.put(2131362082, 5);
        sViewsWithIds.put(2131362481, 6);
        sViewsWithIds.put(2131362008, 7);
        sViewsWithIds.put(2131362299, 8);
        sViewsWithIds.put(2131362348, 9);
        sViewsWithIds.put(2131362494, 10);
        sViewsWithIds.put(2131362495, 11);
        sViewsWithIds.put(2131362937, 12);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 13 must be one more than the highest slot index, 12, used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parent's parameter order, and slot numbers do not follow it.
        // For example, slot 2 is the CustomAppBarLayout passed first, while slot 1, the
        // coordinator, comes tenth.
        super(bindingComponent, root, 0, (CustomAppBarLayout) bindings[2], (LinearLayout) bindings[3], (FrameLayout) bindings[7], (DisasterBarView) bindings[5], (GlobalNavigationView) bindings[8], (BalloonView) bindings[9],
                (NewsFlashView) bindings[6], (BannerView) bindings[10], (BannerView) bindings[11],
                (CustomCoordinatorLayout) bindings[1], (Toolbar) bindings[4], (FrameLayout) bindings[12]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. With nothing bound, that pass only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Scheduling a rebind still matters here: the pass that follows clears the flag so
        // hasPendingBindings turns false.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable fields are registered
        // and there is nothing to react to.
        return false;
    }
}
