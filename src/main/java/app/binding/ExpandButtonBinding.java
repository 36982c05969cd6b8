/*
 * Holds an expand-button layout: a ConstraintLayout root with one ImageView child, which bind
 * locates by R.id.imageView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.or.evnedor.news.R;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unchecked")
public final class ExpandButtonBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public ExpandButtonBinding(ConstraintLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  public static ExpandButtonBinding bind(View rootView) {
    int id;

    id = R.id.imageView;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    // A missing child throws at once, and the message gives the resource name of the id instead of
    // a raw number.
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ExpandButtonBinding((ConstraintLayout) rootView, imageView);
  }
}
