/*
 * Root object holding the info under channel; the getter returns its article list, which is empty
 * when channel or item is absent.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyuyoSpecialArticleList(@Json(name = "channel") val _syuyoSpecialArticleInfo: SyuyoSpecialArticleInfo = SyuyoSpecialArticleInfo()) {
    val syuyoSpecialArticleInfo: List<SyuyoSpecialArticle>
        get() = _syuyoSpecialArticleInfo.syuyoSpecialArticleList
}
