/*
 * Abstract binding base that exposes a single EditText, stored from the constructor argument after
 * the superclass is built.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  public SearchBarBinding(Object _bindingComponent, View _root, int localFieldCount
    , EditText editText) {
    super(_bindingComponent, _root, localFieldCount);
    this.editText = editText;
  }

}
