/*
 * Binds a news row to a NewsItemViewModel: a date text and a title text, three images switched by
 * visibility, and a fourth image loaded from the item's link. Unlike the other bindings here, it
 * observes its model. setItem registers the model as local field 0, so a change notification with
 * fieldId 0 goes through onFieldChange to onItemChanged, which sets dirty bit 1. setItem itself
 * also sets bit 1 and requests a rebind. When bit 1 or bit 2 is set, executeBindings reads the
 * model and writes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import app.viewmodel.NewsItemViewModel;

public class ArticleItemBinding2 extends GuidelineImagesBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    // bit 0: item changed, bit 1: full rebind requested
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 7 is listed; the Guideline in that slot is passed to the superclass and is not
        // bound here.
        sViewsWithIds.put(2131362310, 7);
    }

    public ArticleItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ArticleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration at index
        // 0 in setItem.
        super(bindingComponent, root, 1, (Guideline)bindings[7], (ImageView)bindings[2], (TextView)bindings[4], (ImageView)bindings[6], (ImageView)bindings[5], (TextView)bindings[3], (ImageView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.image1.setTag(null);
        this.text1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.text2.setTag(null);
        this.image4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A single read of the field keeps the whole pass on one model.
        NewsItemViewModel item = this.item;

        String recognizeString = null;
        String itemLink = null;
        String itemDate = null;
        boolean itemHasImage = false;
        // With a null item these defaults are used: the visibility adapters get false, the texts
        // get null, and the image loader gets a null link and zero resource ids.
        int iconResource = 0;
        boolean itemHasVideo = false;
        boolean itemIsRecent = false;
        int itemShowImage = 0;
        if ((dirtyFlags & 3L) != 0L && item != null) {
            itemLink = item.getLink();
            itemDate = item.getFormattedDate();
            iconResource = item.getIconResId();
            itemHasVideo = item.hasVideo();
            recognizeString = item.getTitle();
            itemShowImage = item.getPlaceholderResId();
            itemHasImage = item.hasVideo();
            itemIsRecent = item.isRecent();
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.image1, itemHasImage);
            TextViewBindingAdapter.setText(this.text1, itemDate);
            BindingAdapters.setVisibleOrGone(this.image2, itemHasVideo);
            BindingAdapters.setVisibleOrGone(this.image3, itemIsRecent);
            TextViewBindingAdapter.setText(this.text2, recognizeString);
            BindingAdapters.loadImageWithOptions(this.image4, itemLink, itemShowImage, iconResource, false);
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
            setItem((NewsItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onItemChanged((NewsItemViewModel)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setItem(NewsItemViewModel item) {
        // Registering before storing the field moves the observer from the old model to the new
        // one; passing null only drops the old registration.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 marks the row dirty and returns true, which makes the base class request a
     * rebind; any other field id returns false and causes no rebind.
     */
    public final boolean onItemChanged(NewsItemViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }
}
