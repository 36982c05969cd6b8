/*
 * One article entry with a title, link and icon path, each a required non-null string when
 * decoded.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyuyoSpecialArticle(
        @Json(name = "title") val title: String,
        @Json(name = "link") val link: String,
        @Json(name = "iconPath") val iconPath: String
)
