/*
 * Serializable holder for a list of WordItem entries read from the JSON key word.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Word(
        @Json(name = "word") val wordList: List<WordItem>
) : Serializable
