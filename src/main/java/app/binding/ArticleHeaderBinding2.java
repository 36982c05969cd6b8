/*
 * Binds a RecommendContentViewModel to a header layout of a guideline, an image and two text
 * views, using the view fields declared in SummaryBinding2. setItem registers the item in observer
 * slot 0, sets dirty bit 1 and asks for a rebind, while invalidateAll sets bit 2. executeBindings
 * takes and clears the flags under the lock. When either bit was set, it copies the item's values
 * into the views, using null and zero values when the item is null.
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
import app.viewmodel.RecommendContentViewModel;

public class ArticleHeaderBinding2 extends SummaryBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps one layout view id to slot 4 of the bindings array, which the constructor casts to
     * Guideline; slots 0 to 3 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the item or its properties changed and bit 2 means a full invalidation; the
     * constructor replaces the initial -1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ArticleHeaderBinding2(DataBindingComponent binding, View linearLayout) {
        // Creates a five-slot array, one slot per mapped view, which the other constructor unpacks
        // by index.
        this(binding, linearLayout, mapBindings(binding, linearLayout, 5,
                sIncludes, sViewsWithIds));
    }
    public ArticleHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, used for the item. Slot 0 is the
        // root ConstraintLayout, 1 the image, 2 and 3 text views and 4 the guideline.
        super(bindingComponent, root, 1, (Guideline) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1]);
        // Clears the tags left on these views after mapping; setRootTag then stores this binding
        // on the root view.
        this.titleView.setTag(null);
        this.root.setTag(null);
        this.dateView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);

        // Sets bit 2 so the first executeBindings fills the views even before any item is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String date = null;
        String imageUrl = null;
        int errorRes = 0;
        String title = null;
        int placeholder = 0;
        RecommendContentViewModel item = this.item;

        // Mask 3 covers both bits. For example, after setItem the flags are 1 and 1 & 3 = 1, so
        // the values are read.
        if ((dirtyFlags & 3L) != 0) {



                // With a null item every local keeps its default, so both texts become null and
                // the image loader gets a null URL and zero resources.
                if (item != null) {
                    // read item.link
                    date = item.getImageUrl();
                    // read item.placeholderRes
                    errorRes = item.getPlaceholderRes();
                    // read item.title
                    title = item.getTitle();
                    // read item.description
                    imageUrl = item.getDescription();
                    // read item.fallbackRes
                    placeholder = item.getFallbackRes();
                }
            }
        if ((dirtyFlags & 3L) != 0) {

            // titleView shows the item's description and dateView shows its title.
            TextViewBindingAdapter.setText(this.titleView, imageUrl);
            TextViewBindingAdapter.setText(this.dateView, title);
            // Loads from getImageUrl(), passing getFallbackRes() and then getPlaceholderRes() as
            // the two resource arguments and false as the last one.
            BindingAdapters.loadImageWithOptions(this.imageView, date, placeholder, errorRes, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item bit is dropped; bit 2 alone still passes
            // the mask 3 check, so everything is rebound.
            this.mDirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run and reset the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 33 is the only variable accepted; a value of another type makes the cast throw
        // ClassCastException.
        if (33 == variableId) {
            setItem((RecommendContentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setItem.
        switch (localFieldId) {
            case 0: {
                return onItemChanged((RecommendContentViewModel) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onItemChanged(RecommendContentViewModel item, int fieldId) {
        // Only field id 0 marks the item dirty; any other id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(RecommendContentViewModel item) {
        // Moves observation from the old item to the new one in slot 0, so later property changes
        // on it reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies listeners of property 33 and then schedules executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    static {
        sViewsWithIds.put(2131362310, 4);
    }
}
