/*
 * Callback contract signalled when a screen is ready to show.
 */
package app.views;

public interface ReadyView {
  void showReady();
}
