/*
 * Binds a linear layout root holding one text view, with no variables, so its binding pass just
 * zeroes the dirty flag. mapBindings fills two slots: slot 0 is the root, and slot 1, found by the
 * text id, is handed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class LinearTextBinding2 extends LinearTextBinding {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text, 1);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets 1; executeBindings sets it to 0, which
   * ends the pending state.
   */
  public long mDirtyFlags = -1L;

  public LinearTextBinding2(DataBindingComponent bindingComponent, View root) {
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


  public LinearTextBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // The root reaches the superclass as layout, so its tag is cleared through that field before
    // setRootTag tags it with this binding.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
