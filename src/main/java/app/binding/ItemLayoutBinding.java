/*
 * Gives typed access to the views of the item_layout resource. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id, casts it to its widget type and
 * hands the full set to the constructor, which stores them in final fields and does nothing more.
 * A view that cannot be found stops binding at once with a NullPointerException naming that id.
 * getRoot returns the top-level LinearLayout of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import jp.or.evnedor.news.R;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is set once at construction. bind refuses to build an instance when a lookup
 * fails, so each field refers to a view that was present in the layout.
 */
public final class ItemLayoutBinding {
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutSeven;

  @NonNull
  public final LinearLayout layoutEight;

  @NonNull
  public final LinearLayout layoutNine;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  /**
   * Top-level view of the inflated tree, returned by getRoot. bind passes this same object for
   * layoutTwo, so both fields refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Stores the given views without checking them; only bind guarantees that they come from
   * item_layout and have the declared types.
   */
  public ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOne,
      @NonNull FrameLayout frameOne, @NonNull ImageView imageTwo,
      @NonNull LinearLayout layoutOne, @NonNull MaterialButton button,
      @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull LinearLayout layoutFour,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
      @NonNull LinearLayout layoutFive, @NonNull FrameLayout frameFour,
      @NonNull LinearLayout layoutSix, @NonNull LinearLayout layoutSeven,
      @NonNull LinearLayout layoutEight, @NonNull LinearLayout layoutNine,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive) {
    this.root = rootView;
    this.imageOne = imageOne;
    this.frameOne = frameOne;
    this.imageTwo = imageTwo;
    this.layoutOne = layoutOne;
    this.button = button;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.layoutFour = layoutFour;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.layoutFive = layoutFive;
    this.frameFour = frameFour;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.layoutNine = layoutNine;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The layout is always inflated with attachToParent false, so a non-null parent only supplies
   * layout params. Attaching is then done separately with addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the new tree has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view. For example, if both textOne
   * and textFive are missing, the message names textOne, because the lookup never reaches
   * textFive. Each cast assumes the layout declares that id with the matching widget class; any
   * other class fails with ClassCastException instead.
   */
  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the return and falls
    // through to the error code after the block, so only a complete set of views reaches the
    // constructor.
    missingId: {
      id = R.id.imageOne;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageOne);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.frameOne;
      FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameOne);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageTwo);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutOne);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      // layoutTwo has no lookup of its own. The root view is cast here and passed in layoutTwo's
      // constructor slot, which requires item_layout's top-level element to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.layoutThree;
      LinearLayout layoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutThree);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.textOne);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTwo);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      LinearLayout layoutFour = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFour);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.frameTwo;
      FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameTwo);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.frameThree;
      FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameThree);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.layoutFive;
      LinearLayout layoutFive = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFive);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.frameFour;
      FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameFour);
      if (frameFour == null) {
        break missingId;
      }

      id = R.id.layoutSix;
      LinearLayout layoutSix = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutSix);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layoutSeven;
      LinearLayout layoutSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutSeven);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.layoutEight;
      LinearLayout layoutEight = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEight);
      if (layoutEight == null) {
        break missingId;
      }

      id = R.id.layoutNine;
      LinearLayout layoutNine = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutNine);
      if (layoutNine == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.textThree);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, R.id.textFour);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, R.id.textFive);
      if (textFive == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; it is the same object as the local root
      // passed in the layoutTwo position.
      return new ItemLayoutBinding((LinearLayout) rootView, imageOne, frameOne, imageTwo,
          layoutOne, button, root, layoutThree, textOne, textTwo, layoutFour, frameTwo,
          frameThree, layoutFive, frameFour, layoutSix, layoutSeven, layoutEight, layoutNine,
          textThree, textFour, textFive);
    }
    // The resource name is looked up only on this failure path, turning the last attempted id into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
