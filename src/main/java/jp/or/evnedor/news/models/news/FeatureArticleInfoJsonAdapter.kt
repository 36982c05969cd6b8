/*
 * Reads and writes FeatureArticleInfo JSON with Moshi and hands the "layout" array to a list
 * adapter for FeatureArticleLink. fromJson uses a bit mask to record whether "layout" appeared. If
 * it did, the primary constructor runs. If not, a reflectively found defaults constructor, cached
 * after first use, applies the Kotlin default empty list. toJson always writes the "layout" key.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FeatureArticleInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureArticleInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("layout"))

    private val listOfFeatureArticleLinkAdapter: JsonAdapter<List<FeatureArticleLink>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeatureArticleLink::class.java),
            emptySet(), "featureArticleList")

    /**
     * Threads racing on first use may each look the constructor up; the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureArticleInfo>? = null

    override fun fromJson(reader: JsonReader): FeatureArticleInfo {
        reader.beginObject()
        var featureArticleList: List<FeatureArticleLink>? = null
        // All bits start set; bit 0 stays set while "layout" is unseen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for "layout" throws rather than using the default.
                    featureArticleList = listOfFeatureArticleLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureArticleList", "layout", reader)
                    mask0 = mask0 and 0b1.inv()
                }
            }
        }
        reader.endObject()
        // For example, seeing "layout" turns -1 into -2, which is 0b1.inv(), so the direct
        // constructor runs. Otherwise the mask stays -1.
        return if (mask0 == 0b1.inv()) {
            FeatureArticleInfo(
                featureArticleList = featureArticleList as List<FeatureArticleLink>
            )
        } else {
            val localConstructor: Constructor<FeatureArticleInfo> = this.constructorRef ?:
                FeatureArticleInfo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set bit 0 in the mask tells the synthetic constructor to substitute emptyList for
            // the null argument.
            localConstructor.newInstance(
                featureArticleList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: FeatureArticleInfo?) {
        // Null values are refused; callers needing them must use nullSafe().
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout")
        listOfFeatureArticleLinkAdapter.toJson(writer, `value_`.featureArticleList)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("FeatureArticleInfo").append(')').toString()
}
