/*
 * Binds a switch row that embeds a setting header layout, and sets the state of that header. The
 * constructor receives the header's own binding in slot 1 and registers it with
 * setContainedBinding, so the header's rebinds are driven from this binding. invalidateAll sets
 * bit 1 and also invalidates the header. executeBindings then passes false to the header's
 * setVisible, sets its title from a string resource, and runs the header's pending bindings in the
 * same pass. This binding has no variables: setVariable returns false for every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingSwitchBinding extends SwitchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout headerLayout;
    public final SettingHeaderBinding settingHeaderBinding;
    public long mDirtyFlags;

    static {
        // Four slots, matching the count this class gives to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // the setting header layout is included at binding index 1
        sIncludes.setIncludes(0, new String[]{"view_setting_header"}, new int[]{1}, new int[]{2131558671});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362825, 2);
        sViewsWithIds.put(2131362708, 3);
    }

    public SettingSwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SettingSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchCompat)bindings[3], (LinearLayout)bindings[2]);
        this.mDirtyFlags = -1L;
        this.settingHeaderBinding = (SettingHeaderBinding)bindings[1];
        this.setContainedBinding(this.settingHeaderBinding);
        this.headerLayout = (LinearLayout)bindings[0];
        this.headerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 1, so the header's values are written on the first pass and
        // after each later invalidateAll.
        if ((dirtyFlags & 1L) != 0L) {
            this.settingHeaderBinding.setVisible(false);
            this.settingHeaderBinding.setTitle(this.getRoot().getResources().getString(2131952108));
        }

        // Runs on every pass, even when this binding has no bits set, so pending work in the
        // header is flushed as well.
        ViewDataBinding.executeBindingsOn(this.settingHeaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when only the header has some, so a flush started from this binding
        // reaches the header.
        if (this.settingHeaderBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.settingHeaderBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
