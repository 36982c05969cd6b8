/*
 * Abstract base holding the binding of an included setting header layout, set once in the
 * constructor so subclasses can forward binding work to it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingHeaderContainerBinding extends ViewDataBinding {

    // views
    public final SettingHeaderBinding settingHeader;

    public SettingHeaderContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SettingHeaderBinding settingHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingHeader = settingHeader;
    }

}
