/*
 * Contract for showing, replacing or appending paired label and list collections, plus empty and
 * loading states.
 */
package app.views;

import java.util.List;

public interface ListsView {
  void replaceLists(List labels, List lists);

  void appendLists(List labels, List lists);

  void showLists(List labels, List lists);

  void showEmptyLists();

  void showListsLoading();
}
