/*
 * View binding for a layout whose root is a LinearLayout holding an ImageView and a TextView.
 * inflate always inflates without attaching, then adds the root to parent itself when asked, and
 * finally hands the root to bind. bind looks up each required child by id. A failed lookup breaks
 * out of the labelled block with id still naming the missing view, so the exception names exactly
 * that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import jp.or.evnedor.news.R;

/**
 * View binding for the normal button layout (NormalButtonView): its image and its label.
 */
public final class NormalButtonBinding {
  public final LinearLayout rootView;

  public final ImageView image;

  public final TextView text;

  public NormalButtonBinding(LinearLayout rootView, ImageView image, TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NormalButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false makes inflate return the layout's own root rather than parent,
    // which is what bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.normal_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NormalButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new NormalButtonBinding((LinearLayout) rootView, image, text);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
