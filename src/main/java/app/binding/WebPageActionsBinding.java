/*
 * Binds a web page layout with a toolbar, web view, footer and two clickable views to a
 * PrivacyCallback. The constructor maps eight views into WebPageBinding, clears the tags of the
 * three tag-mapped views, and creates two click callbacks with source ids 1 and 2 before calling
 * invalidateAll. The first executeBindings attaches callback 1 to subtitle and callback 2 to
 * layout, and each click reads mHandler at that moment and calls onAgree or onTracking. setHandler
 * only stores the callback and sets 0x1, which executeBindings does not act on, so replacing the
 * handler needs no rebind.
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
import news.ui.PrivacyNoticeFragment.PrivacyCallback;

public class WebPageActionsBinding extends WebPageBinding implements OnClickListener.Listener {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ConstraintLayout container;
  /**
   * Source id 2, attached to layout, leads to onTracking.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  /**
   * Source id 1, attached to subtitle, leads to onAgree.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public WebPageActionsBinding(DataBindingComponent bindingComponent, View root) {
    // Indexes 0, 1 and 2 are found by their tags; indexes 3 to 7 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public WebPageActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the order of the WebPageBinding constructor, not index order: index 2 is
    // layout and index 1 is subtitle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (jp.or.evnedor.news.views.custom.CustomWebView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.layout.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // The number given to each listener is the sourceId that _internalCallbackOnClick switches on.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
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
  public void setHandler(@Nullable PrivacyCallback Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 12 is the one that setVariable matches for the handler.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (12 == variableId) {
      setHandler((PrivacyCallback) variable);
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
    // Only a full invalidation attaches the listeners; a handler change alone (0x1) leaves them as
    // they are.
    if ((dirtyFlags & 0x2L) != 0) {
        this.layout.setOnClickListener(mCallback2);
        this.subtitle.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // For example, tapping subtitle fires callback 1 and runs onAgree, while tapping layout fires
    // callback 2 and runs onTracking; any other source id does nothing.
    switch(sourceId) {
        case 1: {
            news.ui.PrivacyNoticeFragment.PrivacyCallback handler = mHandler;
            boolean handlerJavaLangObjectNull = false;

            // With no handler set, the tap is ignored.
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onAgree();
            }
            break;
        }
        case 2: {
            news.ui.PrivacyNoticeFragment.PrivacyCallback handler = mHandler;
            boolean handlerJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onTracking();
            }
            break;
        }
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
    // The toolbar sits at index 3 and the web view at index 6, matching the casts in the
    // constructor.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.linearLayout, 4);
    sViewsWithIds.put(R.id.agreeButton, 5);
    sViewsWithIds.put(R.id.textView, 6);
    sViewsWithIds.put(R.id.menu_layout, 7);
  }
}
