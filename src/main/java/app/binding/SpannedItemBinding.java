/*
 * Binds an hourly weather row to a HourlyWeatherItem. setViewModel stores the item, sets bit 0x1
 * and schedules a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock. When either bit is set, it asks the item for an hour string, an icon resource
 * and three Spanned labels built with the root view's context. It then writes them to the image
 * and four text views. Views in slots 6 to 9 are only held for the base class and never written.
 */
package app.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import app.viewmodel.HourlyWeatherItem;

public class SpannedItemBinding extends NewsItemBinding3  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 6 to 9 come from these ids; slots 0 to 5 are the tagged root frame, the image and the
     * four text views, giving ten slots in all.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362000, 6);
        viewsWithIds.put(2131362003, 7);
        viewsWithIds.put(2131362656, 8);
        viewsWithIds.put(2131362293, 9);
    }
    public final FrameLayout rootFrame;

    public SpannedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public SpannedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[2]
            , (View) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the marking tags on the six views this binding writes to or holds, so their tags
        // are free afterwards.
        this.imageView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(HourlyWeatherItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 33 is accepted; any other id returns false.
        if (33 == variableId) {
            setViewModel((HourlyWeatherItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFormatHour = null;
        Spanned viewModelBuildPrecipitationLabel = null;
        Spanned viewModelBuildTemperatureLabel = null;
        int viewModelIconForTime = 0;
        Spanned viewModelBuildWindLabel = null;
        HourlyWeatherItem viewModel = this.viewModel;

        // Mask 0x3 joins the model bit and the invalidate bit, so either one rereads all five
        // values; the three labels need the root's context to be built.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item, the values stay null and 0, and the next step passes null text and
            // resource 0 to the views.
            if (viewModel != null) {
                viewModelBuildTemperatureLabel = viewModel.buildTemperatureLabel(getRoot().getContext());
                viewModelBuildWindLabel = viewModel.buildWindLabel(getRoot().getContext());
                viewModelFormatHour = viewModel.formatHour();
                viewModelIconForTime = viewModel.getIconForTime();
                viewModelBuildPrecipitationLabel = viewModel.buildPrecipitationLabel(getRoot().getContext());
            }
        }
        // Runs after every value is read; precipitation goes to subtitleText, temperature to
        // dateText and wind to summaryText.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageRes(this.imageView, viewModelIconForTime);
            TextViewBindingAdapter.setText(this.titleText, viewModelFormatHour);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelBuildPrecipitationLabel);
            TextViewBindingAdapter.setText(this.dateText, viewModelBuildTemperatureLabel);
            TextViewBindingAdapter.setText(this.summaryText, viewModelBuildWindLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
