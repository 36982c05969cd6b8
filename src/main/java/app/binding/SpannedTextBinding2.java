/*
 * Binds a FrameLayout root and a TextView to an HourlyWeatherItem. setData stores the item and
 * sets bit 0x1. invalidateAll sets 0x2. executeBindings asks the item for a Spanned label, using
 * the root's Context, and puts it in the text view whenever either bit is pending. The item is not
 * registered for observation, so only a new setData call refreshes the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpannedTextBinding2 extends TextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout frameLayout;

    public long mDirtyFlags = -1L;

    public SpannedTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root FrameLayout at index 0 and the TextView at index 1. Both are found
        // by tag, since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SpannedTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the HourlyWeatherItem is never observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.HourlyWeatherItem data = this.data;
        android.text.Spanned dataToSpannedLabelTextViewGetContext = null;

        // 0x3 covers both a new item (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                    if (data != null) {
                        // A null item skips this call, so the label stays null and the text view
                        // is cleared.
                        dataToSpannedLabelTextViewGetContext = data.toSpannedLabel(this.getRoot().getContext());
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dataToSpannedLabelTextViewGetContext);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 passes the 0x3 test, so the first pass sets the text from whatever data holds at
            // that moment.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 33. The argument is cast without a check, so an object of
        // another type fails with ClassCastException.
        if (33 == variableId) {
            setData((app.viewmodel.HourlyWeatherItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes inside the item never reach this method.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setData(app.viewmodel.HourlyWeatherItem data) {
        // Stores the item without calling updateRegistration, so later changes inside it are not
        // tracked.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
