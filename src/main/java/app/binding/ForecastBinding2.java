/*
 * Fills the forecast layout from a FeatureArticleViewModel. The title shows the contents name and
 * its visibility follows hasContents, two icons follow hasVideo, the third icon is loaded from a
 * still URL and two resource ids, and the subtitle shows the link name. Unlike the plain text
 * bindings, it registers the model as observable field 0, so a model notification with field id 0
 * marks bit 0x1 just as setModel does. executeBindings takes the dirty bits under the lock and
 * writes all six values when bit 0x1 or 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import app.viewmodel.FeatureArticleViewModel;

public class ForecastBinding2 extends ForecastBaseBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public ForecastBinding2(DataBindingComponent bindingComponent, View root) {
        // All six slots are filled from binding tags, since viewsWithIds is null.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ForecastBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the model registration made in setModel.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
        );
        // root layout
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a model change, from setModel or a notification, and bit 0x2 marks a full
     * refresh.
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // variable
        FeatureArticleViewModel model = this.model;

        // bool
        boolean modelIsVideo = false;
        boolean modelHasContents = false;

        // string
        String stillUrl = null;
        String modelName = null;
        String contentsText = null;

        int modelImage = 0;
        int thumb = 0;

        // With a null model every value keeps its default: null texts, false for both flags, and a
        // null URL with resource ids 0 for the image.
        long modeValues = dirtyFlags & 0x3;
        if (modeValues != 0) {
            if (model != null) {
                // bool
                modelIsVideo = model.hasVideo();
                modelHasContents = model.hasContents();

                // string
                stillUrl = model.getStillUrl();
                modelName = model.getContentsName();
                contentsText = model.getLinkName();

                modelImage = model.getImageRes();
                thumb = model.getThumbnailRes();
            }
        }

        // bind view
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelName);
            // The title's visibility follows hasContents, while both icons below follow hasVideo.
            BindingAdapters.setVisibleOrGone(this.titleText, modelHasContents);
            BindingAdapters.setVisibleOrGone(this.firstIcon, modelIsVideo);
            BindingAdapters.setVisibleOrGone(this.secondIcon, modelIsVideo);
            BindingAdapters.loadImage(this.thirdIcon, stillUrl, modelImage, thumb);
            TextViewBindingAdapter.setText(this.subtitleText, contentsText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    @Override
    public void setModel(FeatureArticleViewModel model) {
        // Registering before storing moves the listener from any previous model to this one, so
        // only the current model's notifications reach onFieldChange.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // property id of the bound variable
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 36 is the only variable; any other id returns false.
        if (36 == variableId) {
            setModel((FeatureArticleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the model, so notifications from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onModelChanged((FeatureArticleViewModel) object, fieldId);
    }

    public final boolean onModelChanged(FeatureArticleViewModel Model, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

}
