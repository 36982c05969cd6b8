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
     * Categories that are not a single subject genre have no API genre and return null.
     */
    val apiGenre: INewsApi.Genre? get() = when (type) {
        Type.TOP -> null
        Type.LATEST -> null
        Type.JUSTIN -> null
        Type.STATION -> null
        Type.SOCIAL -> INewsApi.Genre.SOCIAL
        Type.WEATHER -> INewsApi.Genre.WEATHER
        Type.SCIENCE -> INewsApi.Genre.SCIENCE
        Type.POLITICS -> INewsApi.Genre.POLITICS
        Type.ECONOMICS -> INewsApi.Genre.ECONOMICS
        Type.INTERNATIONAL -> INewsApi.Genre.INTERNATIONAL
        Type.LIFE -> INewsApi.Genre.LIFE
        Type.SPORTS -> INewsApi.Genre.SPORTS
    }

    /**
     * Only LATEST asks for a timeline order; every other type leaves ordering to the API default.
     */
    val apiResponseOrder: INewsApi.ResponseOrder? get() = when (type) {
        Type.LATEST -> INewsApi.ResponseOrder.TIMELINE
        else -> null
    }
}
