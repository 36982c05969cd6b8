/*
 * Moshi model of the live channel config: a disable text plus its channel entries.
 */
package jp.or.evnedor.news.models.live

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigLiveList(
    @Json(name = "disable_text") val disableText: String,
    @Json(name = "channel") val liveList: List<ConfigLive>
)
