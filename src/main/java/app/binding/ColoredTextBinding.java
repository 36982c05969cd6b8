package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WeekdayInfo;

/**
 * Binds one WeekdayInfo to three text views: the day, the weekday name and a shared text colour.
 * The layout has four bound views, the root at index 0.
 */
public class ColoredTextBinding extends ThreeTextModelBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public final ConstraintLayout rootLayout;
    public ColoredTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.V(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ColoredTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdText.setTag(null);
        // Must run after every view reference is set, because S() below flags the whole layout as
        // dirty.
        c0(root);
        S();
    }

    /**
     * Starts with every bit set, so the binding counts as dirty before S() narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    /**
     * Reads and clears the flags under the lock, then works only on that local copy. A flag set
     * during binding is kept for the next pass.
     */
    @Override
    public void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textColor = 0;
        String firstMessage = null;
        String secondMessage = null;

        WeekdayInfo model = this.model;
        long modeValues = dirtyFlags & 0x3;
        // Bit 0x1 means the model changed and bit 0x2 means the initial pass; either one forces a
        // full rebind.
        if (modeValues != 0) {
            // With a null model the texts are set to null and the colour to 0.
            if (model != null) {
                textColor = model.getColor(this.O().getContext());
                firstMessage = model.getDay();
                secondMessage = model.getWeekdayName();
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            r0.b_2.b(this.firstText, firstMessage);
            this.firstText.setTextColor(textColor);
            r0.b_2.b(this.secondText, secondMessage);

            this.thirdText.setTextColor(textColor);
        }
    }

    @Override
    public boolean Q() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void S() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.a0();
    }

    @Override
    public void setModel(WeekdayInfo model) {
        // The field is assigned before the flag is set, so the next pass reads the new model.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // property id of the bound variable
        this.A(33);
        super.a0();
    }

    @Override
    public boolean W(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
