/*
 * Binds a layout made of a title, two buttons, a group and a secondary text to a
 * DisasterTyphoonViewModel. Pending work is tracked as bits in mDirtyFlags. Setters and change
 * callbacks OR bits into the mask under this object's lock and then request a rebind.
 * executeBindings takes the mask and clears it in one locked step, then updates only the views
 * whose bits are set. The view model is registered as observed local field 0, so its property
 * changes reach onChangeData through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import app.viewmodel.DisasterTyphoonViewModel;
import jp.or.evnedor.news.R;

public class ButtonGroupBinding2 extends ButtonGroupBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array.
     * Slots 0 to 3 hold the root and the views located by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.button_layout, 6);
        sViewsWithIds.put(R.id.spinner, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    public ButtonGroupBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root, 1 to 3 are the tagged bound views, and 4 to 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ButtonGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed object, the view model at local
        // field 0. The arguments follow the superclass constructor's parameter order, not the
        // array's index order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views that carry bindings, plus the root, have their tags cleared once mapping has
        // located them.
        this.rootLayout.setTag(null);
        this.secondButton.setTag(null);
        this.group.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the views are filled even if
        // no view model is ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisasterTyphoonViewModel data = this.viewModel;
        boolean groupVisible = false;
        java.lang.String dataUpdatedTimeTextViewModelDisasterDataUpdatedTimeTextStringNull = null;

        // 0x7 matches any of the three bits, so any change reloads the updated-time text. For
        // example, a field-32 change sets only 0x2: the text is recomputed, but 0x2 & 0x5 is 0, so
        // group visibility is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (data != null) {
                dataUpdatedTimeTextViewModelDisasterDataUpdatedTimeTextStringNull = data.getUpdatedTimeText();
            }
            // Runs only for a new view model (0x1) or a full refresh (0x4). With a null view
            // model, groupVisible stays false and is then inverted to true.
            if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    groupVisible = data.hasItems();
                }
                // the group is shown only while there are no items
                groupVisible = !groupVisible;
            }
        }
        // Only the full-refresh bit marks the second button selected. Replacing the view model
        // does not repeat this.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setButtonSelected(this.secondButton, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same 0x5 test as the computation above, so groupVisible is only applied
            // when it was actually computed.
            BindingAdapters.setVisibleOrGone(this.group, groupVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model leaves the text null, which clears the view.
            TextViewBindingAdapter.setText(this.secondaryText, dataUpdatedTimeTextViewModelDisasterDataUpdatedTimeTextStringNull);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. This is enough because 0x4 passes all three tests (0x7, 0x5
            // and 0x4), so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is pending, that is, until executeBindings has consumed
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DisasterTyphoonViewModel viewModel) {
        // Moves observation at local field 0 to the new object, so property changes from the
        // previous view model no longer reach onChangeData.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 33 changed, before a rebind is
        // scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 33 is accepted. Any other id returns false so the caller can tell it
        // was not handled.
        if (33 == variableId) {
            setViewModel((DisasterTyphoonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the view model, is the only observed field. Other ids fall through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((DisasterTyphoonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, so bit 0x1 re-reads both the text and the
     * visibility. Field 32 sets 0x2, which refreshes only the updated-time text. Any other field
     * returns false and marks nothing.
     */
    public final boolean onChangeData(DisasterTyphoonViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel, field 32
        flag 2 (0x4L): null
    flag mapping end*/
}
