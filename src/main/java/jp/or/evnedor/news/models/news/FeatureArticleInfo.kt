/*
 * Moshi model that wraps the "layout" array of feature article link groups.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "layout" key falls back to an empty list.
 */
@JsonClass(generateAdapter = true)
data class FeatureArticleInfo(
    @Json(name = "layout") val featureArticleList: List<FeatureArticleLink> = emptyList(),
)
