/*
 * Area screen contract: sets the area type, shows names and titles, and toggles the detail, map,
 * selector, loading, error and empty states.
 */
package app.views;

import jp.or.evnedor.news.models.AreaType;

public interface AreaView extends ContextView {

  void setAreaType(AreaType type);

  void showAreaName(String name);

  void showAreaTitle(String name);

  void showAreaDetail();

  void hideAreaDetail();

  void showMap();

  void hideMap();

  void showAreaSelector();

  void hideAreaSelector();

  void showAreaError();

  void showAreaLoading();

  void hideAreaLoading();

  void showAreaEmpty();

  void refreshArea();
}
