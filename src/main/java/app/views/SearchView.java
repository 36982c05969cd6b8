/*
 * Screen contract, with a Context, that can open search.
 */
package app.views;

public interface SearchView extends ContextView {
  void showSearch();
}
