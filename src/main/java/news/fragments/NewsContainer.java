/*
 * Declares the callback a parent implements to open a tapped news item.
 */
package news.fragments;

import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.NewsCategory;

public interface NewsContainer {
    void openNews(News newsItem, boolean isRoamingEnabled, NewsCategory newsCategory);
}
