/*
 * Holds the views of a tags screen as final fields: three text views, a tags table, a frame
 * container and a pull-to-refresh layout. The constructor passes the binding component, the root
 * and the observed field count to ViewDataBinding, then stores each view unchanged. No variable is
 * declared.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.CustomSwipeToRefresh;
import jp.or.evnedor.news.views.custom.TagsTableView;

public abstract class TagsBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TagsTableView tagsTable;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomSwipeToRefresh refreshLayout;

  /**
   * The three TextView parameters come first and in a row, so a caller that swaps them still
   * compiles. The order title, subtitle, detail must be kept.
   */
  public TagsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView detailText, TagsTableView tagsTable,
      FrameLayout container, CustomSwipeToRefresh refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.tagsTable = tagsTable;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }
}
