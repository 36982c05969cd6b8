/*
 * Measures the activity's usable window size in pixels, using WindowMetrics on API 30 and later
 * and the deprecated DisplayMetrics before that. On the newer path, width subtracts the left and
 * right insets of the status bar, navigation bar and cutout, and height subtracts the top and
 * bottom ones. The older path reports display metrics without that subtraction, so the two paths
 * can give different numbers on the same device. getPlayerHeight multiplies before dividing, e.g.
 * width 1080 gives 9720 / 16 = 607 after integer truncation.
 */
package app.util

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets

abstract class ScreenMetrics {

    companion object {

        fun getContentWidth(activity: Activity): Int {
            return if (Build.VERSION.SDK_INT >= 30) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                val windowInsets = windowMetrics.windowInsets
                // Ignoring visibility subtracts the side insets even while the bars are hidden, so
                // the width stays the same when system bars toggle.
                val insets = windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars()
                            or WindowInsets.Type.statusBars()
                            or WindowInsets.Type.displayCutout()
                )
                bounds.width() - (insets.right + insets.left)
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
        }

        /**
         * The height of a 16:9 player as wide as the content.
         */
        fun getPlayerHeight(activity: Activity): Int = getContentWidth(activity) * 9 / 16

        fun getContentHeight(activity: Activity): Int {
            return if (Build.VERSION.SDK_INT >= 30) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                val windowInsets = windowMetrics.windowInsets
                // Unlike the width, getInsets counts only bars that are currently visible, so the
                // height grows when the status or navigation bar is hidden.
                val insets = windowInsets.getInsets(
                    WindowInsets.Type.navigationBars()
                            or WindowInsets.Type.statusBars()
                            or WindowInsets.Type.displayCutout()
                )
                bounds.height() - (insets.top + insets.bottom)
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.heightPixels
            }
        }
    }

}
