package app.widget

import j8.c_2

internal class WeatherErrorForwarder(private val emitter: c_2) {

    fun forwardError(err: Throwable) {
        // Forwards the error unchanged so its type survives to the validity check.
        emitter.onError(err)
    }

}
