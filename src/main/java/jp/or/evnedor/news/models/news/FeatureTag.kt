/*
 * Immutable value holding a tag's name, highlight flag and id.
 */
package jp.or.evnedor.news.models.news

data class FeatureTag(
    val name: String,
    val isHighlight: Boolean,
    val tagId: String
)
