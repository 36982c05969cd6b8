/*
 * Declares news retrieval by category: paged lists; a multi-category fetch bounded by start, end
 * and last times with a limit; a time range returned as a NewsCache; a direct per-category
 * NewsCache lookup; and clear.
 */
package app.repository;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import jp.or.evnedor.news.api.response.News;
import jp.or.evnedor.news.models.news.AllNews;
import jp.or.evnedor.news.models.news.NewsCategory;

import app.weather.NewsCache;

public interface NewsSource {
   Flowable<List<News>> fetchNewsPage(NewsCategory category, int page, int limit);

   Flowable<AllNews> fetchNewsByIds(List<NewsCategory> ids, long startTime, long endTime, long lastTime, int limit);

   Single<NewsCache> fetchNewsRange(NewsCategory category, long from, long to, int limit);

   NewsCache fetchCategory(NewsCategory category);

   void clear();
}
