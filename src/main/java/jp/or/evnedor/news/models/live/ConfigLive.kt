/*
 * Moshi model of one live channel entry, mapping JSON keys such as "hls_url" and "thumbnail" to
 * properties.
 */
package jp.or.evnedor.news.models.live

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so the generated adapter rejects JSON where any
 * key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ConfigLive(
    @Json(name = "hls_url") val url: String,
    @Json(name = "thumbnail") val thumbnailUrl: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "domestic") val domestic: Boolean,
    @Json(name = "origin") val origin: String,
    @Json(name = "vInfo1") val vInfo1: String,
    @Json(name = "vInfo2") val vInfo2: String,
    @Json(name = "vInfo3") val vInfo3: String,
    @Json(name = "vInfo4") val vInfo4: String,
    @Json(name = "type") val type: String
)
