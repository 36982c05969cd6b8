/*
 * Describes one weather-screen tab by its Type and name, an optional registered area and two type
 * strings. The four-argument constructor leaves the area null. isResetScrollPosition sits outside
 * the constructor, so copy and equals ignore it and every new instance starts at false.
 */
package jp.or.evnedor.news.models.weather

import jp.or.evnedor.news.models.local.backup.RegisteredArea
import java.io.Serializable

/**
 * 天気画面のタブ. registeredArea is set only on AREA tabs.
 */
data class WeatherCategory(
    val type: Type,
    val name: String,
    val registeredArea: RegisteredArea?,
    val globalType: String,
    val localType: String
) : Serializable {
    constructor(type: Type, name: String, globalType: String, localType: String) :
        this(type, name, null, globalType, localType)

    enum class Type {
        CURRENT, AREA, NATIONAL, TYPHOON, VIDEO
    }

    /**
     * スクロール位置をリセットするか.
     */
    var isResetScrollPosition: Boolean = false
}
