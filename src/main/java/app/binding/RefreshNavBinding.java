/*
 * Wires three buttons to an EarthquakeActionListener through one shared callback. The constructor
 * creates three OnClickListener instances with ids 1, 2 and 3. executeBindings attaches them once
 * invalidateAll has set bit 2. A click calls _internalCallbackOnClick with that id, which reads
 * the current item and calls onNormalSelected, onAlertSelected or onWarningSelected. setItem, or
 * setVariable with id 12, only stores the listener and sets bit 1, which executeBindings ignores.
 * The buttons therefore keep their listeners, and the new item is used from the next click onward.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.disaster.ui.EarthquakeDetailFragment.EarthquakeActionListener;
import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.MultiLineTableView;

public class RefreshNavBinding extends RefreshTableBinding implements OnClickListener.Listener  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public final View.OnClickListener onWarningClickListener;
    public final View.OnClickListener onPrimaryClickListener;
    public final View.OnClickListener onSecondaryClickListener;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362696, 4);
        sViewsWithIds.put(2131362464, 5);
        sViewsWithIds.put(2131362158, 6);
        sViewsWithIds.put(2131362152, 7);
        sViewsWithIds.put(2131362151, 8);
        sViewsWithIds.put(2131362154, 9);
        sViewsWithIds.put(2131362157, 10);
        sViewsWithIds.put(2131362155, 11);
    }

    public RefreshNavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public RefreshNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 are the three buttons; slots 4 to 11 are passed to RefreshTableBinding
        // and are not bound here.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[8], (LinearLayout) bindings[7], (Button) bindings[3], (ImageView) bindings[9], (MultiLineTableView) bindings[11], (Button) bindings[2], (View) bindings[10], (TextView) bindings[6], (NestedScrollView) bindings[5], (CustomSwipeToRefresh) bindings[4]);
        this.mDirtyFlags = -1L;
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Ids 1 to 3 select the branch in _internalCallbackOnClick. They are created before
        // invalidateAll schedules the pass that attaches them.
        this.onWarningClickListener = new OnClickListener(this, 3);
        this.onPrimaryClickListener = new OnClickListener(this, 1);
        this.onSecondaryClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // button1 gets id 1 (onNormalSelected), button2 gets id 3 (onWarningSelected) and button3
        // gets id 2 (onAlertSelected); changing a pairing here changes which listener method a
        // button reaches.
        if ((dirtyFlags & 2L) != 0L) {
            this.button1.setOnClickListener(this.onPrimaryClickListener);
            this.button2.setOnClickListener(this.onWarningClickListener);
            this.button3.setOnClickListener(this.onSecondaryClickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setItem((EarthquakeActionListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(EarthquakeActionListener item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int flag, View clickView) {
        // flag is the callback id given to each listener in the constructor
        switch(flag) {
            case 1:
                // Each case reads item into a local at click time; a null item turns the click
                // into a no-op.
                EarthquakeActionListener item1 = this.item;
                if ((item1 != null)) {
                    item1.onNormalSelected();
                }
                break;
            case 2:
                EarthquakeActionListener item2 = this.item;
                if ((item2 != null)) {
                    item2.onAlertSelected();
                }
                break;
            // Last case, so it needs no break for now; one is required if another case is added
            // below it.
            case 3:
                EarthquakeActionListener item3 = this.item;
                boolean itemNull3 = item3 != null;
                if (itemNull3) {
                    item3.onWarningSelected();
                }
        }
    }
}
