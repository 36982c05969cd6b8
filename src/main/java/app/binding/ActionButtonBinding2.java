/*
 * Binds a layout whose button passes clicks to a WeatherItemListener's onMapClick. The constructor
 * maps four views, clears their binding tags, builds one click callback and calls invalidateAll,
 * which sets flag 0x2 so the first executeBindings attaches that callback to actionButton.
 * setStatus only stores the listener and sets flag 0x1. No binding step reads the listener,
 * because the click handler fetches it when the click happens, so swapping listeners needs no
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import jp.or.evnedor.news.R;
import weather.WeatherItemListener;

public class ActionButtonBinding2 extends ButtonTextBinding implements OnClickListener.Listener {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the layout ids of the two text views to their indexes in the bindings array; indexes 0
   * and 1 are not listed, so mapBindings finds those views by their tags.
   */
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ConstraintLayout container;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public ActionButtonBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActionButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // Source id 1 is the value _internalCallbackOnClick receives when this listener fires.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing the all-ones start value with only the full-rebind
        // bit; the field initializer has already run when the constructor calls this.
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
  public void setStatus(@Nullable WeatherItemListener Data) {
    this.data = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 12 is the same variable id that setVariable matches for this listener.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (12 == variableId) {
      setStatus((WeatherItemListener) variable);
      return true;
    }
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation attaches the listener; a setStatus change (0x1) is skipped because
    // the listener is read at click time.
    if ((dirtyFlags & 0x2L) != 0) {
        this.actionButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    weather.WeatherItemListener data = this.data;
    boolean dataJavaLangObjectNull = false;

    // With no listener set, the click does nothing.
    dataJavaLangObjectNull = (data) != (null);
    if (dataJavaLangObjectNull) {
        data.onMapClick();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomText, 2);
    sViewsWithIds.put(R.id.topText, 3);
  }
}
