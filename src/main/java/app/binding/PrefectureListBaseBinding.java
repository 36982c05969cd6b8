/*
 * Abstract data binding base for a prefecture picker layout: a PrefecturesView, a title, a
 * NestedScrollView and a button. It stores the four views a subclass passes in. The binding
 * component, root and local field count go to ViewDataBinding. It holds no variables, so there is
 * no state beyond these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.PrefecturesView;

/**
 * Base for the prefecture picker: a scrollable prefectures view, a title and a button.
 */
@SuppressWarnings("unchecked")
public abstract class PrefectureListBaseBinding extends ViewDataBinding {
  // views
  public final PrefecturesView prefecturesView;
  public final TextView titleText;
  public final NestedScrollView scrollView;
  public final Button button;

  public PrefectureListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , PrefecturesView prefecturesView, TextView titleText, NestedScrollView scrollView, Button button
  ) {
    // Views are fixed at construction; the subclass's slot-to-argument order must match this
    // parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.prefecturesView = prefecturesView;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.button = button;
  }

}
