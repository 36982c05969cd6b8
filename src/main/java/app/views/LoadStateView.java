/*
 * Minimal load-state contract: loading, empty, or an exception to report.
 */
package app.views;

public interface LoadStateView {

  void showLoading();

  void showEmpty();

  void showException(Exception exception);
}
