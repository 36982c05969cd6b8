/*
 * Abstract base that keeps the title, icon, body and container views of a list item for subclasses
 * that map the layout and pass them in. It declares no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
  public final TextView titleText;
  public final ImageView iconImage;
  public final TextView bodyText;
  public final FrameLayout container;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView bodyText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.container = container;
  }
}
