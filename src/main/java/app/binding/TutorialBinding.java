/*
 * Binds a FrameLayout that includes a separate tutorial layout and drives that child binding along
 * with its own. The include is described in sIncludes, mapped to index 1 as a PagerBinding and
 * linked with setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each pass
 * through to the child, so the parent reports pending work while the child has any, and it runs
 * the child's bindings after clearing its own flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.BR;

public class TutorialBinding extends ContentFrameBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  public TutorialBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed-field slot, which onFieldChange handles as slot 0 for the included binding.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (app.binding.PagerBinding) bindings[1]
        );
    this.contentLayout.setTag(null);
    setContainedBinding(this.contentPagerInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well makes its views rebind on the next pass, not only this
    // layout's views.
    contentPagerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with pending work keeps the parent pending even when the parent's own flags are
    // zero.
    if (contentPagerInclude.hasPendingBindings()) {
        return true;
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
      case 0 :
        return onChangeTutorial((app.binding.PagerBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTutorial(app.binding.PagerBinding Tutorial, int fieldId) {
    switch (fieldId) {
      // A whole-object change of the child sets bit 0x1; other field ids are ignored.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the parent's flags are cleared, and the child applies its own pending bindings.
    executeBindingsOn(contentPagerInclude);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Tutorial
      flag 1 (0x2L): null
    flag mapping end*/
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // Index 0 includes one layout named view_tutorial, whose binding is placed at index 1 of the
    // bindings array.
    sIncludes.setIncludes(0, new String[] {"view_tutorial"}, new int[] {1}, new int[] {2131558678});
    sViewsWithIds = null;
  }
}
