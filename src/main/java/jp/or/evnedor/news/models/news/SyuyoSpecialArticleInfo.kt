/*
 * Wraps the article list found under the JSON key item; if item is missing, the list is empty.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyuyoSpecialArticleInfo(@Json(name = "item") val syuyoSpecialArticleList: List<SyuyoSpecialArticle> = emptyList())
