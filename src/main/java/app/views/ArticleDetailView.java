package app.views;

import app.viewmodel.NewsDetailViewModel;

/**
 * A detail screen with refresh, resume and load states.
 */
public interface ArticleDetailView extends ContextView, StatefulView, RefreshableView, ResumeView {
  void showEmptyDetail();

  void showDetailPage(NewsDetailViewModel newsItem);
}
