/*
 * Binds a button panel to a DisasterViewCallback. The constructor finds the views through
 * mapBindings, makes a click listener with source id 1, and calls invalidateAll, which sets bit
 * 0x2 and schedules a rebind. executeBindings takes and clears the dirty flags under the lock, and
 * when 0x2 is set it attaches that listener to the button. A click goes through
 * _internalCallbackOnClick to the callback's onDataChanged. The callback field is read when the
 * click happens, so a model set after binding is still the one notified.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.disaster.ui.DisasterViewCallback;

public class ButtonBarBinding extends ButtonPanelBaseBinding implements OnClickListener.Listener  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are the tagged container
     * and button, so five slots are allocated in all.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362310, 2);
        viewsWithIds.put(2131362077, 3);
        viewsWithIds.put(2131362080, 4);
    }
    public final View.OnClickListener clickListener;

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (Guideline) bindings[2]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings has a listener to attach;
        // the source id is passed back to _internalCallbackOnClick.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setModel(DisasterViewCallback Model) {
        this.callback = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is accepted and routed to setModel; any other id returns false so
        // the caller knows it was not handled.
        if (12 == variableId) {
            setModel((DisasterViewCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first bind or
        // after a full invalidation, not when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DisasterViewCallback model = this.callback;
        // With no callback set, the click does nothing.
        if (model != null) {
            model.onDataChanged();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
