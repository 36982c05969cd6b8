/*
 * Fails the weather check's emitter with the received error, unchanged.
 */
package app.widget

import io.reactivex.CompletableEmitter

internal class WeatherErrorForwarder(private val emitter: CompletableEmitter) {

    fun forwardError(err: Throwable) {
        emitter.onError(err)
    }

}
