/*
 * Stores server-provided update timestamps and URLs as strings in the private "config" preferences
 * file, and on construction moves older values out of the app's default shared preferences. Each
 * getter returns null for a key that was never written, and each setter saves with apply(). The
 * constructor takes an AgreementSettings so that migration can record a legacy agreement through
 * it. Construction therefore changes both the default file and that settings store.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.repository.AgreementSettings
import android.preference.PreferenceManager

internal class ConfigPrefs(context: Context,
                           applicationUsageStatusRepository: AgreementSettings
): ConfigDataStore {

    /**
     * Must stay declared above the init block, because property initializers and init blocks run
     * in source order and moveKeys writes through this field during migration.
     */
    private val preferences = context.getSharedPreferences(
        "config", Context.MODE_PRIVATE)

    init{
        // 移行処理
        migrateLegacyPrefs(context, applicationUsageStatusRepository)
    }

    override fun getDisasterUpdatedTime(): String? {
        return preferences.getString(KEY_DISASTER_UPDATED_TIME, null)
    }

    override fun setDisasterUpdatedTime(updatedTime: String) {
        preferences.edit().putString(KEY_DISASTER_UPDATED_TIME, updatedTime).apply()
    }

    override fun setConstantsUpdatedTime(updatedTime: String) {
        preferences.edit().putString(KEY_CONSTANTS_UPDATED_TIME, updatedTime).apply()
    }

    override fun getConstantsUpdatedTime(): String? {
        return preferences.getString(KEY_CONSTANTS_UPDATED_TIME, null)
    }

    override fun setInfoUpdatedTime(updatedTime: String) {
        preferences.edit().putString(KEY_INFO_UPDATED_TIME, updatedTime).apply()
    }

    override fun getInfoUpdatedTime(): String? {
        return preferences.getString(KEY_INFO_UPDATED_TIME, null)
    }

    override fun getLiveUpdatedTime(): String? {
        return preferences.getString(KEY_LIVE_UPDATED_TIME, null)
    }

    override fun setLiveUpdatedTime(updatedTime: String) {
        preferences.edit().putString(KEY_LIVE_UPDATED_TIME, updatedTime).apply()
    }

    override fun setRecommendContentUpdatedTime(updatedTime: String) {
        preferences.edit().putString(KEY_RECOMMEND_CONTENT_UPDATED_TIME, updatedTime).apply()
    }

    override fun getRecommendContentUpdatedTime(): String? {
        return preferences.getString(KEY_RECOMMEND_CONTENT_UPDATED_TIME, null)
    }

    override fun setInfoUrl(url: String) {
        preferences.edit().putString(KEY_INFO_URL, url).apply()
    }

    override fun setFaqUrl(url: String) {
        preferences.edit().putString(KEY_FAQ_URL, url).apply()
    }

    override fun getFaqUrl(): String? {
        return preferences.getString(KEY_FAQ_URL, null)
    }

    override fun setAnnounceUrl(url: String) {
        preferences.edit().putString(KEY_ANNOUNCE_URL, url).apply()
    }

    override fun getAnnounceUrl(): String? {
        return preferences.getString(KEY_ANNOUNCE_URL, null)
    }

    /**
     * Called from init on every construction. Each step removes the legacy key it has handled, so
     * a later run finds those keys absent and does nothing for them.
     */
    private fun migrateLegacyPrefs(context: Context,
                                            applicationUsageStatusRepository: AgreementSettings) {
        val legacyPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Skips all work when the default file holds no entries at all, for example once every key
        // in it has been removed.
        if(legacyPreferences.all.isEmpty()) return

        // Only a stored true is carried over, by calling setAgreedService on the injected
        // settings. A false or missing key is left in place and nothing is recorded.
        if (legacyPreferences.getBoolean(KEY_AGREED_SERVICE_1_1_3, false)) {
            applicationUsageStatusRepository.setAgreedService()
            legacyPreferences.edit().remove(KEY_AGREED_SERVICE_1_1_3).apply()
        }

        // These legacy tutorial flags are only deleted when true, and no value is written to any
        // new store for them.
        if (legacyPreferences.getBoolean(KEY_DISPLAYED_TUTORIAL_2_0_0, false)) {
            legacyPreferences.edit().remove(KEY_DISPLAYED_TUTORIAL_2_0_0).apply()
        }

        if (legacyPreferences.getBoolean(KEY_DISPLAY_SETTING_TUTORIAL_3_0_0, false)) {
            legacyPreferences.edit().remove(KEY_DISPLAY_SETTING_TUTORIAL_3_0_0).apply()
        }

        // Keys are reused unchanged, so each value lands under the same name in the "config" file.
        val migrateKeys = listOf(
            KEY_CONSTANTS_UPDATED_TIME,
            KEY_INFO_UPDATED_TIME,
            KEY_INFO_URL,
            KEY_LIVE_UPDATED_TIME,
            KEY_RECOMMEND_CONTENT_UPDATED_TIME,
            KEY_DISASTER_URL,
            KEY_DISASTER_UPDATED_TIME,
            KEY_FAQ_URL,
            KEY_ANNOUNCE_URL
        )
        moveKeys(legacyPreferences, migrateKeys)
    }

    private fun moveKeys(legacyPreferences: SharedPreferences, keys: List<String>) {
        for (migrateKey in keys) {
            // A null or empty value is skipped and stays in the legacy file. Otherwise the value
            // is copied first and removed second, each with its own apply(), so in memory the new
            // file holds it before the old copy is dropped.
            val value = legacyPreferences.getString(migrateKey, null)
            if (!value.isNullOrEmpty()) {
                preferences.edit().putString(migrateKey, value).apply()
                legacyPreferences.edit().remove(migrateKey).apply()
            }
        }
    }

    companion object {
        private val TAG = ConfigPrefs::class.java.simpleName

        private const val KEY_CONSTANTS_UPDATED_TIME = "ConstantsUpdatedTime"
        private const val KEY_INFO_UPDATED_TIME = "InfoUpdatedTime"
        private const val KEY_INFO_URL = "InfoUrl"
        private const val KEY_FAQ_URL = "FaqUrl"
        private const val KEY_ANNOUNCE_URL = "AnnounceUrl"

        private const val KEY_LIVE_UPDATED_TIME = "LiveUpdatedTime"
        private const val KEY_RECOMMEND_CONTENT_UPDATED_TIME = "RecommendContentUpdatedTime"
        private const val KEY_DISASTER_URL = "DisasterUrl"
        private const val KEY_DISASTER_UPDATED_TIME = "DisasterUpdatedTime"

        /**
         * 表示済みアプリ説明
         */
        private const val KEY_DISPLAYED_TUTORIAL_2_0_0 = "DisplayedTutorial_2_0_0"

        /**
         * 表示済み設定画面説明
         */
        private const val KEY_DISPLAY_SETTING_TUTORIAL_3_0_0 = "DisplaySettingTutorial_3.0.0"


        private const val KEY_AGREED_SERVICE_1_1_3 = "AgreedService_1_1_3"
    }
}
