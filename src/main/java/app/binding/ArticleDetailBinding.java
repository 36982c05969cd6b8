/*
 * Fills five text views from a WeatherCurrentSituationViewModel: text1 from getName, text2 from
 * getDate, text3 from the precipitation text, text5 from the temperature text and text7 from
 * buildWindText. setItem, or setVariable with id 33, stores the model, sets dirty bit 1 and
 * requests a rebind; invalidateAll sets bit 2. executeBindings takes and clears the bits under the
 * lock. If either bit was set, it reads the model using the root view's Context and writes all
 * five values in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.WeatherCurrentSituationViewModel;

public class ArticleDetailBinding extends EightTextBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        // Slots 6 to 9 hold views that this class passes to EightTextBinding but does not write.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362922, 6);
        sViewsWithIds.put(2131362762, 7);
        sViewsWithIds.put(2131362760, 8);
        sViewsWithIds.put(2131362775, 9);
    }

    public ArticleDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: slot 1 is the first text view, slot 8 the
        // fourth parameter, slot 6 the ConstraintLayout, and the remaining slots follow the same
        // pattern.
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[9], (ConstraintLayout)bindings[6]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Only the root and the five text views that executeBindings writes have their tags
        // cleared here.
        this.rootLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.text5.setTag(null);
        this.text7.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        String itemDate = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so a whole pass uses one model even if setItem runs while the pass is in
        // progress.
        WeatherCurrentSituationViewModel item = this.item;

        String itemBuildWindText = null;
        android.text.Spanned sPrecipitationText = null;
        android.text.Spanned sBuildWindText = null;
        android.text.Spanned sTemperatureText = null;
        // Mask 3 covers both the setItem bit and the invalidateAll bit; after the constructor the
        // flags are 2, and 2 & 3 = 2, so the views are filled on the first pass.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            sTemperatureText = item.getTemperatureText(getRoot().getContext());
            sBuildWindText = item.buildWindText(getRoot().getContext());
            itemBuildWindText = item.getDate();
            sPrecipitationText = item.getPrecipitationText(getRoot().getContext());
            itemDate = item.getName();
        }

        // Separate from the read above, so a null model still reaches the views as null values and
        // the texts left by a previous model are replaced.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.text1, itemDate);
            TextViewBindingAdapter.setText(this.text2, itemBuildWindText);
            TextViewBindingAdapter.setText(this.text3, sPrecipitationText);
            TextViewBindingAdapter.setText(this.text5, sTemperatureText);
            TextViewBindingAdapter.setText(this.text7, sBuildWindText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (33 == variableId) {
            setItem((WeatherCurrentSituationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(WeatherCurrentSituationViewModel item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }
}
