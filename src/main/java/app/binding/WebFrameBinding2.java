/*
 * Concrete binding for a FrameLayout root containing a CustomWebView, which is found by id and
 * passed to WebBinding. It has no variables or observed fields. Its single dirty bit, 0x1, marks
 * the initial pass, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class WebFrameBinding2 extends WebBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The web view takes slot 1 by id, and slot 0 stays the root.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    // views
    public final android.widget.FrameLayout frameLayout;

    public long mDirtyFlags = -1L;

    public WebFrameBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root FrameLayout and the web view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public WebFrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (jp.or.evnedor.news.views.custom.CustomWebView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root is located by tag, so only its tag is cleared.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 keeps hasPendingBindings true until the first executeBindings.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
