/*
 * Screen contract for a search keyword with its results or an empty state.
 */
package app.views;

import java.util.List;

public interface SearchResultView extends ContextView {
  void showKeyword(String keyword);

  void showResults(List result);

  void showEmptyState();
}
