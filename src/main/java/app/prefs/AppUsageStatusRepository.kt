/*
 * Each step has a setter without arguments and a matching check, so through this interface a flag
 * can be raised but never lowered.
 */
package app.prefs

/**
 * The one-way usage flags of the first-run steps.
 */
interface AppUsageStatusRepository {
    fun setAgreedService()
    fun isAgreedService(): Boolean
    fun setAgreedPrivacyAbout()
    fun isAgreedPrivacyAbout(): Boolean
    fun setDisplayedTutorial()
    fun isDisplayedTutorial(): Boolean
    fun setDisplaySettingTutorial()
    fun isDisplaySettingTutorial(): Boolean
}
