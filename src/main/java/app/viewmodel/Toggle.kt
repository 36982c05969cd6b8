/*
 * Serializable on/off flag, disabled by default; create() offers a static factory.
 */
package app.viewmodel

import java.io.Serializable

class Toggle(val enabled: Boolean = false) : Serializable {
	companion object {
		@JvmStatic
		fun create() = Toggle()
	}
}
