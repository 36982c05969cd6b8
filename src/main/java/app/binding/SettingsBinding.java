/*
 * Abstract binding for a push settings screen: a title, thirteen LinearLayout rows and twelve
 * SwitchCompat toggles, plus a tap handler of type PushSettingsFragment.OnTapListener. The
 * constructor only stores the views. The handler reaches the binding through setHandler, which a
 * concrete subclass implements. Rows and toggles are separate fields, and nothing here ties a
 * toggle to a row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.screens.PushSettingsFragment;

public abstract class SettingsBinding extends ViewDataBinding {
    public final LinearLayout settingRow1;
    public final LinearLayout settingRow2;
    public final LinearLayout settingRow3;
    public final LinearLayout settingRow4;
    public final LinearLayout settingRow5;
    public final LinearLayout settingRow6;
    public final LinearLayout settingRow7;
    public final LinearLayout settingRow8;
    public final LinearLayout settingRow9;
    public final LinearLayout settingRow10;
    public final LinearLayout settingRow11;
    public final LinearLayout settingRow12;
    public final LinearLayout settingRow13;
    public final TextView settingsTitle;
    public final SwitchCompat toggle1;
    public final SwitchCompat toggle2;
    public final SwitchCompat toggle3;
    public final SwitchCompat toggle4;
    public final SwitchCompat toggle5;
    public final SwitchCompat toggle6;
    public final SwitchCompat toggle7;
    public final SwitchCompat toggle8;
    public final SwitchCompat toggle9;
    public final SwitchCompat toggle10;
    public final SwitchCompat toggle11;
    public final SwitchCompat toggle12;
    /**
     * Nothing in this class assigns the field, so it stays null until a subclass sets it.
     */
    public PushSettingsFragment.OnTapListener handler;

    /**
     * Declared abstract, so each concrete subclass decides how the handler reaches the field and
     * the views.
     */
    public abstract void setHandler(PushSettingsFragment.OnTapListener handler);

    /**
     * The int is ViewDataBinding's local field count. The arguments are not grouped by kind:
     * settingRow1 to settingRow10 come first, then settingsTitle, settingRow11, toggle1 to
     * toggle12, and last settingRow12 and settingRow13. Every row shares one type, so swapping two
     * row arguments still compiles but stores the wrong views, and callers must keep this exact
     * order.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout settingRow1, LinearLayout settingRow2, LinearLayout settingRow3,
                           LinearLayout settingRow4, LinearLayout settingRow5, LinearLayout settingRow6, LinearLayout settingRow7, LinearLayout settingRow8,
                           LinearLayout settingRow9, LinearLayout settingRow10, TextView settingsTitle, LinearLayout settingRow11, SwitchCompat toggle1,
                           SwitchCompat toggle2, SwitchCompat toggle3, SwitchCompat toggle4, SwitchCompat toggle5, SwitchCompat toggle6, SwitchCompat toggle7,
                           SwitchCompat toggle8, SwitchCompat toggle9, SwitchCompat toggle10, SwitchCompat toggle11, SwitchCompat toggle12,
                           LinearLayout settingRow12, LinearLayout settingRow13) {

        super(_bindingComponent, _root, _localFieldCount);
        this.settingRow1 = settingRow1;
        this.settingRow2 = settingRow2;
        this.settingRow3 = settingRow3;
        this.settingRow4 = settingRow4;
        this.settingRow5 = settingRow5;
        this.settingRow6 = settingRow6;
        this.settingRow7 = settingRow7;
        this.settingRow8 = settingRow8;
        this.settingRow9 = settingRow9;
        this.settingRow10 = settingRow10;
        this.settingsTitle = settingsTitle;
        this.settingRow11 = settingRow11;
        this.toggle1 = toggle1;
        this.toggle2 = toggle2;
        this.toggle3 = toggle3;
        this.toggle4 = toggle4;
        this.toggle5 = toggle5;
        this.toggle6 = toggle6;
        this.toggle7 = toggle7;
        this.toggle8 = toggle8;
        this.toggle9 = toggle9;
        this.toggle10 = toggle10;
        this.toggle11 = toggle11;
        this.toggle12 = toggle12;
        this.settingRow12 = settingRow12;
        this.settingRow13 = settingRow13;
    }
}
