/*
 * LiveDataStore backed by SharedPreferences: the two lists are saved and read word for word under
 * fixed keys, and the three texts come from string resources on each call.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import jp.or.evnedor.news.R

/**
 * Keeps the raw live list and a backup copy as strings in "live_repository"; titles come from
 * string resources so they follow the device language.
 */
internal class LivePrefs(private val context: Context): LiveDataStore {

    /**
     * Android returns the same SharedPreferences object for this name within a process, so every
     * LivePrefs instance sees the same values.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(
        "live_repository", Context.MODE_PRIVATE
    )

    override fun setLiveRaw(rawData: String) {
        // apply updates memory at once and writes to disk in the background, so a getLiveRaw that
        // follows already sees the new value.
        preferences.edit().putString(KEY_LIVE_LIST_RAW, rawData).apply()
    }

    /**
     * True when the key exists at all, even if the stored string is empty.
     */
    override fun hasLiveList(): Boolean {
        return preferences.contains(KEY_LIVE_LIST_RAW)
    }

    override fun getLiveRaw(): String? {
        // Null when nothing was ever stored under the key.
        return preferences.getString(KEY_LIVE_LIST_RAW, null)
    }

    override fun getDisableText(): String {
        return context.getString(R.string.live_option_all)
    }

    override fun tabPosition(): String {
        return context.getString(R.string.live_option_live)
    }

    override fun position(): String {
        return context.getString(R.string.live_option_backup)
    }

    override fun setLiveBackup(backupLiveAll: String) {
        preferences.edit().putString(KEY_BACKUP_LIVE_LIST, backupLiveAll).apply()
    }

    override fun getLiveBackup(): String? {
        return preferences.getString(KEY_BACKUP_LIVE_LIST, null)
    }

    companion object {
        private const val KEY_LIVE_LIST_RAW = "LiveListRaw"
        private const val KEY_BACKUP_LIVE_LIST = "BackupLiveList"
    }
}
