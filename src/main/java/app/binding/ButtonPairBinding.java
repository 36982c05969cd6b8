/*
 * Wraps a layout whose root is itself a Button, exposing that one view both as the root and as
 * primaryButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import jp.or.evnedor.news.R;

public final class ButtonPairBinding {
  public final Button rootView;

  public final Button primaryButton;

  public ButtonPairBinding(Button rootView, Button primaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
  }

  public Button getRoot() {
    return rootView;
  }

  public static ButtonPairBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params,
    // while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.button_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonPairBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root of the layout is not a Button.
    Button button = (Button) rootView;

    return new ButtonPairBinding(button, button);
  }
}
