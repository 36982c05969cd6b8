package app.views;

/**
 * Start and stop should be called in pairs around a refresh.
 */
public interface RefreshableView {
  void startRefresh();

  void stopRefresh();
}
