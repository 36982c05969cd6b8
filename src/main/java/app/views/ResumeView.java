/*
 * Callback contract that asks a screen to reload its content.
 */
package app.views;

public interface ResumeView {
  void onReload();
}
