/*
 * Binds a layout containing a toolbar, a back-button text, a divider and a CustomWebView to a
 * LicenseFragment.Callback2. The full-refresh pass installs one click listener on rootLayout.
 * Clicks reach _internalCallbackOnClick, which calls onBackClick on the view model current at that
 * moment. setViewModel only stores the callback and sets bit 0x1, so it does not redo the
 * listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import jp.or.evnedor.news.R;
import news.ui.LicenseFragment;

public class ToolbarWebBinding extends WebViewBinding5 implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id. Slot 1, rootLayout, is the only non-root view located by
        // its layout tag.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.license_text, 5);
        sViewsWithIds.put(R.id.button_root, 6);
    }
    // views
    public final android.view.View.OnClickListener mClickListener;
    /**
     * The outer layout root at bindings[0], which is separate from the rootLayout at bindings[1]
     * held by the superclass.
     */
    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public ToolbarWebBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the tagged rootLayout, and the five views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ToolbarWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order maps to array indices 1, 6, 3, 5, 4 and 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (jp.or.evnedor.news.views.custom.CustomWebView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // rootLayout has its tag cleared because it is found by tag and also receives the click
        // listener.
        this.rootLayout.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new OnClickListener(this, 1);
        // Runs after mClickListener is assigned, so the first pass installs a listener that is not
        // null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit installs the listener. A new view model is picked up when the
        // click happens, not at bind time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 passes the only test in executeBindings.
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
    public void setViewModel(LicenseFragment.Callback2 viewModel) {
        // Not registered with updateRegistration, so the callback is not observed and only this
        // setter marks it changed.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 12, with an unchecked cast to LicenseFragment.Callback2.
        if (12 == variableId) {
            setViewModel((LicenseFragment.Callback2) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        LicenseFragment.Callback2 viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click before any view model is set, or after it is set to null, is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
