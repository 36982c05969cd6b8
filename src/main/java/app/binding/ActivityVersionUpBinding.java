/*
 * Binds a layout of a root LinearLayout and one Button, and turns clicks on that button into calls
 * to a VersionUpActivity.UrlCallback. The constructor maps two view slots, creates one
 * OnClickListener with id 1 and calls invalidateAll, so the first executeBindings attaches that
 * listener to the button. setHandler, reached directly or through setVariable with id 12, stores
 * the callback in mHandler. Each click runs _internalCallbackOnClick and then onClick1, which
 * reads mHandler at that moment. All methods share mDirtyFlags and touch it only under the lock on
 * this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.activities.VersionUpActivity;
import app.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class ActivityVersionUpBinding extends VersionUpBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;

    public ActivityVersionUpBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the button; no included layouts or id
        // table are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityVersionUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // The field initializer has already set mDirtyFlags to -1 before this line; invalidateAll
        // replaces that with 0x2 and schedules the pass that wires the click listener.
        invalidateAll();
    }
    // bit 0x1: handler changed, bit 0x2: full rebind pending
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a bit set by a setter during the
        // view updates below survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind touches the view; a handler change (0x1) needs no view work, because
        // onClick1 reads mHandler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setHandler((VersionUpActivity.UrlCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private final void onClick1(View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        VersionUpActivity.UrlCallback handler = this.mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler makes the click do nothing.
        if (handlerJavaLangObjectNull) {
            handler.run();
        }
    }
    @Override
    public void setHandler(VersionUpActivity.UrlCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _id, View _view) {
        onClick1(_view);
    }
}
