/*
 * Binds a news item layout to a NewsItemExtendedViewModel. The title and formatted date go to text
 * views, four views are shown or hidden by the model's booleans, and the thumbnail loads from the
 * model's link with a placeholder and an icon resource. setModel registers the model as observable
 * local field 0, stores it and requests a rebind. A change notification with field id 0 only sets
 * dirty bit 0x1. executeBindings reads every value in one pass whenever bit 0x1 or 0x2 is set, so
 * any change rewrites all seven bound views. With a null model they get null text, false and 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import app.viewmodel.NewsItemExtendedViewModel;

public class NewsItemBinding2 extends TopArticleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags = -1L;
    public NewsItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, matching bindings[0] to bindings[7] below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public NewsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, which setModel fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clears the binding tags on all eight mapped views, including the root layout.
        this.playIcon.setTag(null);
        this.dateText.setTag(null);
        this.layout.setTag(null);
        this.thumbnailBadge.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills every view, even before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 33 is the id that setModel announces with notifyPropertyChanged.
        if (33 == variableId) {
            setModel((NewsItemExtendedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setModel, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((NewsItemExtendedViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(NewsItemExtendedViewModel model, int fieldId) {
        // Only field id 0 marks the model dirty. Any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views when model is null: 0 for the resources, false for the
        // flags and null for the strings.
        int androidxDatabindingViewDataBindingSafeUnboxModelImageResource = 0;

        boolean androidxDatabindingViewDataBindingSafeUnboxModelHasVideo = false;
        java.lang.String modelCategoryJavaLangStringR0ModelTitle = null;
        java.lang.String modelTimeJavaLangStringR0ModelModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelHasVideo1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelHasImage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelHasLink = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelPlaceholder = 0;
        NewsItemExtendedViewModel model = this.model;
        java.lang.String modelImageUrl = null;

        // 0x3 covers both a changed or new model (0x1) and a full invalidate (0x2). Either one
        // causes every value to be read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the reads are skipped, so every view receives the defaults
                // above.
                if (model != null) {
                    // read model.imageResource
                    androidxDatabindingViewDataBindingSafeUnboxModelImageResource = model.getIconResId();
                    // read model.hasVideo
                    androidxDatabindingViewDataBindingSafeUnboxModelHasVideo = model.hasVideo();
                    // read model.title
                    modelCategoryJavaLangStringR0ModelTitle = model.getTitle();
                    // read model.time
                    modelTimeJavaLangStringR0ModelModel = model.getFormattedDate();
                    // read model.hasVideo
                    androidxDatabindingViewDataBindingSafeUnboxModelHasVideo1 = model.hasVideo();
                    // read model.hasImage
                    androidxDatabindingViewDataBindingSafeUnboxModelHasImage = model.hasLink();
                    // read model.hasLink
                    androidxDatabindingViewDataBindingSafeUnboxModelHasLink = model.hasLink();
                    // read model.placeholder
                    androidxDatabindingViewDataBindingSafeUnboxModelPlaceholder = model.getPlaceholderResId();
                    // read model.imageUrl
                    modelImageUrl = model.getLink();
                }
        }
        // Uses the same mask as the reads, so the views are written only in a pass that computed
        // fresh values.
        if ((dirtyFlags & 0x3L) != 0) {

            // playIcon and thumbnailBadge both follow model.hasVideo(), which is read twice into
            // separate locals.
            BindingAdapters.setVisibleOrGone(this.playIcon, androidxDatabindingViewDataBindingSafeUnboxModelHasVideo1);
            TextViewBindingAdapter.setText(this.dateText, modelTimeJavaLangStringR0ModelModel);
            BindingAdapters.setVisibleOrGone(this.thumbnailBadge, androidxDatabindingViewDataBindingSafeUnboxModelHasVideo);
            // icon and container are both driven by values read from hasLink().
            BindingAdapters.setVisibleOrGone(this.icon, androidxDatabindingViewDataBindingSafeUnboxModelHasImage);
            TextViewBindingAdapter.setText(this.titleText, modelCategoryJavaLangStringR0ModelTitle);
            BindingAdapters.setVisibleOrGone(this.container, androidxDatabindingViewDataBindingSafeUnboxModelHasLink);
            // Passes the url, the placeholder and the icon resource together. A null model passes
            // a null url and 0 for both resources.
            BindingAdapters.loadImage(this.thumbnail, modelImageUrl, androidxDatabindingViewDataBindingSafeUnboxModelPlaceholder, androidxDatabindingViewDataBindingSafeUnboxModelImageResource);
        }
    }

    @Override
    public void setModel(@Nullable NewsItemExtendedViewModel Model) {
        // Registers first, so property changes on the new model reach onFieldChange. Passing null
        // drops the observer on the old model.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the change under id 33, the id that setVariable accepts.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
}
