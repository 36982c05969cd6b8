/*
 * Binds a button panel layout to a DisasterViewCallback, so that a click on the button calls the
 * callback's onScrollTop. The constructor maps six views from the root and creates one click
 * listener. It then calls invalidateAll, which sets bit 0x2 and requests a rebind, and
 * executeBindings attaches the listener once that bit is seen. setModel only stores the callback
 * and sets bit 0x1, because the click handler reads the field when the click happens. Each
 * read-and-reset of dirtyFlags is done under synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.disaster.ui.DisasterViewCallback;

public class ButtonPanelBinding2 extends HeatstrokeItem implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots 2 to 5 of the bindings array. Slots 0 and 1 are not listed: they
        // are the container and the button, whose tags the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362310, 2);
        viewsWithIds.put(2131362072, 3);
        viewsWithIds.put(2131362074, 4);
        viewsWithIds.put(2131362073, 5);
    }
    /**
     * Starts with all bits set, so a binding is pending even before invalidateAll narrows the
     * flags to 0x2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final View.OnClickListener clickListener;

    public ButtonPanelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an Object array of six slots, indexed as in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public ButtonPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The casts follow the superclass
        // parameter order, so each cast must match the type at that position.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Guideline) bindings[2]
            );
        // Clears the binding tags that let mapBindings find the button and the container.
        this.button.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 0x2 alone drives the listener setup, and
            // executeBindings does nothing for bit 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the id that setModel announces. Any other id returns false to say it is not
        // handled here.
        if (12 == variableId) {
            setModel((DisasterViewCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setModel that arrives during the view
        // update then sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // Only the full-rebind bit attaches the listener. A new model (bit 0x1) needs no view
        // change, because the click reads callback at click time.
        if ((dirtyFlags & 0x2L) != 0) {

                this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setModel(@Nullable DisasterViewCallback Model) {
        // Stored before the flags and the rebind request, so any later pass or click sees the new
        // callback.
        this.callback = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 12 matches the id that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call use the same
        // reference. sourceId is not consulted, since this class creates only one listener.
        DisasterViewCallback model = this.callback;
        // model != null
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onScrollTop();
        }
    }
}
