/*
 * Shows a DisasterJAlertItemViewModel's datetime and information strings in two TextViews of a
 * header whose root is a ConstraintLayout. Two things mark work as pending: calling setModel, and
 * change notices that arrive from the model. Each sets a bit in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings then takes a snapshot of the flags and clears them. It
 * reads only the getters whose bits are set and pushes those values into the views. Bit 1 stands
 * for the model reference, bits 2 and 4 for property ids 9 and 17, and bit 8 for a full
 * invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.DisasterJAlertItemViewModel;
import jp.or.evnedor.news.R;

public class ArticleHeaderBinding extends FourTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the topView and bottomView ids to slots 3 and 4 of the bindings array, so mapBindings
     * can place them even though they carry no binding tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewIds.put(R.id.topView, 3);
        sViewIds.put(R.id.bottomView, 4);
    }

    public ArticleHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root and 1 to 4 are the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }

    public ArticleHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field slot (id 0) is reserved so that setModel can observe the model through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        firstText.setTag(null);
        secondText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 8 and requests a rebind, so both texts are filled on the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any pending bits. Bit 8 falls inside both
            // 0xb and 0xd, so both texts refresh.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 33 is the id this binding accepts for the model. Any other id returns false, which tells
        // the caller that the variable was not handled here.
        if (33 == variableId) {
            setModel((DisasterJAlertItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DisasterJAlertItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 (a whole-object change) sets bit 1 and refreshes both texts. Id 9 sets bit 2,
     * which refreshes only the datetime. Id 17 sets bit 4, which refreshes only the information.
     * Any other id returns false and causes no rebind.
     */
    public final boolean onChangeViewModel(DisasterJAlertItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable DisasterJAlertItemViewModel Model) {
        // Moves the slot 0 listener from the old model to the new one, so later changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelInformation = null;
        String viewModelDatetime = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DisasterJAlertItemViewModel ViewModel = model;
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after only property 17 changes, the flags are 4. Then 4 & 0xd = 4, so the
            // information is read, while 4 & 0xb = 0 leaves the datetime untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                // With a null model both strings stay null and the views are given null text.
                if (ViewModel != null) {
                    viewModelInformation = ViewModel.getInformation();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (ViewModel != null) {
                    viewModelDatetime = ViewModel.getDatetime();
                }
            }
        }
        // 0xb is 8|2|1: a full invalidate, a new model or property 9.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.firstText, viewModelDatetime);
        }
        // 0xd is 8|4|1: a full invalidate, a new model or property 17.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelInformation);
        }
    }
}
