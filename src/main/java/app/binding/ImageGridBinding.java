/*
 * Drives a balloon layout from a BalloonViewModel. setBalloon stores the model, sets dirty bit 0x1
 * and requests a rebind; executeBindings later reads every value from the model and pushes it into
 * the images, two groups and a title. invalidateAll sets bit 0x2 instead, and either bit triggers
 * the full pass because both checks use mask 0x3. Five images share the footer drawable, and each
 * shows only when its own matchesGlobalType index, 0 to 4, holds, while the start image follows
 * isIconVisible.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.or.evnedor.news.R;
import app.util.BindingAdapters;
import app.viewmodel.BalloonViewModel;

public class ImageGridBinding extends ImageGuidelineBinding {
  public static final IncludedLayouts sIncludes = null;

  /**
   * Only the four guidelines need ids; slots 1 to 8 come from the layout's binding tags, and slot
   * 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.horizontal_guide, 9);
    sViewsWithIds.put(R.id.description_guide, 10);
    sViewsWithIds.put(R.id.checkbox_guide, 11);
    sViewsWithIds.put(R.id.vertical_guide, 12);
  }

  /**
   * Bit 0x1 means the balloon changed and bit 0x2 means invalidateAll ran; -1 marks everything
   * pending until the constructor's invalidateAll sets 2.
   */
  public long mDirtyFlags = -1L;

  public ImageGridBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags under the lock means a setBalloon made during this pass sets a
    // new bit and schedules another pass, rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null balloon these defaults are what gets applied: false for every visibility flag, 0
    // for both resource ids and a null title.
    boolean balloonMatchesGlobalType2 = false;
    java.lang.String balloonTitle = null;
    boolean balloonMatchesGlobalType1 = false;
    int balloonFooterRes = 0;
    boolean balloonHasUniqueId = false;
    boolean balloonIsIconVisible = false;
    boolean balloonMatchesGlobalType4 = false;
    boolean balloonMatchesGlobalType0 = false;
    int balloonBackgroundRes = 0;
    boolean balloonMatchesGlobalType3 = false;
    // The field is read once into a local so the whole pass uses one model, even if setBalloon
    // runs on another thread.
    BalloonViewModel balloon = this.balloon;

    if ((dirtyFlags & 0x3L) != 0) {

                if (balloon != null) {
                  // read balloon.matchesGlobalType(2)
                  balloonMatchesGlobalType2 = balloon.matchesGlobalType(2);
                  // read balloon.title
                  balloonTitle = balloon.getTitle();
                  // read balloon.matchesGlobalType(1)
                  balloonMatchesGlobalType1 = balloon.matchesGlobalType(1);
                  // read balloon.footerRes
                  balloonFooterRes = balloon.getFooterRes();
                  // read balloon.hasUniqueId
                  balloonHasUniqueId = balloon.hasUniqueId();
                  // read balloon.isIconVisible
                  balloonIsIconVisible = balloon.isIconVisible();
                  // read balloon.matchesGlobalType(4)
                  balloonMatchesGlobalType4 = balloon.matchesGlobalType(4);
                  // read balloon.matchesGlobalType(0)
                  balloonMatchesGlobalType0 = balloon.matchesGlobalType(0);
                  // read balloon.backgroundRes
                  balloonBackgroundRes = balloon.getBackgroundRes();
                  // read balloon.matchesGlobalType(3)
                  balloonMatchesGlobalType3 = balloon.matchesGlobalType(3);
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // startImage gets only a visibility and no image resource, unlike the other five images.
      BindingAdapters.setVisibleOrGone(this.startImage, balloonIsIconVisible);
      BindingAdapters.setImageRes(this.topImage, balloonFooterRes);
      BindingAdapters.setVisibleOrGone(this.topImage, balloonMatchesGlobalType0);
      BindingAdapters.setImageRes(this.endImage, balloonFooterRes);
      BindingAdapters.setVisibleOrGone(this.endImage, balloonMatchesGlobalType1);
      BindingAdapters.setImageRes(this.bottomImage, balloonFooterRes);
      BindingAdapters.setVisibleOrGone(this.bottomImage, balloonMatchesGlobalType2);
      BindingAdapters.setImageRes(this.leftImage, balloonFooterRes);
      BindingAdapters.setVisibleOrGone(this.leftImage, balloonMatchesGlobalType3);
      BindingAdapters.setImageRes(this.rightImage, balloonFooterRes);
      BindingAdapters.setVisibleOrGone(this.rightImage, balloonMatchesGlobalType4);
      BindingAdapters.setVisibleOrGone(this.startGroup, balloonHasUniqueId);
      BindingAdapters.setBackgroundRes(this.endGroup, balloonBackgroundRes);
      TextViewBindingAdapter.setText(this.titleText, balloonTitle);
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
    // 33 is the only variable id this binding accepts; other ids return false so the caller knows
    // the variable was not used here.
    if (33 == variableId) {
      setBalloon((BalloonViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setBalloon(BalloonViewModel balloon) {
    this.balloon = balloon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged lets observers of this binding see the balloon change, and
    // requestRebind schedules executeBindings rather than running it now.
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  public ImageGridBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root and is passed as startGroup, bindings[3] becomes titleText, and
    // slots 9 to 12 match the guideline ids above.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.TextView) bindings[3]
        );
    this.bottomImage.setTag(null);
    this.endImage.setTag(null);
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.startImage.setTag(null);
    this.topImage.setTag(null);
    this.startGroup.setTag(null);
    this.endGroup.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
