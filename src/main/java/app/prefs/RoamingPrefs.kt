/*
 * Persists one roaming switch in the private "roaming_repository" preferences file.
 * isRoamingEnabled returns true until setRoamingEnabled has stored a value.
 */
package app.prefs

import android.content.Context

internal class RoamingPrefs(context: Context): RoamingDataStore {

    private val preferences = context.getSharedPreferences(
        "roaming_repository", Context.MODE_PRIVATE)

    override fun setRoamingEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_ROAMING_ENABLED, enabled).apply()
    }

    override fun isRoamingEnabled(): Boolean {
        return preferences.getBoolean(KEY_ROAMING_ENABLED, true);
    }

    companion object {
        private const val KEY_ROAMING_ENABLED = "RoamingEnabled"
    }
}
