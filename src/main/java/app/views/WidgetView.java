/*
 * Screen contract that shows, hides or refreshes a widget, or reports a widget error.
 */
package app.views;

public interface WidgetView extends ContextView {
  void showWidget();

  void hideWidget();

  void refreshWidget();

  void showWidgetError();
}
