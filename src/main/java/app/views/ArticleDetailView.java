package app.views;

import app.viewmodel.NewsDetailViewModel;

/**
 * A detail screen with its load states.
 */
public interface ArticleDetailView extends ContextView, StatefulView {
  void showEmptyDetail();

  void showDetailPage(NewsDetailViewModel newsItem);
}
