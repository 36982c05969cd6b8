/*
 * Sealed serializable value that is either one string or a list of strings; GenreGroupJsonAdapter
 * tells them apart by a "type" label.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
sealed interface GenreGroup : Serializable {
    @JsonClass(generateAdapter = true)
    data class Single(val value: String) : GenreGroup

    @JsonClass(generateAdapter = true)
    data class Multiple(val value: List<String>) : GenreGroup
}
