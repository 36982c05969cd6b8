/*
 * Screen contract that shows a topics view model, with load states.
 */
package app.views;

import app.viewmodel.DisasterLandslideDetailViewModel;

public interface TopicsView extends ContextView, StatefulView {
  void showTopics(DisasterLandslideDetailViewModel topics);
}
