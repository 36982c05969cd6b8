/*
 * Binds a header row for a related news item: a date text, a title text and an image, filled from
 * a RelatedNewsViewModel set through setData. setData ORs in bit 0x1 and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them, reads the model's five values
 * once, and applies them to the three views when either of its two bits is set.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import app.viewmodel.RelatedNewsViewModel;
import jp.or.evnedor.news.R;

public class ForecastHeaderBinding extends GuidelineBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the guideline is found by id, at slot 4. Slots 1 to 3 are the tagged image and text
        // views and slot 0 is the root, five slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_guide, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ForecastHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ForecastHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so the model is stored but not observed. Later changes
        // inside the model show only after setData or invalidateAll.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, which the 0x3 mask in executeBindings also matches, so a
                // full rebind re-reads and re-applies every value.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 33 is the only one accepted; any other id returns false.
        if (33 == variableId) {
            setData((RelatedNewsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(@Nullable RelatedNewsViewModel Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // These defaults apply when the model is null: both texts are null, both resource ids are
        // 0, and a null URL is passed to the image loader.
        int dataIconResId = 0;
        int dataImageResId = 0;
        java.lang.String dataDateText = null;
        java.lang.String dataTitle = null;
        java.lang.String dataImageUrl = null;
        // A change made while binding is in progress sets fresh bits under the lock and schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelatedNewsViewModel data = this.data;

        // The 0x3 mask covers the data bit and the full-rebind bit. Example: after setData alone,
        // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.iconResId
                    dataIconResId = data.getIconResId();
                    // read data.imageResId
                    dataImageResId = data.getImageResId();
                    // read data.dateText
                    dataDateText = data.getDateText();
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The date text goes into titleText and the title goes into subtitleText.
            TextViewBindingAdapter.setText(this.titleText, dataDateText);
            TextViewBindingAdapter.setText(this.subtitleText, dataTitle);
            // The URL and both resource ids go to the image loader together, with the last
            // argument fixed to false.
            BindingAdapters.loadImageWithOptions(this.imageView, dataImageUrl, dataIconResId, dataImageResId, false);
        }
    }
    // dirty flag: 0x1 data, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
