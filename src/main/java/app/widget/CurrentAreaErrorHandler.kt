/*
 * Turns any current-area lookup error into (false, null), so callers get a value instead of an
 * exception.
 */
package app.widget

import jp.or.evnedor.news.models.local.backup.RegisteredArea

object CurrentAreaErrorHandler {

    fun fallbackOnError(error: Throwable): Pair<Boolean, RegisteredArea?> {
        val msg = StringBuilder()
                .append("fetchGetCurrentArea error. ")
                .append(error.message)
        return Pair(false, null)
    }

}
