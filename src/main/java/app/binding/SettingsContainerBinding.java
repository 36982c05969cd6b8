/*
 * Binds a LinearLayout root that includes one child layout, whose own binding becomes
 * settingHeader. The class has no variables and exists to keep the included binding in step.
 * invalidateAll also invalidates the child, and executeBindings runs the child's pass.
 * hasPendingBindings reports true while either side has work. The child is registered as
 * observable field 0, so a whole-object change in it marks bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsContainerBinding extends SettingHeaderContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized for the two binding slots. At root slot 0, the layout named
        // "view_setting_header" is included into slot 1 with the given layout resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"view_setting_header"}
            , new int[] {1}
            , new int[] {2131558671});
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout root;

    public long mDirtyFlags = -1L;

    public SettingsContainerBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SettingsContainerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 reserves the observable slot that the included binding occupies.
        super(bindingComponent, root, 1
            , (SettingHeaderBinding) bindings[1]
        );
        // Links the included binding to this one as its container before the root is mapped and
        // invalidated.
        this.setContainedBinding(this.settingHeader);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // This binding has nothing of its own to bind, so after clearing its flags it runs the
        // included binding's pass on every call.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(settingHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child's pending work counts too, so a parent with clean flags still reports pending
        // while the header needs a pass.
        if (this.settingHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets its own flag, then invalidates the child so both are rebound on the same
                // pass.
                mDirtyFlags = 0x2L;
        }
        this.settingHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int BR) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingHeader((SettingHeaderBinding) variable, BR);
        }
        return false;
    }

    /**
     * Only BR 0, all properties, marks bit 0x1 and returns true so the base schedules a rebind;
     * any other id is ignored.
     */
    public final boolean onChangeSettingHeader(SettingHeaderBinding SettingHeader, int BR) {
        if (BR == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
