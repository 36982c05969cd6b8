/*
 * View binding for a player screen whose root is a NestedScrollView. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind looks
 * up each required child by id and builds the holder, or throws an exception naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import jp.or.evnedor.news.R;

import jp.or.evnedor.news.views.custom.PlayerView;

public final class PlayerScreenBinding2 {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView headerTitle;

  public PlayerScreenBinding2(@NonNull NestedScrollView rootView, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull PlayerView playerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.playerView = playerView;
    this.scrollView = scrollView;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added with addView afterwards, so the
    // root passed to bind is always the inflated view itself.
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScreenBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. Breaking out of this block therefore leaves id
    // set to the missing view's id for the message below.
    missingId: {
      id = 2131362035;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362378;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362381;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root itself is the scroll view, so the same object fills both rootView and scrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // This id comes from the R class, unlike the literal ids above.
      id = R.id.title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new PlayerScreenBinding2(scrollView, titleText, contentLayout,
          playerView, scrollView, headerTitle);
    }
    // getResourceName turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
