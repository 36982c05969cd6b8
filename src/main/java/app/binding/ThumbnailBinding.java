/*
 * Shows a SyuyoSpecialViewModel's title in a label and loads its icon into an ImageView inside a
 * ConstraintLayout root. A guideline is placed by id. setData and whole-object change notices set
 * bit 1, and invalidateAll sets bit 2. executeBindings handles both under mask 0x3 by reading four
 * values and updating the label and the image. Change notices for a single property are ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import app.viewmodel.SyuyoSpecialViewModel;
import jp.or.evnedor.news.R;

public class ThumbnailBinding extends GuidelineBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only the guideline needs an id mapping, to slot 3. The other views are found through
        // their binding tags.
        sViewIds.put(R.id.guideline, 3);
    }

    public ThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the icon at 1, the label at 2 and the guideline at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    public ThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The root (slot 0) is passed as the container itself, so no separate mboundView0 field is
        // kept. One local field slot is reserved for observing the data.
        super(bindingComponent, root, 1, (Guideline) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        label.setTag(null);
        container.setTag(null);
        iconImage.setTag(null);
        setRootTag(root);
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
            // Bit 2 falls within mask 0x3, so the label and the image both refresh.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 33 delivers the data object, and any other id returns false.
        if (33 == variableId) {
            setData((SyuyoSpecialViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummary((SyuyoSpecialViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, which signals a change to the whole object, marks the binding dirty. A
     * notice for one specific property returns false and does not rebind.
     */
    public final boolean onChangeSummary(SyuyoSpecialViewModel Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable SyuyoSpecialViewModel Data) {
        // Moves the slot 0 observer to the new object, so its change notices reach onFieldChange.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int dataImageRes = 0;
        int dataIconRes = 0;
        String dataIconPath = null;
        String dataTitle = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SyuyoSpecialViewModel ViewModel = data;
        // With null data the title and icon path stay null and both resource ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                dataImageRes = ViewModel.getImageRes();
                dataIconRes = ViewModel.getIconRes();
                dataIconPath = ViewModel.getIconPath();
                dataTitle = ViewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, dataTitle);
            // The arguments are passed as path, image resource, icon resource, and then a fixed
            // false for the last flag.
            BindingAdapters.loadImageWithOptions(this.iconImage, dataIconPath, dataImageRes, dataIconRes, false);
        }
    }
}
