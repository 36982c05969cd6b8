/*
 * Carries one paragraph as seven optional strings, plus a sectionType that the JSON never holds.
 * The short constructors build text-only sections with the remaining keys null. Because
 * sectionType sits outside the primary constructor, equals, hashCode and copy ignore it.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One paragraph of an article: an element of "detail2Paragraph", or a piece of the plain-text
 * detail split at its 【見出し】 headings. Every key may be absent.
 */
@JsonClass(generateAdapter = true)
data class NewsDetailSection(
        val text: String?,
        val subTitle: String?,
        val image: String?,
        val align: String?,
        val detailType: String?,
        val linkName: String?,
        val linkUrl: String?
) : Serializable {

    /**
     * Delegates to the two-argument form, so every key but text is null and sectionType starts as
     * SIMPLE.
     */
    constructor(text: String?) : this(text, null)

    constructor(text: String?, subTitle: String?) : this(text, subTitle, null, null, null, null, null)

    /**
     * Not in the JSON: SIMPLE for sections split from text, set to MULTIPLE for parsed ones.
     */
    @Json(ignore = true)
    var sectionType: NewsDetailSectionType = NewsDetailSectionType.SIMPLE
}
