/*
 * Binds a LinearLayout holding three TextViews and forwards taps on the layout to the
 * PushSettingsFragment.OnTapListener held in tapListener. The constructor maps four slots with the
 * id table below, passes the views to TripleTextTapBinding, creates one OnClickListener with id 1
 * and calls invalidateAll. The next executeBindings then attaches that listener to the layout. A
 * tap goes through _internalCallbackOnClick to onClick1, which hands the tapped view to
 * tapListener when it is set. setVariable accepts no id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;
import app.generated.callback.OnClickListener;
import app.screens.PushSettingsFragment;

@SuppressWarnings("unchecked")
public class FragmentSelectThemeDialogBinding extends TripleTextTapBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get fixed slots: secondText 1, firstText 2, thirdText 3; slot 0 is the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondText, 1);
        sViewsWithIds.put(R.id.firstText, 2);
        sViewsWithIds.put(R.id.thirdText, 3);
    }
    // listeners
    public final View.OnClickListener clickListener;

    public FragmentSelectThemeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSelectThemeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the names, not the slot order: slot 2 (firstText) is passed before
        // slot 1 (secondText), then slot 3 (thirdText).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.layout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    // bit 0x2: full rebind pending
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener needs attaching only once per full rebind; tapListener is read on each tap,
        // so changing it needs no rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layout.setOnClickListener(clickListener);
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int _id, View _view) {
        onClick1(_view);
    }
    private final void onClick1(View callbackArg_0) {
        // localize variables for thread safety
        boolean tapListenerJavaLangObjectNull = false;
        PushSettingsFragment.OnTapListener tapListener = this.tapListener;

        tapListenerJavaLangObjectNull = (tapListener) != (null);
        // The view passed on is the tapped layout itself; a null tapListener makes the tap do
        // nothing.
        if (tapListenerJavaLangObjectNull) {
            tapListener.onTap(callbackArg_0);
        }
    }
}
