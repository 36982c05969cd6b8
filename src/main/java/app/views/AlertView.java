/*
 * Screen contract, with a Context, that can show an alert.
 */
package app.views;

public interface AlertView extends ContextView {
  void showAlert();
}
