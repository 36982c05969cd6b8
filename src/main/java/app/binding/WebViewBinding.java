/*
 * Binding for a web page layout: an outer LinearLayout holding a toolbar, a swipe-to-refresh
 * container and a web view, each found by resource id. It declares no variables. Its dirty mask
 * only marks the first pass: invalidateAll sets it and executeBindings clears it without writing
 * to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomWebView;

public class WebViewBinding extends WebToolbarBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids map to slots 1, 2 and 3. The constructor passes them to the base class in the order
    // swipe container (slot 2), toolbar (slot 1), web view (slot 3).
    sViewsWithIds.put(2131362815, 1);
    sViewsWithIds.put(2131362696, 2);
    sViewsWithIds.put(2131362928, 3);
  }

  public final LinearLayout root;

  public WebViewBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the outer LinearLayout, and 1 to 3 are the views mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CustomSwipeToRefresh) bindings[2], (Toolbar) bindings[1], (CustomWebView) bindings[3]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
