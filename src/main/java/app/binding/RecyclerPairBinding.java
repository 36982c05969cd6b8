/*
 * View binding for a layout that is a single RecyclerView. bind casts the root and uses it for
 * both fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPairBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listTop;

  public RecyclerPairBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listTop) {
    this.rootView = rootView;
    this.listTop = listTop;
  }

  @NonNull
  public static RecyclerPairBinding bind(@NonNull View rootView) {
    // A null root throws at once with the parameter name. A root that is not a RecyclerView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView listTop = (RecyclerView) rootView;

    return new RecyclerPairBinding(listTop, listTop);
  }
}
