/*
 * Shows one evacuation entry from an EvacuationViewModel. executeBindings copies the area, family,
 * person, source and individual-reason strings into five text views. It also shows or hides a
 * nested LinearLayout depending on hasIndividualReason. setHandler, reached directly or through
 * setVariable with id 33, stores the model, sets bit 0 and requests a rebind. invalidateAll sets
 * bit 1 instead. Both bits fall under mask 3, so either one causes a full refresh.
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
import app.viewmodel.DisasterEvacuationViewModel.EvacuationViewModel;

public class InfoItemBinding extends TextInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There is no id table. All seven slots come from mapBindings with null includes and ids.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;

    public final LinearLayout mboundView4;

    // bit 0: handler changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public InfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 3, 5 and 6 are the text views passed to the parent. Slot 4 is a LinearLayout
        // kept here as mboundView4, and slot 0 is the root.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6]);
        this.areaText.setTag(null);
        this.familyText.setTag(null);
        this.individualReasonText.setTag(null);
        this.personText.setTag(null);
        this.sourceText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock. A setHandler call that races with this
        // pass then re-marks the flags for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The handler is read once into a local so every getter below runs on the same instance,
        // even if setHandler replaces the field mid-pass.
        EvacuationViewModel handler = this.handler;
        boolean hasIndividual = false;
        String source = null;
        String family = null;
        String person = null;
        String areaDescription = null;
        String individual = null;
        // Mask 3 matches both the handler change (1) and the full rebind (2). For example, after
        // only setHandler the flags are 1, and 1 & 3 = 1, so everything is recomputed.
        if ((dirtyFlags & 3) != 0) {
            // A null handler leaves all five strings null and hasIndividual false.
            if (handler != null) {
                hasIndividual = handler.hasIndividualReason();
                source = handler.getSource();
                family = handler.getFamily();
                person = handler.getPerson();
                areaDescription = handler.getIndividualReason();
                // The local individual holds getArea() and areaDescription holds
                // getIndividualReason(). The block below writes them to areaText and
                // individualReasonText respectively.
                individual = handler.getArea();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.areaText, individual);
            TextViewBindingAdapter.setText(this.familyText, family);
            TextViewBindingAdapter.setText(this.individualReasonText, areaDescription);
            TextViewBindingAdapter.setText(this.personText, person);
            TextViewBindingAdapter.setText(this.sourceText, source);
            // Passes false when the handler is null or reports no individual reason.
            BindingAdapters.setVisibleOrGone(this.mboundView4, hasIndividual);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1 alone rather than OR-ing. Bit 1 alone is still
            // enough to trigger the full refresh under mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 33 is the only variable accepted. Any other id returns false, telling the caller the
        // value was not consumed.
        if (33 == variableId) {
            setHandler((EvacuationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(EvacuationViewModel Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers of property 33 are notified and a rebind is scheduled. The views change only
        // when executeBindings runs later.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
}
