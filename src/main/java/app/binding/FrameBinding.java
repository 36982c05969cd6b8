/*
 * Binds a frame layout with one text child and no variables, so executeBindings only clears the
 * dirty flag. mapBindings fills a two-slot array: slot 0 is the frame root, and slot 1, found by
 * frame_text, becomes the superclass textView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class FrameBinding extends SingleTextBinding {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frame_text, 1);
  }
  // views
  public final FrameLayout root;

  /**
   * All bits are set at first; invalidateAll in the constructor sets it to 1, and executeBindings
   * resets it to 0, which is the value hasPendingBindings checks.
   */
  public long mDirtyFlags = -1L;

  public FrameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  public FrameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.root = (android.widget.FrameLayout)bindings[0];
    // Clearing the root's tag after mapping leaves it free for setRootTag to mark the root with
    // this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
