/*
 * Moshi model of one link group holding feature articles.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "link_group" key parses as an empty list.
 */
@JsonClass(generateAdapter = true)
data class FeatureArticleLink(
    @Json(name = "link_group") val featureArticleLink: List<FeatureArticle> = emptyList(),
)
