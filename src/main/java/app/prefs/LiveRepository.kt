package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the raw live list and a backup copy as strings in "live_repository"; titles come from
 * string resources so they follow the device language.
 */
internal class LiveRepository(private val context: Context): LiveDataStore {

    val preferences: SharedPreferences = context.getSharedPreferences(
        "live_repository", Context.MODE_PRIVATE
    )

    override fun setLiveListRaw(rawData: String) {
        preferences.edit().putString(KEY_LIVE_LIST_RAW, rawData).apply()
    }

    /**
     * True when the key exists at all, even if the stored string is empty.
     */
    override fun hasLiveListRaw(): Boolean {
        return preferences.contains(KEY_LIVE_LIST_RAW)
    }

    override fun getLiveListRaw(): String? {
        return preferences.getString(KEY_LIVE_LIST_RAW, null)
    }

    override fun getLiveAllTitle(): String {
        return context.getString(R.string.live_option_all)
    }

    override fun getLiveTitle(): String {
        return context.getString(R.string.live_option_live)
    }

    override fun getBackupTitle(): String {
        return context.getString(R.string.live_option_backup)
    }

    override fun setBackupLiveList(backupLiveAll: String) {
        preferences.edit().putString(KEY_BACKUP_LIVE_LIST, backupLiveAll).apply()
    }

    override fun getBackupLiveList(): String? {
        return preferences.getString(KEY_BACKUP_LIVE_LIST, null)
    }

    companion object {
        private const val KEY_LIVE_LIST_RAW = "LiveListRaw"
        private const val KEY_BACKUP_LIVE_LIST = "BackupLiveList"
    }
}
