/*
 * Wraps a frame-rooted screen holding a content layout, a scroll view, a title, a tab strip, a
 * single-column table, a swipe-to-refresh container and a view pager, with no data binding
 * variables. inflate creates the view tree, and bind resolves each child by id in a fixed order,
 * stopping at the first one that is absent. A complete lookup returns a set of final references;
 * an incomplete one throws NullPointerException naming the missing view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.astuetz.PagerSlidingTabStrip;

import jp.or.evnedor.news.R;
import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomViewPager;
import jp.or.evnedor.news.views.custom.SingleColumnTableView;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerScreenBinding {
  /**
   * Stored as a FrameLayout, so bind casts the root and fails with ClassCastException if the
   * layout root is another type.
   */
  public final FrameLayout rootView;

  public final LinearLayout contentLayout;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final PagerSlidingTabStrip tabStrip;

  public final SingleColumnTableView tableView;

  public final CustomSwipeToRefresh swipeRefresh;

  public final CustomViewPager viewPager;

  public ViewPagerScreenBinding(FrameLayout rootView,
      LinearLayout contentLayout, NestedScrollView scrollView,
      TextView titleText, PagerSlidingTabStrip tabStrip,
      SingleColumnTableView tableView, CustomSwipeToRefresh swipeRefresh,
      CustomViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.tabStrip = tabStrip;
    this.tableView = tableView;
    this.swipeRefresh = swipeRefresh;
    this.viewPager = viewPager;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewPagerScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params, while
    // the caller still controls attaching.
    View root = inflater.inflate(R.layout.view_pager_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPagerScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched, so
    // the code after the block knows which one was missing.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tabstrip;
      PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.tableView;
      SingleColumnTableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      CustomSwipeToRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ViewPagerScreenBinding((FrameLayout) rootView, contentLayout, scrollView,
          titleText, tabStrip, tableView, swipeRefresh, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
