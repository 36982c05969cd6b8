package jp.or.evnedor.news.models.widget

import com.squareup.moshi.JsonClass

/**
 * 天気ウィジェットの設定 (ウィジェットIDと表示する地点)
 */
@JsonClass(generateAdapter = true)
data class WidgetWeather(
    val widgetId: Int,
    val widgetAreaType: WidgetAreaType
)
