/*
 * Binds two FeatureArticleViewModel objects to the two view groups of ConstraintDetailBinding.
 * Each model supplies a contents name, a link name, a still URL with two image resources, and
 * flags that show or hide text and video icons. Setters and change callbacks only set dirty bits
 * and request a rebind. executeBindings later reads the bits, pulls values from the models whose
 * bits are set, and pushes them into views. Bit 0x1 covers the first model, 0x2 the second, and
 * 0x4 (from invalidateAll) both. Changing one model therefore never reloads the other model's
 * image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import app.viewmodel.FeatureArticleViewModel;

public class ForecastBinding extends ConstraintDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the layout views without bound data have ids here (slots 11 to 16: containers,
        // barrier, guidelines). Slots 0 to 10 are not listed, and the constructor clears their
        // tags after mapping.
        sViewsWithIds.put(2131362252, 11);
        sViewsWithIds.put(2131362257, 12);
        sViewsWithIds.put(2131361937, 13);
        sViewsWithIds.put(2131362366, 14);
        sViewsWithIds.put(2131361976, 15);
        sViewsWithIds.put(2131362572, 16);
    }

    /**
     * -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ForecastBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ForecastBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 2 reserves observable slot 0 for the first model and slot 1 for the
        // second, matching updateRegistration and the onFieldChange switch. Array indexes do not
        // follow field order: for example, iconSecond comes from slot 1 and iconFirst from slot 5.
        super(bindingComponent, root, 2
            , (Barrier) bindings[13]
            , (Guideline) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (Guideline) bindings[14]
            , (ImageView) bindings[2]
            , (Guideline) bindings[16]
            , (ImageView) bindings[7]
        );
        this.cardLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.labelText.setTag(null);
        this.iconFifth.setTag(null);
        this.iconSixth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so bits set by another thread during
        // this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read into a local once, so a concurrent setter cannot swap it partway
        // through the pass.
        FeatureArticleViewModel firstModel = mFirstModel;
        FeatureArticleViewModel secondModel = mSecondModel;
        // variables for firstModel
        int firstModelImageRes = 0;
        int firstModelThumbnailRes = 0;
        String firstModelContentsName = null;
        boolean firstModelHasContents = false;
        boolean firstModelHasVideo = false;
        String firstModelStillUrl = null;
        java.lang.String firstModelLinkName = null;
        // variables for secondModel
        int secondModelImageRes = 0;
        int secondModelThumbnailRes = 0;
        java.lang.String secondModelContentsName = null;
        boolean secondModelHasContents = false;
        boolean secondModelHasVideo = false;
        java.lang.String secondModelStillUrl = null;
        java.lang.String secondModelLinkName = null;

        // 0x5 is 0x1 | 0x4, so this runs when the first model was set, reported a change, or
        // everything was invalidated. Example: after only setSecondModel, the flags are 0x2 and
        // 0x2 & 0x5 = 0, so the first model is not read.
        if ((dirtyFlags & 0x5L) != 0) {
            if (firstModel != null) {
                // read firstModel.imageRes
                firstModelImageRes = firstModel.getImageRes();
                // read firstModel.linkName
                firstModelLinkName = firstModel.getLinkName();
                // read firstModel.hasContents
                firstModelHasContents = firstModel.hasContents();
                // read firstModel.hasVideo
                firstModelHasVideo = firstModel.hasVideo();
                // read firstModel.contentsName
                firstModelContentsName = firstModel.getContentsName();
                // read firstModel.thumbnailRes
                firstModelThumbnailRes = firstModel.getThumbnailRes();
                // read firstModel.stillUrl
                firstModelStillUrl = firstModel.getStillUrl();
            }
        }
        // 0x6 is 0x2 | 0x4, the same rule for the second model; after only setFirstModel, 0x1 &
        // 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (secondModel != null) {
                // read secondModel.hasVideo
                secondModelHasVideo = secondModel.hasVideo();
                // read secondModel.stillUrl
                secondModelStillUrl = secondModel.getStillUrl();
                // read secondModel.imageRes
                secondModelImageRes = secondModel.getImageRes();
                // read secondModel.linkName
                secondModelLinkName = secondModel.getLinkName();
                // read secondModel.contentsName
                secondModelContentsName = secondModel.getContentsName();
                // read secondModel.hasContents
                secondModelHasContents = secondModel.hasContents();
                // read secondModel.thumbnailRes
                secondModelThumbnailRes = secondModel.getThumbnailRes();
            }
        }
        // Writes happen after all reads and use the same mask, so views of an unchanged model keep
        // their current state.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, firstModelContentsName);
            // The title's text and its visibility both come from the first model. hasVideo drives
            // two views, iconFirst and iconFifth.
            BindingAdapters.setVisibleOrGone(this.titleText, firstModelHasContents);
            BindingAdapters.setVisibleOrGone(this.iconFirst, firstModelHasVideo);
            // The still URL is passed with both image resources and a fixed false flag; how they
            // are combined is decided by BindingAdapters.
            BindingAdapters.loadImageWithOptions(this.iconSecond, firstModelStillUrl, firstModelImageRes, firstModelThumbnailRes, false);
            TextViewBindingAdapter.setText(this.subtitleText, firstModelLinkName);
            BindingAdapters.setVisibleOrGone(this.iconFifth, firstModelHasVideo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The second group mirrors the first: valueText, iconThird, iconFourth, labelText and
            // iconSixth take the second model's values.
            TextViewBindingAdapter.setText(this.valueText, secondModelContentsName);
            BindingAdapters.setVisibleOrGone(this.valueText, secondModelHasContents);
            BindingAdapters.setVisibleOrGone(this.iconThird, secondModelHasVideo);
            BindingAdapters.loadImageWithOptions(this.iconFourth, secondModelStillUrl, secondModelImageRes, secondModelThumbnailRes, false);
            TextViewBindingAdapter.setText(this.labelText, secondModelLinkName);
            BindingAdapters.setVisibleOrGone(this.iconSixth, secondModelHasVideo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and 0x6 masks, so the next pass rereads and rewrites
                // every bound view. Example: 0x4 & 0x5 = 4 and 0x4 & 0x6 = 4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 34 is the first model and 35 the second; any other id returns false.
        if (34 == variableId) {
            setFirstModel((FeatureArticleViewModel) variable);
            return true;
        }
        if (35 == variableId) {
            setSecondModel((FeatureArticleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int BR) {
        // localFieldId is the slot number given to updateRegistration, so 0 routes to the first
        // model and 1 to the second.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstModel((FeatureArticleViewModel) variable, BR);
            case 1 :
                return onChangeSecondModel((FeatureArticleViewModel) variable, BR);
        }
        return false;
    }

    @Override
    public void setFirstModel(FeatureArticleViewModel FirstModel) {
        // updateRegistration moves observation from the previous model to the new one before the
        // field is replaced, so later changes on the old model no longer mark this binding dirty.
        updateRegistration(0, FirstModel);
        this.mFirstModel = FirstModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under id 34, the same id setVariable accepts for this model.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSecondModel(FeatureArticleViewModel SecondModel) {
        updateRegistration(1, SecondModel);
        this.mSecondModel = SecondModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * BR 0 is the all-properties id. Only that notification marks bit 0x1 and returns true, which
     * lets the base schedule a rebind; any specific property id returns false and is ignored.
     */
    public final boolean onChangeFirstModel(FeatureArticleViewModel FirstModel, int BR) {
        if (BR == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule for the second model, marking bit 0x2 instead.
     */
    public final boolean onChangeSecondModel(FeatureArticleViewModel SecondModel, int BR) {
        if (BR == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
