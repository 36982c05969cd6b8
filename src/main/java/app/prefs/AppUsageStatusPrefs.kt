/*
 * Keeps four one-way flags in the private "application_usage_status" preferences file, each
 * exposed as a setter and a getter through AppUsageStatusRepository. Every setter writes true with
 * apply(), which updates the in-memory values at once and saves to disk in the background, so a
 * getter called right after sees the new value. No method here writes false, so once set a flag
 * stays set until the file is cleared, and every getter returns false for a key never written.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

internal class AppUsageStatusPrefs(context: Context): AppUsageStatusRepository {

    /**
     * Not private, so callers can read or edit the same file directly, without going through the
     * flag methods.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(
        "application_usage_status", Context.MODE_PRIVATE)

    override fun setAgreedService() {
        preferences.edit().putBoolean(AppUsageStatusPrefs.AGREED_SERVICE_4_0_0, true).apply()
    }

    override fun isAgreedService(): Boolean {
        return preferences.getBoolean(AppUsageStatusPrefs.AGREED_SERVICE_4_0_0, false)
    }

    override fun setAgreedPrivacyAbout() {
        preferences.edit().putBoolean(AppUsageStatusPrefs.AGREED_PRIVACY_ABOUT_5_4_0, true).apply()
    }

    override fun isDisplaySettingTutorial(): Boolean {
        return preferences.getBoolean(AppUsageStatusPrefs.DISPLAY_SETTING_TUTORIAL, false)
    }

    override fun isAgreedPrivacyAbout(): Boolean {
        return preferences.getBoolean(AppUsageStatusPrefs.AGREED_PRIVACY_ABOUT_5_4_0, false)
    }

    override fun isDisplayedTutorial(): Boolean {
        return preferences.getBoolean(AppUsageStatusPrefs.DISPLAYED_TUTORIAL, false)
    }

    override fun setDisplaySettingTutorial() {
        preferences.edit().putBoolean(AppUsageStatusPrefs.DISPLAY_SETTING_TUTORIAL, true).apply()
    }

    override fun setDisplayedTutorial() {
        preferences.edit().putBoolean(AppUsageStatusPrefs.DISPLAYED_TUTORIAL, true).apply()
    }

    companion object {

        /**
         * 利用規約
         */
        private const val AGREED_SERVICE_4_0_0 = "AgreedService_4_0_0"

        /**
         * 表示済みアプリ説明
         */
        private const val DISPLAYED_TUTORIAL = "DisplayedTutorial"

        /**
         * 表示済み設定画面説明
         */
        private const val DISPLAY_SETTING_TUTORIAL = "DisplaySettingTutorial"

        /**
         * 同意済みプライバシーポリシー
         */
        private const val AGREED_PRIVACY_ABOUT_5_4_0 = "AgreedPrivacyAbout_5_4_0"
    }
}
