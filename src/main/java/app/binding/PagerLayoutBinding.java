/*
 * Abstract data-binding base that holds four views of a pager screen: a container frame, a
 * swipe-to-refresh wrapper, a tab strip and a view pager. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then stores the views in final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.astuetz.PagerSlidingTabStrip;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.CustomViewPager;

public abstract class PagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomSwipeToRefresh refreshLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final CustomViewPager viewPager;

  public PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CustomSwipeToRefresh refreshLayout, PagerSlidingTabStrip tabStrip,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }
}
