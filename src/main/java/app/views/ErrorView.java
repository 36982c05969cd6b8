/*
 * Screen contract for warnings and exceptions, with a retry control that can be shown or hidden.
 */
package app.views;

public interface ErrorView extends ContextView {
  void showWarning(String error);

  void showException(Exception e);

  void showRetry();

  void hideRetry();
}
