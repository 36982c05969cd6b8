package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.MultiLineTableView;

/**
 * Base exposing a header, a footer and a multi-line table.
 */
public abstract class TableBinding2 extends ViewDataBinding {
  public final TextView headerText;
  public final TextView footerText;
  public final MultiLineTableView tableView;

  /**
   * The table comes between header and footer in this parameter list, unlike the field order.
   */
  public TableBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, MultiLineTableView tableView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.tableView = tableView;
    this.footerText = footerText;
  }
}
