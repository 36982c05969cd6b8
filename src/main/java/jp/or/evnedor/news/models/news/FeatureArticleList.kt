/*
 * Holds the "channel" object, falling back to a default-constructed FeatureArticleInfo when it is
 * absent.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureArticleList(
     @Json(name = "channel") val _featureArticleInfo: FeatureArticleInfo = FeatureArticleInfo()) {

    /**
     * Recomputed on each access by concatenating every group's article list in order.
     */
    val featureArticleInfo: List<FeatureArticle>
        get() {
            return _featureArticleInfo.featureArticleList.flatMap {
                it.featureArticleLink
            }
        }
}
