/*
 * Holds the raw akey value and derives apiKey from it.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Weathernews API
 */
@JsonClass(generateAdapter = true)
data class WeatherNewsApiConstants(
        @Json(name = "akey") val weatherNewsApiKey: String = ""
) {
    val apiKey: String
        get() = if (weatherNewsApiKey.contains("nhk")) {
            // Drops the first three characters, then moves the last three of the rest to the
            // front, so a remainder abcdef yields defabc; a remainder shorter than three yields an
            // empty string.
            weatherNewsApiKey.substring(3).run {
                if (length >= 3) {
                    substring(length - 3) + substring(0, length - 3)
                } else {
                    ""
                }
            }
        } else {
            ""
        }
}
