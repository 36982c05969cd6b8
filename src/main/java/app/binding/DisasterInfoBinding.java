/*
 * Binds a disaster-information screen to one DisasterViewCallback model and passes that model on
 * to seven included child bindings. Setting the model sets a dirty bit and requests a rebind.
 * executeBindings then gives the same model to every child, attaches the action button's click
 * listener on a full pass, and runs each child's pending bindings. A click on that button comes
 * back through _internalCallbackOnClick to the model's onLoadMore. All of this is coordinated
 * through the mDirtyFlags bit mask, which is read and written under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.disaster.ui.DisasterViewCallback;
import jp.or.evnedor.news.views.custom.RecommendsView;
import jp.or.evnedor.news.views.custom.TagsView;

public class DisasterInfoBinding extends HomeBaseBinding implements OnClickListener.Listener {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit mask of pending work. Bits 0x1 to 0x40 mark a change in one of the seven included
   * bindings, 0x80 marks a new model, and 0x100 marks a full invalidation. Starting at -1 sets
   * every bit, and the constructor's invalidateAll then narrows the mask to 0x100.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slot table for 18 views. Each setIncludes call lists the layouts included inside the view at
    // the given slot, the slots their bindings fill, and their layout resource ids. Here the
    // layouts inside slot 1 fill slots 9 and 10, and those inside slot 2 fill slots 4 to 8.
    sIncludes = new IncludedLayouts(18);
    sIncludes.setIncludes(1, 
          new String[] {"view_disaster_area_earthquake", "view_disaster_area_national_info"},
          new int[] {9, 10},
          new int[] {2131558650,
          2131558652});
    sIncludes.setIncludes(2, 
          new String[] {"view_disaster_area_caution", "view_disaster_area_evacuation", "view_disaster_area_relative_information", "view_disaster_area_typhoon", "view_disaster_heatstroke"},
          new int[] {4, 5, 6, 7, 8},
          new int[] {2131558649,
          2131558651,
          2131558653,
          2131558654,
          2131558656});
    // Views found by resource id rather than by tag go into slots 11 to 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362068, 11);
    sViewsWithIds.put(2131362075, 12);
    sViewsWithIds.put(2131362081, 13);
    sViewsWithIds.put(2131362113, 14);
    sViewsWithIds.put(2131362114, 15);
    sViewsWithIds.put(2131362115, 16);
    sViewsWithIds.put(2131362562, 17);
  }

  public final LinearLayout layoutLeft;

  public final LinearLayout layoutRight;

  /**
   * Created once in the constructor with id 1 and attached to actionButton on a full rebind. Its
   * clicks arrive at _internalCallbackOnClick.
   */
  public final View.OnClickListener mCallback65;

  public DisasterInfoBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated root and fills an 18-slot array using the include and id
    // tables. The three-argument constructor then casts each slot into its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public DisasterInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 passed to the base is the number of observed local fields, which matches the seven
    // cases in onFieldChange. The child bindings come from slots 4 to 10, and the plain views come
    // from slots 0, 3 and 11 to 17.
    super(bindingComponent, root, 7, (TagsBinding2) bindings[4], (ButtonListBinding) bindings[9], (TagCardBinding) bindings[5], (TagsBinding5) bindings[8], (LinearLayout) bindings[11], (HeatstrokeItem) bindings[6], (TextView) bindings[12], (ButtonPanelBaseBinding) bindings[7], (TextView) bindings[13], (Button) bindings[3], (LinearLayout) bindings[14], (ImageView) bindings[15], (TagsView) bindings[16], (NestedScrollView) bindings[0], (RecommendsView) bindings[17], (ViewDisasterAreaNationalInfoBinding) bindings[10]);
    // Marks each included binding as contained by this one before any rebind is requested.
    setContainedBinding(this.trailingView);
    setContainedBinding(this.footerView);
    setContainedBinding(this.headerView);
    setContainedBinding(this.secondaryView);
    setContainedBinding(this.tertiaryView);
    setContainedBinding(this.mainWeatherView);
    // Tags are cleared on the mapped views that this binding writes to, after the array has been
    // filled.
    this.actionButton.setTag(null);
    this.layoutLeft = (LinearLayout) bindings[1];
    this.layoutLeft.setTag(null);
    this.layoutRight = (LinearLayout) bindings[2];
    this.layoutRight.setTag(null);
    this.scrollView.setTag(null);
    setContainedBinding(this.detailBlock);
    setRootTag(root);
    // listeners
    mCallback65 = new OnClickListener(this, 1);
    // Leaves only the 0x100 bit set, so the first executeBindings passes the model (possibly null)
    // to every child and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than ORing into it, which drops any pending child-change bits.
        // 0x100 alone still passes both checks in executeBindings.
        mDirtyFlags = 0x100L;
    }
    // Each child is invalidated as well, so its own bindings are recomputed when this binding runs
    // them.
    trailingView.invalidateAll();
    headerView.invalidateAll();
    tertiaryView.invalidateAll();
    mainWeatherView.invalidateAll();
    secondaryView.invalidateAll();
    footerView.invalidateAll();
    detailBlock.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (trailingView.hasPendingBindings()) {
        return true;
    }
    if (headerView.hasPendingBindings()) {
        return true;
    }
    if (tertiaryView.hasPendingBindings()) {
        return true;
    }
    if (mainWeatherView.hasPendingBindings()) {
        return true;
    }
    if (secondaryView.hasPendingBindings()) {
        return true;
    }
    if (footerView.hasPendingBindings()) {
        return true;
    }
    if (detailBlock.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 12, the model, is the only variable accepted. Any other id returns false so the caller
    // knows it was not handled, and a value that is not a DisasterViewCallback fails the cast.
    if (12 == variableId) {
      setModel((DisasterViewCallback) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index a child was registered under. Each case casts the observed object
    // to that child's binding type and delegates, and an unknown index returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeOutdatedMessage((ButtonPanelBaseBinding) object, fieldId);
      case 1 :
        return onChangeWeatherAlerts((ViewDisasterAreaNationalInfoBinding) object, fieldId);
      case 2 :
        return onChangeFloodWarnings((TagsBinding2) object, fieldId);
      case 3 :
        return onChangeCautionsWarnings((TagCardBinding) object, fieldId);
      case 4 :
        return onChangeLandslideWarnings((TagsBinding5) object, fieldId);
      case 5 :
        return onChangeEventDetails((ButtonListBinding) object, fieldId);
      case 6 :
        return onChangeSocialAlerts((HeatstrokeItem) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeOutdatedMessage(ButtonPanelBaseBinding OutdatedMessage, int fieldId) {
    // Only fieldId 0 sets this child's bit 0x1; other field ids return false and leave the mask
    // unchanged. The sibling handlers follow the same rule with bits 0x2 through 0x40.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeWeatherAlerts(ViewDisasterAreaNationalInfoBinding WeatherAlerts, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFloodWarnings(TagsBinding2 FloodWarnings, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCautionsWarnings(TagCardBinding CautionsWarnings, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLandslideWarnings(TagsBinding5 LandslideWarnings, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeEventDetails(ButtonListBinding EventDetails, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSocialAlerts(HeatstrokeItem SocialAlerts, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The mask is copied and cleared under the lock, so changes made while the bindings run are
    // kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so every child receives the same reference in this
    // pass.
    DisasterViewCallback viewModel = model;

    // 0x180 matches either a new model (0x80) or a full invalidation (0x100). For example, after
    // setModel the mask is 0x80, and 0x80 & 0x180 is non-zero, so all seven children get the
    // model. Child-change bits 0x1 to 0x40 on their own skip this block.
    if ((dirtyFlags & 0x180L) != 0) {
      this.trailingView.setModel(viewModel);
      this.footerView.setHandler(viewModel);
      this.headerView.setViewModel(viewModel);
      this.secondaryView.setHandler(viewModel);
      this.tertiaryView.setData(viewModel);
      this.mainWeatherView.setItem(viewModel);
      this.detailBlock.setModel(viewModel);
    }
    // The listener is attached only on a full invalidation, because mCallback65 is final and never
    // changes.
    if ((dirtyFlags & 0x100L) != 0) {
      this.actionButton.setOnClickListener(mCallback65);
    }
    // Runs each child's bindings now, in the same pass, after each child has received the model.
    ViewDataBinding.executeBindingsOn(trailingView);
    ViewDataBinding.executeBindingsOn(headerView);
    ViewDataBinding.executeBindingsOn(tertiaryView);
    ViewDataBinding.executeBindingsOn(mainWeatherView);
    ViewDataBinding.executeBindingsOn(secondaryView);
    ViewDataBinding.executeBindingsOn(footerView);
    ViewDataBinding.executeBindingsOn(detailBlock);
  }
  @Override
  public void setModel(@Nullable DisasterViewCallback Model) {
    // The field is stored, bit 0x80 is set, id 12 is notified and a rebind is requested, in that
    // order, so the next executeBindings pushes the new model to the children.
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // model
    DisasterViewCallback viewModel = model;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // sourceId is not consulted, since this binding creates one callback. A click while no model
    // is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onLoadMore();
    }
  }
}
