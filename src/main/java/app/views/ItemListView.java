/*
 * Contract for adding ContentsTabFragment items to a list and clearing them.
 */
package app.views;

import news.ui.ContentsTabFragment;

public interface ItemListView {
  void showItem(ContentsTabFragment label);

  void clearItems();
}
