package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The related news of an article, read from its "moreNews" array.
 */
@JsonClass(generateAdapter = true)
data class RelationNews(
        @Json(name = "moreNews") val relationNewsList: List<RelationNewsItem>
) : Serializable
