/*
 * Holds url from JSON key url, defaulting to an empty string.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NhkPlusApiConstants(
        @Json(name = "url") val url: String = ""
)
