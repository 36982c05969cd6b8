/*
 * Converts FeatureArticleLink to and from a JSON object whose single key, "link_group", holds a
 * list of FeatureArticle handled by a list adapter obtained from Moshi. fromJson records in a bit
 * mask whether that key appeared. It then builds the object through the one-argument constructor,
 * or, when the key was absent, through Kotlin's default-arguments constructor found by reflection
 * and cached in constructorRef. toJson always writes the key.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [FeatureArticleLink] with [Moshi].
 */
class FeatureArticleLinkJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureArticleLink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("link_group")
    private val listOfFeatureArticleAdapter: JsonAdapter<List<FeatureArticle>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeatureArticle::class.java),
            emptySet(), "featureArticleLink")

    /**
     * Volatile so a constructor stored by one thread is seen by others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureArticleLink>? = null

    override fun fromJson(reader: JsonReader): FeatureArticleLink? {
        reader.beginObject()
        // All bits set means every parameter takes its default; clearing bit 0 when link_group is
        // read leaves -2.
        var mask0 = -1
        var featureArticleLink: List<FeatureArticle>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    featureArticleLink = listOfFeatureArticleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                    // A JSON null for link_group fails here instead of falling back to the
                    // default.
                    if (featureArticleLink == null) {
                        throw Util.unexpectedNull("featureArticleLink", "link_group", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return FeatureArticleLink(featureArticleLink as List<FeatureArticle>)
        } else {
            val localConstructor: Constructor<FeatureArticleLink> = this.constructorRef ?:
            FeatureArticleLink::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // Here mask0 is still -1, so the null argument is replaced by the parameter's declared
            // default.
            return localConstructor.newInstance(featureArticleLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeatureArticleLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("link_group")
        listOfFeatureArticleAdapter.toJson(writer, value.featureArticleLink)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("FeatureArticleLink").append(')')
        }
    }
}
