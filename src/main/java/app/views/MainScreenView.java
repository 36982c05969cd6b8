/*
 * Main screen contract. It combines a Context, the StatefulView load states and MessageView text
 * with navigation between splash, region, category, article, map and settings content. It also
 * covers banners, video, login state, and the update, exit and agreement prompts.
 */
package app.views;

import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.config.ConfigRecommendContent;
import jp.or.evnedor.news.models.news.NewsCategory;

import app.viewmodel.BalloonViewModel;
import app.viewmodel.DisasterDestination;
import app.viewmodel.DisasterTyphoonViewModel;
import app.viewmodel.DisasterViewModel;
import app.viewmodel.FlashNewsViewModel;

import app.exception.ServiceUnavailableException;

public interface MainScreenView extends ContextView, StatefulView, MessageView {
  void showSettingsMenu();

  /**
   * Both flags arrive in one call, so each call sets the whole menu state at once.
   */
  void setMenuState(boolean locationAvailable, boolean recommendAvailable);

  void hideVideo();

  void showBanner(boolean alertAvailable, String commonAdUnitId);

  void hideNavigation();

  void setRefreshing(boolean isRefreshing);

  void setNotifyEnabled(boolean enabled);

  void showLoadError();

  void showExitDialog();

  void showDetail(FlashNewsViewModel model);

  void showTitle(String name, boolean showMenu);

  void showProgramList(ServiceUnavailableException e, boolean showMenu);

  void showSplash();

  void showError(Exception e);

  void setAlertEnabled(boolean enabled);

  void showCompare(DisasterViewModel categories);

  void showSearchResults(String score, String[] offsetMap, String uri, DisasterDestination carrierType, boolean enabled);

  void showOffline();

  void showNewsItem(News news, NewsCategory category);

  void showVideo(String url);

  void showUpdatePrompt();

  void showRegion(String area, boolean showMenu, boolean video);

  void showArticleList(String uri, boolean showMenu, DisasterTyphoonViewModel categories);

  void showTopBar();

  /**
   * forced is a boxed Boolean, so implementations must allow null as well as true and false.
   */
  void showRecommend(ConfigRecommendContent content, Boolean forced);

  void showTopNews(BalloonViewModel data);

  void hideSplash();

  void showCategory(String uri, boolean showMenu, DisasterViewModel categories);

  void showLoginState(boolean isLoggedIn, String alias);

  void showAgreement();

  void showMap();
}
