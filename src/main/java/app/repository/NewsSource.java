package app.repository;

import j8.h_2;
import j8.y_2;

import java.util.List;

import jp.or.evnedor.news.models.news.NewsCategory;

import app.weather.NewsCache;

/**
 * Supplies news lists by category, by id or by time range, and a per-category cache.
 */
public interface NewsSource {
   h_2 fetchNewsPage(NewsCategory category, int page, int limit);

   h_2 fetchNewsByIds(List ids, long startTime, long endTime, long lastTime, int limit);

   y_2 fetchNewsRange(NewsCategory category, long from, long to, int limit);

   NewsCache fetchCategory(NewsCategory category);

   void clear();
}
