/*
 * Home screen contract: shows or hides the home tabs, info and alerts, or shows the channel tabs.
 */
package app.views;

import java.util.List;

public interface HomeView extends ContextView {
  void showHome(List tabs, List info, List alert, boolean showMenu,boolean compact);
  void hideHome();

  void showChannels(List contentsTabFragments, boolean showMenu);
}
