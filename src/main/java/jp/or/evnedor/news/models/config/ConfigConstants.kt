/*
 * Holds the configuration values read from JSON, each property bound to its JSON key and falling
 * back to an empty list or a default-constructed nested object when that key is absent.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation pairs this class with ConfigConstantsJsonAdapter, whose masked constructor
 * path supplies these defaults.
 */
@JsonClass(generateAdapter = true)
data class ConfigConstants(
        @Json(name = "holiday") val holidayList: List<String> = listOf(),
        @Json(name = "weather-api") val weatherNewsApiConstants: WeatherNewsApiConstants = WeatherNewsApiConstants(),
        @Json(name = "newsweb-movie") val newsWebMovie: NewsWebMovieApiConstants = NewsWebMovieApiConstants(),
        @Json(name = "nhk-plus") val nhkPlus: NhkPlusApiConstants = NhkPlusApiConstants(),
        @Json(name = "webview-whitelist") val webViewWhiteList: List<String> = listOf(),
        @Json(name = "jalert") val jAlertConstants: JAlertConstants = JAlertConstants(),
        @Json(name = "chiiki") val chiiki: List<Map<String, Map<String, String>>> = listOf(),
        @Json(name = "stationList") val stationRegionListConstants: List<StationRegionConstants> = listOf()
)
