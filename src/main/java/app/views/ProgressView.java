/*
 * Screen contract that shows and hides a progress indicator.
 */
package app.views;

public interface ProgressView extends ContextView {

  void showProgress();

  void hideProgress();
}
