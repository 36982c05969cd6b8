/*
 * Receives each checkValidity failure before it becomes false and builds a message from its text.
 */
package app.widget

internal object WeatherValidityErrorLogger {

    fun logError(e: Throwable) {
        val msg = StringBuilder()
                .append("fetchWeatherValidity onError:")
                .append(e.message)
    }

}
