/*
 * Base for widget weather caches, one per forecast kind. Each key in a single private
 * SharedPreferences file holds a JSON object that maps widget id to WidgetWeather. Every save or
 * removal reads the whole map, changes one entry and writes the whole map back, so a subclass only
 * chooses its key.
 */
package app.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import jp.or.evnedor.news.models.widget.WidgetWeather

/**
 * SharedPreferencesによる天気ウィジェット設定のキャッシュ実装
 *
 * @param context コンテキスト
 */
abstract class WidgetWeatherRepository(
    context: Context
) {

    companion object

    /**
     * SharedPreferences
     */
    private val prefs = context.getSharedPreferences("widget_weather_repository", Context.MODE_PRIVATE)

    /**
     * 天気のアダプタ
     */
    private val adapter: JsonAdapter<Map<Int, WidgetWeather>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, WidgetWeather::class.java))

    /**
     * 天気情報の設定
     *
     * @param widgetWeather 天気情報
     */
    open fun saveWeather(key: String, widgetWeather: WidgetWeather) {
        val weatherMap = loadWeatherMap(key).toMutableMap()
        // The entry is keyed by the weather's own widgetId, so a second save for the same widget
        // replaces the first.
        weatherMap[widgetWeather.widgetId] = widgetWeather
        saveWeatherMap(key, weatherMap)
    }

    /**
     * 天気情報を取得
     *
     * @param appWidgetId ウィジェットID
     * @return 天気情報、未保存の場合 null
     */
    open fun loadWeather(key: String, appWidgetId: Int): WidgetWeather? {
        return loadWeatherMap(key).get(appWidgetId)
    }

    /**
     * 天気情報マップを取得
     *
     * @return 天気情報マップ
     */
    fun loadWeatherMap(key: String): Map<Int, WidgetWeather> {
        val weather = prefs.getString(key, null)
        // Moshi writes the Int keys as JSON strings, so widget 42 is stored as {"42": {...}} and
        // read back as 42. Missing, empty or unparsable text gives an empty map, so the next save
        // replaces that text with a map that holds only the new entry.
        return if (weather.isNullOrEmpty()) {
            emptyMap()
        } else {
            try {
                adapter.fromJson(weather) ?: emptyMap()
            } catch (e: IOException) {
                emptyMap()
            }
        }
    }

    /**
     * 天気設定を削除
     *
     * @param appWidgetId ウィジェットID
     */
    open fun removeWeather(key: String, appWidgetId: Int) {
        val weatherMap = loadWeatherMap(key).toMutableMap()
        // Removing an id that is not in the map still writes the unchanged map back.
        weatherMap.remove(appWidgetId)
        saveWeatherMap(key, weatherMap)
    }

    /**
     * 天気情報マップを保存
     *
     * @param weatherMap 天気情報マップ
     */
    private fun saveWeatherMap(key: String, weatherMap: Map<Int, WidgetWeather>) {
        // apply() updates the in-memory preferences at once, so a following loadWeatherMap sees
        // the change before it reaches disk.
        prefs.edit().putString(key, adapter.toJson(weatherMap)).apply()
    }
}
