/*
 * Abstract data-binding holder for an icon and a title text, with a bindable TutorialItem that a
 * concrete subclass sets through setItem and reads when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TutorialItem;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  /**
   * The current item, which may be null. In that case ImageTextItemBinding binds resource 0 and
   * null text.
   */
  @Bindable
  public TutorialItem mItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setItem(@Nullable TutorialItem item);

}
