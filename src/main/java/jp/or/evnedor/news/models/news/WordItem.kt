/*
 * One word entry whose title may be null or missing in the JSON.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WordItem(@Json(name = "title") val title: String?) : Serializable
