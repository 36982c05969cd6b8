package app.viewmodel;

/**
 * The header of an article screen (ArticleView.showHeader).
 */
public class HeaderViewModel extends BaseViewModel {
}
