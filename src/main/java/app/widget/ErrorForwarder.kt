package app.widget

import j8.c_2

class ErrorForwarder(private val emitter: c_2) {

    fun forwardError(err: Throwable) {
        // Passes the error through unchanged, keeping its type for the caller's checks.
        emitter.onError(err)
    }

}
