/*
 * Pairs an optional main news cache with caches keyed by category.
 */
package jp.or.evnedor.news.models.news

import app.weather.NewsCache

data class AllNews(
    val mainNews: NewsCache?,
    val newsMap: Map<NewsCategory, NewsCache>
)
