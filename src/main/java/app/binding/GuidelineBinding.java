/*
 * Abstract holder for a guideline, a label, a container and an icon, plus a SyuyoSpecialViewModel
 * field whose setter, setData, each subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SyuyoSpecialViewModel;

public abstract class GuidelineBinding extends ViewDataBinding {
  // views
  public final Guideline guideline;
  public final TextView label;
  public final ConstraintLayout container;
  public final ImageView iconImage;
  // variables
  public SyuyoSpecialViewModel data;

  /**
   * The views arrive already resolved by the subclass; this constructor only stores them and
   * passes the field count to ViewDataBinding.
   */
  public GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView label, ConstraintLayout container, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.label = label;
    this.container = container;
    this.iconImage = iconImage;
  }

  public abstract void setData(SyuyoSpecialViewModel data);
}
