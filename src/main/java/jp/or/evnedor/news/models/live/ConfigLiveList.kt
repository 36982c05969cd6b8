package jp.or.evnedor.news.models.live

import f8.Json
import f8.JsonClass

/**
 * Channel list plus the text to show when live is disabled.
 */
@JsonClass(generateAdapter = true)
data class ConfigLiveList(
    @Json(name = "disable_text") val disableText: String,
    @Json(name = "channel") val liveList: List<ConfigLive>
)
