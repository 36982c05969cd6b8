/*
 * Describes one news tab and maps its Type to the API's genre and ordering parameters.
 * isResetScrollPosition is declared in the body, so it is left out of equals, hashCode, copy and
 * toString.
 */
package jp.or.evnedor.news.models.news

import jp.or.evnedor.news.api.INewsApi
import java.io.Serializable

data class NewsCategory(
    val type: Type,
    val cacheId: String,
    val name: String,
    val globalType: String,
    val localType: String
) : Serializable {
    enum class Type {
        TOP, LATEST, SOCIAL, WEATHER, SCIENCE,
        POLITICS, ECONOMICS, INTERNATIONAL, LIFE, SPORTS,
        JUSTIN, STATION
    }

    /**
     * スクロール位置をリセットするか.
     */
    var isResetScrollPosition: Boolean = false

    /**
     * TOP, LATEST, JUSTIN and STATION have no API genre and yield null.
     */
    val apiGenre: INewsApi.Category? get() = when (type) {
        Type.TOP -> null
        Type.LATEST -> null
        Type.JUSTIN -> null
        Type.STATION -> null
        Type.SOCIAL -> INewsApi.Category.SOCIAL
        Type.WEATHER -> INewsApi.Category.WEATHER
        Type.SCIENCE -> INewsApi.Category.SCIENCE
        Type.POLITICS -> INewsApi.Category.POLITICS
        Type.ECONOMICS -> INewsApi.Category.ECONOMICS
        Type.INTERNATIONAL -> INewsApi.Category.INTERNATIONAL
        Type.LIFE -> INewsApi.Category.LIFE
        Type.SPORTS -> INewsApi.Category.SPORTS
    }

    /**
     * Only LATEST asks for TIMELINE order; every other type yields null.
     */
    val apiResponseOrder: INewsApi.Order? get() = when (type) {
        Type.LATEST -> INewsApi.Order.TIMELINE
        else -> null
    }
}
