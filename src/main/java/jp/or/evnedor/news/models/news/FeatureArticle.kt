/*
 * Moshi model of one feature article entry, with its video, still image, link name, URL and
 * contents name.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each field is a required non-null string when parsed.
 */
@JsonClass(generateAdapter = true)
data class FeatureArticle(
    @Json(name = "videofile") val videoFile: String,
    @Json(name = "stillfile") val stillFile: String,
    @Json(name = "link_name") val linkName: String,
    @Json(name = "url") val url: String,
    @Json(name = "contents_name") val contentsName: String,
)
