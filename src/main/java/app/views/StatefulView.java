/*
 * Four load-state callbacks shared by many screen contracts: loading, empty, content and network
 * error.
 */
package app.views;

public interface StatefulView {

  void showLoading();

  void showEmpty();

  void showContent();

  void showNetworkError();
}
