/*
 * Abstract data binding base for a clickable LinearLayout holding three text views, plus a
 * tapListener variable. The constructor stores only the four views. tapListener is public and not
 * set here, so it stays null until something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.screens.PushSettingsFragment;

/**
 * Base for a layout with three text rows; the tap listener is read when the layout is clicked.
 */
@SuppressWarnings("unchecked")
public abstract class TripleTextTapBinding extends ViewDataBinding {
  // views
  public final LinearLayout layout;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  // variables
  public PushSettingsFragment.OnTapListener tapListener;

  public TripleTextTapBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout layout, TextView firstText, TextView secondText, TextView thirdText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

}
