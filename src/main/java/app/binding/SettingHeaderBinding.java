/*
 * Declares a settings header binding with a plain header View, a title TextView and two variables,
 * visible and title, whose setters a subclass implements. ViewSettingHeaderBinding writes both
 * variables in its setters and reads them in executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SettingHeaderBinding extends ViewDataBinding {
  // views
  public final View headerView;
  public final TextView titleView;
  // variables
  public boolean visible;
  public String title;

  public SettingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    , View headerView, TextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleView = titleView;
  }
  //setters
  public abstract void setVisible(boolean visible);
  public abstract void setTitle(String title);

}
