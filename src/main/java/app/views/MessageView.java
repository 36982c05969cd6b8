/*
 * Contract for a no-data notice and free-text messages.
 */
package app.views;

public interface MessageView {
  void showNoData();
  void showMessage(String message);
}
