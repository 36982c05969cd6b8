/*
 * Holds a pull-to-refresh layout, a tab strip, a view pager and a frame container as final fields
 * for a tabbed pager screen. The constructor hands the binding component, the root and the
 * observed field count to ViewDataBinding, then stores each view unchanged. No variable or
 * setModel is declared.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.astuetz.PagerSlidingTabStrip;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomViewPager;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomSwipeToRefresh refreshLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final FrameLayout container;

  public TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSwipeToRefresh refreshLayout, PagerSlidingTabStrip tabStrip, CustomViewPager viewPager,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
    this.container = container;
  }
}
