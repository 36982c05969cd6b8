/*
 * Binds a card layout whose action button calls onRetry on a DisasterViewCallback. The constructor
 * maps eight views into TagCardBinding, clears the tags of the button and the content layout,
 * creates one click callback with source id 1, and calls invalidateAll so that the first
 * executeBindings attaches the callback. setHandler, or setVariable with id 12, stores the handler
 * and sets flag 0x1, but executeBindings acts only on 0x2. The callback reads the handler at click
 * time, so a new handler takes effect without rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DisasterViewCallback;
import app.generated.callback.OnClickListener;
import jp.or.evnedor.news.R;

public class TaggedCardBinding extends TagCardBinding implements OnClickListener.Listener {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public TaggedCardBinding(DataBindingComponent bindingComponent, View root) {
    // Eight indexes: 0 and 1 are found by their tags, and 2 to 7 through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public TaggedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (jp.or.evnedor.news.views.custom.TagsView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        );
    // The two tag-mapped views, at indexes 1 and 0, have their binding tags cleared once mapped.
    this.actionButton.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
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
  public void setHandler(@Nullable DisasterViewCallback Handler) {
    this.handler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false so the caller can tell that this layout does not use the variable.
    if (12 == variableId) {
      setHandler((DisasterViewCallback) variable);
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
    // Listener attachment happens only on a full invalidation, not on a handler change.
    if ((dirtyFlags & 0x2L) != 0) {
        this.actionButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    app.disaster.ui.DisasterViewCallback handler = this.handler;
    boolean handlerJavaLangObjectNull = false;

    // A click before any handler is set is ignored.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
        handler.onRetry();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the index cast in the constructor; for example imageView is index 3, the
    // third view argument after the button and the content layout.
    sViewsWithIds.put(R.id.subtitleText, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.parkingLayout, 4);
    sViewsWithIds.put(R.id.leftText, 5);
    sViewsWithIds.put(R.id.rightText, 6);
    sViewsWithIds.put(R.id.tagsView, 7);
  }
}
