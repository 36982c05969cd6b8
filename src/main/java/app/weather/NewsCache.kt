/*
 * Wraps a nullable news list; items and news both return that same list unchanged.
 */
package app.weather

import jp.or.evnedor.news.api.response.News

/**
 * One fetched list of news, as the news API's converter builds it.
 */
data class NewsCache(val newsList: List<News>?) {
    val items: List<News>? get() = newsList
    val news: List<News>? get() = newsList
}
