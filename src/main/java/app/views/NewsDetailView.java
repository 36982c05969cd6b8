/*
 * Screen contract for one disaster caution detail, with load states.
 */
package app.views;

import app.viewmodel.DisasterCautionDetailViewModel;

public interface NewsDetailView extends ContextView, StatefulView {
  void showNewsDetail(DisasterCautionDetailViewModel detail);
}
