/*
 * Defines a regional station parsed from four JSON string keys. It is Serializable, and equals and
 * hashCode compare only code, codeForLink and codeForVideo.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 地域放送局の定義です
 *
 * @param code 放送局コード
 * @param displayName 表示用
 * @param codeForLink ローカルニュースリンク用
 * @param codeForVideo ローカル動画用
 */
@JsonClass(generateAdapter = true)
data class Station(
    @Json(name = "code") val code: String,
    @Json(name = "pref") val displayName: String,
    @Json(name = "local-link") val codeForLink: String,
    @Json(name = "local-video") val codeForVideo: String
): Serializable {
    // 表示名は同一性の判定に含めない
    override fun equals(other: Any?): Boolean =
        other is Station && code == other.code && codeForLink == other.codeForLink &&
            codeForVideo == other.codeForVideo

    /**
     * Hashes the same three fields that equals compares, so equal stations always share a hash and
     * behave consistently as set or map keys.
     */
    override fun hashCode(): Int =
        (code.hashCode() * 31 + codeForLink.hashCode()) * 31 + codeForVideo.hashCode()
}
