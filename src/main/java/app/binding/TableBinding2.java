/*
 * Abstract binding base that stores a header text, a footer text and a MultiLineTableView handed
 * in by a subclass, with no variables. Each view reaches its field by parameter name, so every
 * field is assigned correctly whatever its position in the list.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.MultiLineTableView;

/**
 * Base exposing a header, a footer and a multi-line table.
 */
public abstract class TableBinding2 extends ViewDataBinding {
  public final TextView footerText;
  public final TextView headerText;
  public final MultiLineTableView tableView;

  /**
   * The table comes between footer and header in this parameter list, unlike the field order.
   */
  public TableBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText, MultiLineTableView tableView, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.tableView = tableView;
    this.headerText = headerText;
  }
}
