/*
 * Abstract data-binding holder for an offices view, a title, a scroll view and a button. It also
 * has a bindable listener field typed as DownpoursSummaryFragment.MapClickListener. A concrete
 * subclass supplies the views and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.disaster.ui.DownpoursSummaryFragment;
import jp.or.evnedor.news.views.custom.OfficesView;

public abstract class OfficesBinding2 extends ViewDataBinding {
  /**
   * The current listener, which subclasses read while binding. It may be null, since setViewModel
   * accepts null.
   */
  @Bindable
  public DownpoursSummaryFragment.MapClickListener mViewModel;

  @NonNull
  public final OfficesView offices;

  @NonNull
  public final TextView title;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Button button;

  public OfficesBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      OfficesView offices, TextView title, NestedScrollView scroll, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offices = offices;
    this.title = title;
    this.scroll = scroll;
    this.button = button;
  }

  public abstract void setViewModel(@Nullable DownpoursSummaryFragment.MapClickListener viewModel);

}
