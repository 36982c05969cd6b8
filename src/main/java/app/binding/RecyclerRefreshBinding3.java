/*
 * Binds a FrameLayout that holds a swipe-to-refresh view and a RecyclerView, with no bound
 * variables or observed fields. The constructor maps three views, passes index 2 as the
 * RecyclerView and index 1 as the CustomSwipeToRefresh to the superclass, keeps index 0 as root,
 * and runs invalidateAll. executeBindings then only clears the flags, so the binding stays idle
 * until it is invalidated again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;

public class RecyclerRefreshBinding3 extends RecyclerRefreshBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final FrameLayout root;

  public RecyclerRefreshBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public RecyclerRefreshBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (jp.or.evnedor.news.views.custom.CustomSwipeToRefresh) bindings[1]
        );
    this.root = (android.widget.FrameLayout) bindings[0];
    this.root.setTag(null);
    // Unqualified root here is the View parameter, which shadows the field of the same name, so
    // the root tag is set on the view that was passed in.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit, so exactly one pass is pending until executeBindings
        // clears it.
        mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 and 2 must match the constructor's casts: refreshLayout to the swipe view,
    // recyclerView to the list.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
}
