/*
 * A single boolean setting with a setter and a matching getter.
 */
package app.prefs

/**
 * The stored roaming flag.
 */
interface RoamingDataStore {
    fun setRoamingEnabled(enabled: Boolean)
    fun isRoamingEnabled(): Boolean
}
