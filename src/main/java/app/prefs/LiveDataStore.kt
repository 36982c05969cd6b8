/*
 * Contract for the live store: the raw and backup lists are nullable strings, while the three text
 * getters always return a non-null String.
 */
package app.prefs

/**
 * Stored live settings: the raw live list from the config, the backup live list, and the texts a
 * backup live channel is shown with.
 */
interface LiveDataStore {
    fun setLiveRaw(rawData: String)
    fun hasLiveList(): Boolean
    fun getLiveRaw(): String?
    fun getDisableText(): String
    fun setLiveBackup(backupLiveAll: String)
    fun getLiveBackup(): String?
    fun position(): String
    fun tabPosition(): String
}
