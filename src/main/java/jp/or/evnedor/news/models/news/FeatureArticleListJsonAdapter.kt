/*
 * Converts FeatureArticleList to and from a JSON object with one key, "channel", whose value is
 * handed to the FeatureArticleInfo adapter from Moshi. Reading skips every other key and rejects a
 * JSON null channel. It chooses the constructor from a bit mask: -2 after channel was read,
 * otherwise the reflective default-arguments constructor, cached in constructorRef, so the
 * declared default FeatureArticleInfo() is used. Writing always emits channel from
 * _featureArticleInfo.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [FeatureArticleList] with [Moshi].
 */
class FeatureArticleListJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureArticleList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("channel")
    private val featureArticleInfoAdapter: JsonAdapter<FeatureArticleInfo> =
        moshi.adapter(FeatureArticleInfo::class.java, emptySet(), "_featureArticleInfo")

    @Volatile
    private var constructorRef: Constructor<FeatureArticleList>? = null

    override fun fromJson(reader: JsonReader): FeatureArticleList? {
        reader.beginObject()
        // Bit 0 stands for the _featureArticleInfo parameter; a set bit asks the synthetic
        // constructor to use the default.
        var mask0 = -1
        var featureArticleInfo: FeatureArticleInfo? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    featureArticleInfo = featureArticleInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                    if (featureArticleInfo == null) {
                        throw Util.unexpectedNull("_featureArticleInfo", "channel", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"channel":{...}} clears bit 0, giving -2 and the direct call; {} keeps -1.
        if (mask0 == -2) {
            return FeatureArticleList(featureArticleInfo as FeatureArticleInfo)
        } else {
            val localConstructor: Constructor<FeatureArticleList> = this.constructorRef ?:
            FeatureArticleList::class.java.getDeclaredConstructor(FeatureArticleInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // The trailing null fills the constructor-marker parameter that only the synthetic
            // constructor takes.
            return localConstructor.newInstance(featureArticleInfo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeatureArticleList?) {
        // Nulls are refused; nullSafe() must wrap this adapter to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("channel")
        featureArticleInfoAdapter.toJson(writer, value._featureArticleInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("FeatureArticleList").append(')')
        }
    }
}
