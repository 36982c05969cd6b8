/*
 * Abstract binding base that exposes a FrameLayout container and an optional included
 * PagerBinding, storing both as given once the superclass is built; tutorial is nullable, so
 * callers must check it before use.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  @Nullable
  public final PagerBinding tutorial;
  @NonNull
  public final FrameLayout container;

  public ContainerBinding(Object _bindingComponent, View _root, int localFieldCount
    , FrameLayout container, PagerBinding tutorial) {
    super(_bindingComponent, _root, localFieldCount);
    this.tutorial = tutorial;
    this.container = container;
  }

}
