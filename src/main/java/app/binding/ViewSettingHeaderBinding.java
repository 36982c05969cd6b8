/*
 * Binds a settings header: it shows or hides headerView from the visible variable and puts the
 * title variable into titleView. The constructor maps three slots and calls invalidateAll, which
 * sets the full-rebind bit 0x4. setVisible and setTitle, reached directly or through setVariable
 * with ids 10 and 14, store the value, set their own bit and schedule a rebind. executeBindings
 * then copies and clears the flags and updates only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;

@SuppressWarnings("unchecked")
public class ViewSettingHeaderBinding extends SettingHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout rootLayout;

    public ViewSettingHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the header view, 2 the title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewSettingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        this.headerView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // bit 0x1: visible changed, bit 0x2: title changed, bit 0x4: full rebind pending
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = false;
        java.lang.String title = null;
        visible = this.visible;
        title = this.title;
        // 0x5 means visible changed or a full rebind, and 0x6 means title changed or a full
        // rebind. Example: after only setTitle the flags are 0x2, so 0x2 & 0x5 is 0 and visibility
        // is left alone, while 0x2 & 0x6 is nonzero and the text is set.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleOrGone(this.headerView, visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            // The Object is unboxed to boolean, so a null value here throws NullPointerException.
            setVisible((boolean) variable);
            return true;
        }
        if (14 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setVisible(boolean Visible) {
        // The value is stored before the flag is set, so the pass this schedules reads the new
        // value.
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
