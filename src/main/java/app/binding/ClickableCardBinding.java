/*
 * Binds a card layout whose only data-driven behaviour is a click handler: the button in slot 1
 * gets a listener that forwards taps to the current WeatherItemListener. The view slots are found
 * through mapBindings with the id-to-slot table and passed to the ActionItemBinding base. The
 * constructor's invalidateAll then schedules a first pass that attaches the listener. Setting the
 * view model marks bit 0x1 and requests a rebind. Because the click callback reads the field at
 * tap time, a new model takes effect without attaching anything again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import weather.WeatherItemListener;

public class ClickableCardBinding extends ActionItemBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the bindings array. Slots 0 and 1 (container and button) are not
     * listed here, and the constructor clears their tags after mapping.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362909, 2);
        sViewsWithIds.put(2131362912, 3);
        sViewsWithIds.put(2131362653, 4);
        sViewsWithIds.put(2131361937, 5);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback4;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ClickableCardBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ClickableCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[5]
            , (Space) bindings[4]
            , (ImageView) bindings[2]
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The listener carries source id 1 and calls back into _internalCallbackOnClick; it is
        // created once and reused on every pass.
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running on another thread
        // during binding sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, attaches the listener. setViewModel sets 0x1, and
        // 0x1 & 0x2 is 0, so a model change alone skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback4);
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 12 is the view model; any other id is reported as not handled by returning
        // false.
        if (12 == variableId) {
            setViewModel((WeatherItemListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int BR) {
        return false;
    }

    @Override
    public void setViewModel(WeatherItemListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id 12 that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        WeatherItemListener viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTyphoonClick();
        }
    }

}
