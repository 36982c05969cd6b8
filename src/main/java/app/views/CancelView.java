/*
 * Callback contract notified when an operation is cancelled.
 */
package app.views;

public interface CancelView {
  void onCancelled();
}
