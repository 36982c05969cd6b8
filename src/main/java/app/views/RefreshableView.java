package app.views;

/**
 * A screen whose content can be shown full screen: stopRefresh enters it, exitFullScreen leaves it.
 */
public interface RefreshableView {
  void exitFullScreen();

  void stopRefresh();
}
