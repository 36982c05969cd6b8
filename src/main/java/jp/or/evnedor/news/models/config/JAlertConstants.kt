/*
 * Holds the jalert duration from the config JSON as text and exposes it converted from minutes to
 * milliseconds.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class JAlertConstants(@Json(name="duration") val duration: String = "") {
    companion object {
        private val TAG = JAlertConstants::class.java.simpleName
    }

    /**
     * Treats the text as whole minutes, so "5" gives 300000, while empty or non-numeric text gives
     * 0.
     */
    val durationMillis: Long
        get() {
            if (duration.isNotEmpty()) {
                try {
                    val durationMinutesLong = duration.toLong()
                    return TimeUnit.MINUTES.toMillis(durationMinutesLong)
                } catch (e: NumberFormatException) {
                    // a duration that is not a number counts as zero
                }
            }
            return 0L
        }
}
