/*
 * Wraps the station list read from the stations JSON key; no default.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationRegionConstants(
        @Json(name = "stations") val stations: List<Station>
)
