/*
 * Local news screen contract: shows all news and a local recommendation, enables or disables the
 * local section, and lists the local categories at a menu index.
 */
package app.views;

import java.util.List;

import jp.or.evnedor.news.models.config.ConfigRecommendContent;
import jp.or.evnedor.news.models.news.AllNews;
import jp.or.evnedor.news.models.news.NewsCategory;

public interface LocalNewsView extends ContextView, StatefulView {
  void showAllNews(AllNews allNews, boolean showMenu);

  void showLocalRecommend(ConfigRecommendContent localRecommend);

  void setLocalEnabled(boolean enabled);

  void showLocalList(List<NewsCategory> local, int menuIndex);
}
