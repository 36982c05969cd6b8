/*
 * Screen contract for a titled channel list with retry, empty, error and loading states.
 */
package app.views;

import java.util.List;

public interface ChannelView {
  void showChannelList(String title, List channels);

  void showRetry();

  void showEmpty();

  void showException(Exception e);

  void showLoading();

  void hideLoading();
}
