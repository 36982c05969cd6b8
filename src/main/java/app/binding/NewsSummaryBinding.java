/*
 * Binds a news summary row to an observable NewsItemViewModel: title, formatted date, and two
 * image views whose visibility follows the item's recent and hasVideo flags. setItem registers the
 * item in observed slot 0, so a whole-object change notification from it reaches onFieldChange and
 * then onChangeItem, which sets flag 0x1. setItem itself also sets 0x1, while invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock, then on either bit reads the
 * four values from the item and pushes them to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.NewsItemViewModel;
import jp.or.evnedor.news.BR;

public class NewsSummaryBinding extends ArticleItemBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  public NewsSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // sViewsWithIds is null, so all five views are found by their tags; the constructor clears
    // each tag after mapping.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public NewsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 1 reserves the single observed-field slot that the item uses.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.dateText.setTag(null);
    this.rootLayout.setTag(null);
    this.iconImage.setTag(null);
    this.videoIcon.setTag(null);
    this.titleText.setTag(null);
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
  public void setItem(@Nullable NewsItemViewModel Item) {
    // Registering before storing means that replacing the item moves the observer in slot 0 from
    // the old object to the new one.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 33 is the variable id that setVariable matches for the item.
    notifyPropertyChanged(33);
    super.requestRebind();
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
    switch (localFieldId) {
      case 0 :
        return onChangeItem((NewsItemViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItem(NewsItemViewModel Item, int fieldId) {
    switch (fieldId) {
      // Only a whole-object notification marks the item dirty; a property-specific id falls
      // through and returns false, so nothing is rebound.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a change that arrives during binding
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemRecent = false;
    java.lang.String itemFormattedDate = null;
    boolean itemHasVideo = false;
    java.lang.String stringValueOfItemTitleAndAddressB = null;
    app.viewmodel.NewsItemViewModel item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the defaults stand: both texts get null and both visibility
                // calls get false.
                if (item != null) {
                    // read item.formattedDate
                    itemFormattedDate = item.getFormattedDate();
                    // read item.recent
                    itemRecent = item.isRecent();
                    // read item.hasVideo
                    itemHasVideo = item.hasVideo();
                    // read item.title
                    stringValueOfItemTitleAndAddressB = item.getTitle();
                }
    }
    // Mask 0x3 matches either a new or changed item (0x1) or a full invalidation (0x2), and either
    // one rewrites all four views.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.dateText, itemFormattedDate);
        app.util.BindingAdapters.setVisibleOrGone(this.iconImage, itemRecent);
        app.util.BindingAdapters.setVisibleOrGone(this.videoIcon, itemHasVideo);
        TextViewBindingAdapter.setText(this.titleText, stringValueOfItemTitleAndAddressB);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
}
