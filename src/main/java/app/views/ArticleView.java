/*
 * Article screen contract: adds refresh and full-screen control to the load states, plus header,
 * position, tab index, unread count, pages and single-article display.
 */
package app.views;

import java.util.List;

import app.viewmodel.DisasterTyphoonViewModel;
import app.viewmodel.WeatherViewModel3;

public interface ArticleView extends ContextView, StatefulView, RefreshableView {
  void showHeader(WeatherViewModel3 header);

  void showPosition(int position);

  void showTabIndex(int index);

  void setUnreadCount(int count);

  void showPage(List result, int position);

  void showArticle(DisasterTyphoonViewModel article);
}
