/*
 * Writes the lambda's text to the debug log under the tag Widget, evaluating it on every call.
 */
package jp.or.evnedor.news.widget

import android.util.Log

/**
 * The widget providers' debug log.
 */
internal inline fun logd(message: () -> String) {
    Log.d("Widget", message())
}
