/*
 * Abstract binding base that exposes one Button and declares setHandler for a nullable
 * UrlCallback, with an mHandler field to hold it. The button is stored as passed, after the
 * superclass receives the component, root and field count.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.activities.VersionUpActivity.UrlCallback;

public abstract class VersionUpBinding extends ViewDataBinding {
  @NonNull
  public final Button button;
  @Nullable
  public UrlCallback mHandler;

  public VersionUpBinding(Object _bindingComponent, View _root, int localFieldCount
    , Button button) {
    super(_bindingComponent, _root, localFieldCount);
    this.button = button;
  }

  public abstract void setHandler(@Nullable UrlCallback Handler);

}
