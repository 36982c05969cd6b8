/*
 * Holds an image view and a text view inside a RelativeLayout row, found by id without data
 * binding. inflate builds the row and passes it to bind, which looks up the two children and
 * throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ImageRowBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout container;

  public final ImageView imageView;

  public final TextView textView;

  public ImageRowBinding(RelativeLayout rootView, ImageView imageView, TextView textView,
      RelativeLayout container) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.container = container;
  }

  public static ImageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the row by hand only when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(2131558655, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageRowBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; for example, a missing text view leaves the second id in the exception message.
    missingId: {
      id = 2131362083;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362084;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself is the container, so rootView and container are one object; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ImageRowBinding(container, imageView, textView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
