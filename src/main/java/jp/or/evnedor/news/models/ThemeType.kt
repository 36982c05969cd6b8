/*
 * Enumerates the three theme choices, each carrying a string resource id for its label.
 */
package jp.or.evnedor.news.models

import androidx.annotation.StringRes
import jp.or.evnedor.news.R

@Suppress("unused")
enum class ThemeType(@StringRes val resId: Int) {
    SYSTEM(R.string.theme_system),
    LIGHT(R.string.theme_light),
    DARK(R.string.theme_dark);

    companion object {
        /**
         * Matches by declaration order, so 0 gives SYSTEM, 2 gives DARK and any index outside 0..2
         * gives null.
         */
        fun fromIndex(index: Int): ThemeType? {
            for (type in values()) {
                if (type.ordinal == index) {
                    return type
                }
            }
            return null
        }
    }
}
