/*
 * Ties the shared widget weather cache to the weekly forecast key: put, get and delete forward to
 * the base class with PREFERENCE_KEY. Every cache built on the base class writes to the same
 * preferences file, so this key must differ from the other forecast keys to keep the maps apart.
 */
package app.repository

import android.content.Context
import jp.or.evnedor.news.models.widget.WidgetWeather

/**
 * SharedPreferencesによる週間予報のキャッシュ実装
 */
internal class WeeklyWeatherRepository(
    context: Context
) : WidgetWeatherRepository(context), WidgetWeatherCache {

    companion object {
        /**
         * SharedPreferences キー
         */
        const val PREFERENCE_KEY = "WidgetWeatherWeeklyInfo"
    }

    /**
     * 天気情報の設定
     *
     * @param widgetWeather 天気情報
     */
    override fun put(widgetWeather: WidgetWeather) {
        saveWeather(PREFERENCE_KEY, widgetWeather)
    }

    /**
     * 天気情報を取得
     *
     * @param appWidgetId ウィジェットID
     * @return 天気情報、未保存の場合 null
     */
    override fun get(appWidgetId: Int): WidgetWeather? {
        return loadWeather(PREFERENCE_KEY, appWidgetId)
    }

    /**
     * 天気設定を削除
     *
     * @param appWidgetId ウィジェットID
     */
    override fun delete(appWidgetId: Int) {
        removeWeather(PREFERENCE_KEY, appWidgetId)
    }
}
