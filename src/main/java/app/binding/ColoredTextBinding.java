/*
 * Binds a WeekdayInfo model to three text views inside a ConstraintLayout. Two of the views get
 * the model's day and weekday name, and all three get the model's color. setModel and
 * invalidateAll each set a bit in dirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits and pushes the values to the views. The model is never registered as
 * observable, so a change inside it reaches the views only after another setModel or
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.WeekdayInfo;

public class ColoredTextBinding extends ThreeTextModelBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public final ConstraintLayout rootLayout;
    /**
     * With no id map, mapBindings fills all four slots from the views' binding tags; slot 0 is the
     * root ConstraintLayout.
     */
    public ColoredTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ColoredTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // The binding tags were only needed to find the views, so they are cleared once the views
        // are held in fields.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full refresh; the constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setModel that arrives during binding
        // sets a fresh bit and gets its own rebind, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textColor = 0;
        String firstMessage = null;
        String secondMessage = null;

        WeekdayInfo model = this.mModel;
        // Either bit, alone or together (0x1, 0x2 or 0x3), refreshes every view; with a null model
        // both texts become null and the color is 0, which is fully transparent.
        long modeValues = dirtyFlags & 0x3;
        if (modeValues != 0) {
            if (model != null) {
                textColor = model.getColor(this.getRoot().getContext());
                firstMessage = model.getDay();
                secondMessage = model.getWeekdayName();
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.firstText, firstMessage);
            this.firstText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.secondText, secondMessage);
            this.secondText.setTextColor(textColor);
            // The third view only takes the color; its text is never written here.
            this.thirdText.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    @Override
    public void setModel(WeekdayInfo model) {
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // property id of the bound variable
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 33 is the only variable; any other id returns false so the caller knows it was not
        // handled.
        if (33 == variableId) {
            setModel((WeekdayInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
