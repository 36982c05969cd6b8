/*
 * Binds a push settings screen: a scroll view with three section layouts, each holding an included
 * header binding, thirteen tappable rows, a set of switches and a text view. Thirteen
 * OnClickListener wrappers, each carrying an id from 1 to 13, all feed _internalCallbackOnClick,
 * which passes the tapped view to the current handler's onTap. executeBindings attaches the
 * listeners and sets header titles and visibility only on a full rebind (bit 1), then always runs
 * the three headers' pending bindings. setHandler sets bit 0, which executeBindings never tests,
 * because taps read the handler when they happen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.screens.PushSettingsFragment;

public class SettingsBinding2 extends SettingsBinding implements OnClickListener.Listener {

    /**
     * Describes the included header layouts. The section containers in slots 1, 6 and 14 each
     * include one header, placed in slots 17, 18 and 19 of the 33-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Thirteen id entries fill slots 20 to 32. The other slots below 33 are filled by mapBindings
     * without entries here.
     */
    public static final SparseIntArray sViewsWithIds;

    // bit 0: handler changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Slot 0, the scroll view that serves as the root of the layout.
     */
    public final ScrollView mboundView0;

    public final LinearLayout firstSectionLayout;

    /**
     * Header of the first section. It is invalidated, checked for pending work and executed
     * together with this binding.
     */
    public final SettingHeaderBinding mboundView1;

    public final LinearLayout thirdSectionLayout;

    public final SettingHeaderBinding mboundView14;

    public final LinearLayout secondSectionLayout;

    public final SettingHeaderBinding mboundView6;

    /**
     * Each callback passes its own id to _internalCallbackOnClick. Callback ids do not match row
     * numbers; for example, settingRow1 gets callback 13 and settingRow9 gets callback 1.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;

    static {
        // The size 33 matches the slot count given to mapBindings. Every include slot used here
        // (17 to 19) must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[]{"view_setting_header"}, new int[]{17}, new int[]{2131558671});
        sIncludes.setIncludes(6, new String[]{"view_setting_header"}, new int[]{18}, new int[]{2131558671});
        sIncludes.setIncludes(14, new String[]{"view_setting_header"}, new int[]{19}, new int[]{2131558671});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362705, 20);
        sViewsWithIds.put(2131362701, 21);
        sViewsWithIds.put(2131362702, 22);
        sViewsWithIds.put(2131362706, 23);
        sViewsWithIds.put(2131362710, 24);
        sViewsWithIds.put(2131362703, 25);
        sViewsWithIds.put(2131362700, 26);
        sViewsWithIds.put(2131362707, 27);
        sViewsWithIds.put(2131362698, 28);
        sViewsWithIds.put(2131362699, 29);
        sViewsWithIds.put(2131362704, 30);
        sViewsWithIds.put(2131362709, 31);
        sViewsWithIds.put(2131362505, 32);
    }

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // Both the includes and the id table are passed so headers and id-only views land in their
        // slots in one pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor, and the slot numbers jump: slot 16
        // comes first, slots 20 to 31 are the switches and slot 32 is the TextView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[16], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[9], (LinearLayout) bindings[3], (LinearLayout) bindings[4],

                (LinearLayout) bindings[8], (LinearLayout) bindings[13], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[32], (LinearLayout) bindings[10], (SwitchCompat) bindings[28],
                (SwitchCompat) bindings[29], (SwitchCompat) bindings[26], (SwitchCompat) bindings[21], (SwitchCompat) bindings[22], (SwitchCompat) bindings[25], (SwitchCompat) bindings[30],
                (SwitchCompat) bindings[20], (SwitchCompat) bindings[23], (SwitchCompat) bindings[27], (SwitchCompat) bindings[31], (SwitchCompat) bindings[24], (LinearLayout) bindings[15],
                (LinearLayout) bindings[7]);
        this.settingRow1.setTag(null);
        this.settingRow2.setTag(null);
        this.settingRow3.setTag(null);
        this.settingRow4.setTag(null);
        this.settingRow5.setTag(null);
        this.settingRow6.setTag(null);
        this.settingRow7.setTag(null);
        this.settingRow8.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.firstSectionLayout = (LinearLayout) bindings[1];
        this.firstSectionLayout.setTag(null);
        // setContainedBinding registers this binding as the header's container, so the header's
        // rebinds are driven from here.
        this.mboundView1 = (SettingHeaderBinding) bindings[17];
        setContainedBinding(this.mboundView1);
        this.thirdSectionLayout = (LinearLayout) bindings[14];
        this.thirdSectionLayout.setTag(null);
        this.mboundView14 = (SettingHeaderBinding) bindings[19];
        setContainedBinding(this.mboundView14);
        this.secondSectionLayout = (LinearLayout) bindings[6];
        this.secondSectionLayout.setTag(null);
        this.mboundView6 = (SettingHeaderBinding) bindings[18];
        setContainedBinding(this.mboundView6);
        this.settingRow9.setTag(null);
        this.settingRow10.setTag(null);
        this.settingRow11.setTag(null);
        this.settingRow12.setTag(null);
        this.settingRow13.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll schedules the first pass, which is where
        // they are attached to the rows.
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback12 = new OnClickListener(this, 12);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback10 = new OnClickListener(this, 10);
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback13 = new OnClickListener(this, 13);
        this.mCallback11 = new OnClickListener(this, 11);
        this.mCallback9 = new OnClickListener(this, 9);
        this.mCallback6 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setHandler that arrives during
            // the pass is kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll. A handler change alone skips this block; for
        // example, flags of 1 give 1 & 2 = 0.
        if ((dirtyFlags & 2) != 0) {
            this.settingRow1.setOnClickListener(this.mCallback13);
            this.settingRow2.setOnClickListener(this.mCallback9);
            this.settingRow3.setOnClickListener(this.mCallback10);
            this.settingRow4.setOnClickListener(this.mCallback7);
            this.settingRow5.setOnClickListener(this.mCallback2);
            this.settingRow6.setOnClickListener(this.mCallback3);
            this.settingRow7.setOnClickListener(this.mCallback6);
            this.settingRow8.setOnClickListener(this.mCallback11);
            // Keeps the first section's header hidden while the second and third are shown.
            this.mboundView1.setVisible(false);
            // Title strings are looked up from the root view's resources on each full rebind.
            this.mboundView1.setTitle(getRoot().getResources().getString(2131952078));
            this.mboundView14.setVisible(true);
            this.mboundView14.setTitle(getRoot().getResources().getString(2131952077));
            this.mboundView6.setVisible(true);
            this.mboundView6.setTitle(getRoot().getResources().getString(2131952076));
            this.settingRow9.setOnClickListener(this.mCallback1);
            this.settingRow10.setOnClickListener(this.mCallback4);
            this.settingRow11.setOnClickListener(this.mCallback8);
            this.settingRow12.setOnClickListener(this.mCallback12);
            this.settingRow13.setOnClickListener(this.mCallback5);
        }
        // Runs outside the flag check, so header changes made through the headers' own setters are
        // applied even when this binding has nothing dirty.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
        ViewDataBinding.executeBindingsOn(this.mboundView6);
        ViewDataBinding.executeBindingsOn(this.mboundView14);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released. Pending work in any one header makes the
        // whole screen pending, tested in the order first, second, third.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        } else if (this.mboundView6.hasPendingBindings()) {
            return true;
        } else if (this.mboundView14.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 1 and forwards invalidation to the three headers, so the
            // whole tree is rebuilt on the next pass.
            this.mDirtyFlags = 2;
        }
        this.mboundView1.invalidateAll();
        this.mboundView6.invalidateAll();
        this.mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 12 carries the tap handler. Other ids return false.
        if (12 == variableId) {
            setHandler((PushSettingsFragment.OnTapListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(PushSettingsFragment.OnTapListener Handler) {
        // The handler is only stored. Because executeBindings ignores bit 0, listeners that are
        // already attached pick up the new handler on their next tap.
        this.handler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every id from 1 to 13 does the same thing. It reads the handler once into a local and
        // calls onTap with the clicked view. A null handler makes the tap do nothing.
        switch (sourceId) {
            case 1:
                PushSettingsFragment.OnTapListener localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 2:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 3:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 4:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 5:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 6:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 7:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 8:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 9:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 10:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 11:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            case 12:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            // Id 13 is the callback attached to settingRow1.
            case 13:
                localHandler = this.handler;
                if ((localHandler != null ? 1 : 0) != 0) {
                    localHandler.onTap(callbackArg_0);
                    return;
                }
                return;
            // Ids outside 1 to 13 are ignored.
            default:
                return;
        }
    }
}
