/*
 * Binds a TutorialItem to a row that holds an icon and a title text. setItem stores the item, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings runs when either bit
 * is set: it reads the image resource and the tutorial message, then writes them to the icon and
 * the title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.TutorialItem;

public class ImageTextItemBinding extends ImageTextBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no included layouts and no views mapped by id, mapBindings finds all three views by their
   * tags.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public final LinearLayout root;

  public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the outer LinearLayout, 1 the icon and 2 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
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
  public boolean setVariable(int variableId, Object variable) {
    // Id 33 is the one variable handled. Other ids return false.
    if (33 == variableId) {
      setItem((TutorialItem) variable);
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
    // A null item leaves the resource at 0 and the message null, and both are still passed to the
    // views below.
    TutorialItem item = mItem;
    int itemImageRes = 0;
    String itemTutorialMessage = null;

    // 0x3 covers a new item (0x1) or a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemImageRes = item.getImageRes();
        itemTutorialMessage = item.getTutorialMessage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.icon.setImageResource(itemImageRes);
      TextViewBindingAdapter.setText(this.title, itemTutorialMessage);
    }
  }
  @Override
  public void setItem(@Nullable TutorialItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    // The rebind is requested after the mask is updated, so executeBindings sees the 0x1 bit.
    super.requestRebind();
  }
}
