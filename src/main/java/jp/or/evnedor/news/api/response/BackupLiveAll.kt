/*
 * Holds one backup live entry decoded by Moshi. It turns that entry into a ConfigLive only when
 * the entry is live and has a first URL, taking the position and tab position from the live data
 * store.
 */
package jp.or.evnedor.news.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.prefs.LiveDataStore
import jp.or.evnedor.news.models.live.ConfigLive

@JsonClass(generateAdapter = true)
data class BackupLiveAll(
    @Json(name = "bk_v") val osakaBackupLive: BackupLive,
) {
    companion object

    fun toConfigLive(liveDataStore: LiveDataStore): ConfigLive? {
        // Copied to a local so the null check below smart-casts it to non-null for the ConfigLive
        // call.
        val firstUrl = osakaBackupLive.firstUrl
        return if (osakaBackupLive.isLive && firstUrl != null) {
            ConfigLive(
                firstUrl,
                "",
                liveDataStore.position(),
                liveDataStore.tabPosition(),
                false,
                "simul",
                "",
                "",
                "",
                "",
                "livebk",
            )
        } else {
            null
        }
    }
}
