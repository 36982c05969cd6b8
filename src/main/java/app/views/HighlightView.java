/*
 * Screen contract for a list of highlights with a total count, a single highlight and the current
 * index.
 */
package app.views;

import java.util.List;

import app.viewmodel.DisasterViewModel;

public interface HighlightView extends ContextView, StatefulView {
  void showHighlights(List highlights, int total);

  void showHighlight(DisasterViewModel viewModel);

  void showIndex(int position);
}
