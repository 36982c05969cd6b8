/*
 * Screen contract for a list of the latest items, with load states.
 */
package app.views;

import java.util.List;

public interface LatestView extends ContextView, StatefulView {

  void showLatest(List items);
}
