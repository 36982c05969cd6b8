package jp.or.evnedor.news.models

import androidx.annotation.StyleRes
import jp.or.evnedor.news.R

@Suppress("unused")
enum class ThemeType(@StyleRes val resId: Int) {
    SYSTEM(R.style.Theme_Default),
    LIGHT(R.style.Theme_Light),
    DARK(R.style.Theme_Dark);

    companion object {
        /**
         * Maps a stored index back to its theme by declaration order, so reordering the entries
         * changes saved choices. Any index outside 0..2 returns null.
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
