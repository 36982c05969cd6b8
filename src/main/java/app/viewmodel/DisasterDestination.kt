/*
 * Serializable sealed set of disaster destinations, each carrying a default route string in dest.
 */
package app.viewmodel

import java.io.Serializable

sealed interface DisasterDestination : Serializable {
	val dest: String

	data class Tsunami(override val dest: String = "tsunami") : DisasterDestination
	data class Earthquake(override val dest: String = "earthquake") : DisasterDestination
}
