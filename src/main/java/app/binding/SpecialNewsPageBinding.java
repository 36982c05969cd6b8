/*
 * Holds typed references to the views of a special-news page rooted at a FrameLayout, without any
 * data-binding machinery. inflate builds the layout without attaching it, optionally adds it to
 * the parent, and then delegates to bind. bind looks up the five required children by id, stops at
 * the first one missing and throws a NullPointerException naming its resource, and builds the
 * binding only when all five are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.astuetz.PagerSlidingTabStrip;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomViewPager;
import jp.or.evnedor.news.views.custom.SpecialNewsView;

public final class SpecialNewsPageBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SpecialNewsView newsView;

  @NonNull
  public final CustomSwipeToRefresh refreshLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final CustomViewPager viewPager;

  public SpecialNewsPageBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout container, @NonNull final SpecialNewsView newsView,
      @NonNull final CustomSwipeToRefresh refreshLayout,
      @NonNull final PagerSlidingTabStrip tabStrip, @NonNull final CustomViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.newsView = newsView;
    this.refreshLayout = refreshLayout;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static SpecialNewsPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false and then adding the view manually keeps the returned value the inflated root
    // itself rather than the parent.
    final View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialNewsPageBinding bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the last id tried.
    missingId: {
      id = R.id.container;
      final FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.newsView;
      final SpecialNewsView newsView = (SpecialNewsView) ViewBindings.findChildViewById(rootView, R.id.newsView);
      if (newsView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      final CustomSwipeToRefresh refreshLayout =
          (CustomSwipeToRefresh) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabStrip;
      final PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, R.id.tabStrip);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      final CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The given root view must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new SpecialNewsPageBinding((FrameLayout) rootView, container, newsView, refreshLayout,
          tabStrip, viewPager);
    }
    // For example, if newsView is absent, id holds R.id.newsView and the message ends with that
    // view's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
