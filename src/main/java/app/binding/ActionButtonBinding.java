/*
 * Binds a layout with a button so that a click on the button calls onRefreshStart on a
 * DisasterViewCallback. The constructor maps the inflated views into a seven-slot array and hands
 * them to ButtonListBinding. It then calls invalidateAll, which sets bit 2 and schedules
 * executeBindings to attach clickListener to the button. setItem, or setVariable with id 12,
 * stores the callback and sets bit 1. The callback is read only when a click arrives, so replacing
 * it does not require the views to be rebound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.disaster.ui.DisasterViewCallback;

public class ActionButtonBinding extends ButtonListBinding implements OnClickListener.Listener  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each key the slot in the bindings array that mapBindings fills; here slots 2 to 6,
     * which are passed to the superclass but not bound by this class.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener;
    /**
     * Pending-work bits: 1 is set by setItem, 2 by invalidateAll; executeBindings reads and clears
     * them under the lock, and hasPendingBindings reports any nonzero value.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362107, 2);
        sViewsWithIds.put(2131362110, 3);
        sViewsWithIds.put(2131362106, 4);
        sViewsWithIds.put(2131362109, 5);
        sViewsWithIds.put(2131362108, 6);
    }

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[1], (LinearLayout)bindings[0], (TextView)bindings[4], (ImageView)bindings[2], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.layout.setTag(null);
        this.setRootTag(root);
        // Id 1 is handed back as the flag argument of _internalCallbackOnClick when the button is
        // clicked.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 2 attaches the listener; a bit-1 change from setItem leaves the views as they
        // are, because the click handler reads item at click time.
        if ((dirtyFlags & 2L) != 0L) {
            this.button.setOnClickListener(this.clickListener);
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
            setItem((DisasterViewCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(DisasterViewCallback item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int flag, View clickView) {
        // Copied to a local so the null check and the call see the same callback; with no callback
        // set, the click does nothing.
        DisasterViewCallback item = this.item;
        boolean detailItem = item != null;
        if (detailItem) {
            item.onRefreshStart();
        }

    }
}
