/*
 * Moshi adapter that reads and writes SyuyoSpecialArticleInfo as an object with the single key
 * item and passes the list itself to a list adapter obtained from Moshi. While reading, a bit mask
 * records whether item appeared, which decides between the direct constructor and the synthetic
 * constructor that fills in defaults.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyuyoSpecialArticleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SyuyoSpecialArticleInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val listOfSyuyoSpecialArticleAdapter: JsonAdapter<List<SyuyoSpecialArticle>> = moshi.adapter<List<SyuyoSpecialArticle>>(Types.newParameterizedType(List::class.java, SyuyoSpecialArticle::class.java), emptySet(),
            "syuyoSpecialArticleList")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SyuyoSpecialArticleInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SyuyoSpecialArticleInfo? {
        var syuyoSpecialArticleList: List<SyuyoSpecialArticle>? = null
        // All bits start set, and clearing bit 0 records that item was read. If item never
        // appears, the mask stays -1 and the constructor default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for item is rejected here instead of being replaced by the
                    // default.
                    syuyoSpecialArticleList = listOfSyuyoSpecialArticleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syuyoSpecialArticleList",
                            "item", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when item was seen, so the cast below never meets null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor.
            SyuyoSpecialArticleInfo(syuyoSpecialArticleList as List<SyuyoSpecialArticle>)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<SyuyoSpecialArticleInfo> = this.constructorRef ?:
            SyuyoSpecialArticleInfo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor is looked up once and cached in constructorRef. A mask of -1 makes
            // it use emptyList() in place of the null list.
            localConstructor.newInstance(syuyoSpecialArticleList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SyuyoSpecialArticleInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        listOfSyuyoSpecialArticleAdapter.toJson(writer, value_.syuyoSpecialArticleList)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SyuyoSpecialArticleInfo>? = null
}
