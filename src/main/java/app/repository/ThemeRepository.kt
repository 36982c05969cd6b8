/*
 * Keeps the chosen ThemeType as its enum ordinal in a private SharedPreferences file and reads
 * back SYSTEM when nothing has been saved.
 */
package app.repository

import android.content.Context
import jp.or.evnedor.news.models.ThemeType

/**
 * SharedPreferencesによるテーマ設定のストア実装
 */
internal class ThemeRepository(
    context: Context
) : DeviceInfo2 {

    companion object

    /**
     * SharedPreferences
     */
    private val prefs = context.getSharedPreferences("theme_setting_repository", Context.MODE_PRIVATE)

    /**
     * テーマ設定を保存
     *
     * @param type テーマ種別
     */
    override fun saveTheme(type: ThemeType) {
        // Only the ordinal is stored, so saved values keep their meaning only while the ThemeType
        // constants keep their order.
        prefs.edit().putInt("Theme", type.ordinal).apply()
    }

    /**
     * テーマ設定を読み込み
     *
     * @return テーマ種別
     */
    override fun loadTheme(): ThemeType {
        return requireNotNull(ThemeType.fromIndex(prefs.getInt("Theme", ThemeType.SYSTEM.ordinal)))
    }
}
