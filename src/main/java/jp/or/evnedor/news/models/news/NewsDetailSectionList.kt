package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The structured article body, read from its "detail2Paragraph" array.
 */
@JsonClass(generateAdapter = true)
data class NewsDetailSectionList(
        @Json(name = "detail2Paragraph") val newsList: List<NewsDetailSection>
) : Serializable
