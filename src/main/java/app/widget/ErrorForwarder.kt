/*
 * Passes any config-chain error unchanged to the emitter, failing the Completable.
 */
package app.widget

import io.reactivex.CompletableEmitter

class ErrorForwarder(private val emitter: CompletableEmitter) {

    fun forwardError(err: Throwable) {
        emitter.onError(err)
    }

}
