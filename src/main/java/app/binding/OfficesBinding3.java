/*
 * Binds a scroll view holding an offices map, a list text and a button, and routes the button's
 * clicks to a DownpoursSummaryFragment.MapClickListener. The constructor builds one click callback
 * with source id 1, which executeBindings attaches to the button. Clicks come back through
 * _internalCallbackOnClick, which reads the current listener field at click time, so a new view
 * model takes effect without touching the button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.OfficesView;
import app.disaster.ui.DownpoursSummaryFragment;

public class OfficesBinding3 extends OfficesBinding2 implements app.generated.callback.OnClickListener.Listener {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 0 and 1 are the scroll root and the button, mapped from the layout's binding tags;
    // only the two views without bindings need ids.
    sViewsWithIds.put(R.id.offices_list, 2);
    sViewsWithIds.put(R.id.map_image, 3);
  }
  // listeners
  public final android.view.View.OnClickListener mCallback4;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 an invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public OfficesBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 matters here, so the listener is attached after invalidateAll, and a
    // setViewModel call alone does not reattach it.
    if ((dirtyFlags & 0x2L) != 0) {

      this.button.setOnClickListener(mCallback4);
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (12 == variableId) {
      setViewModel((DownpoursSummaryFragment.MapClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(DownpoursSummaryFragment.MapClickListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  public OfficesBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (OfficesView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (android.widget.Button) bindings[1]
        );
    this.scroll.setTag(null);
    this.button.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    DownpoursSummaryFragment.MapClickListener viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
    boolean viewModelJavaLangObjectNull = viewModelJavaLangObjectNull1;
    // A click made while no view model is set is ignored rather than throwing.
    if (viewModelJavaLangObjectNull) {



      viewModel.onMapClick();
    }
  }

}
