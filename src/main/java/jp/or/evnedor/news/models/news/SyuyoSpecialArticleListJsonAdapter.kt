/*
 * Moshi adapter for SyuyoSpecialArticleList that maps its single key, channel, to the info object
 * through the SyuyoSpecialArticleInfo adapter from Moshi, so parsing goes down through channel and
 * then item. It uses the same mask scheme as the info adapter to decide whether the channel
 * default is needed.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyuyoSpecialArticleListJsonAdapter(moshi: Moshi) : JsonAdapter<SyuyoSpecialArticleList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel")

    private val syuyoSpecialArticleInfoAdapter: JsonAdapter<SyuyoSpecialArticleInfo> = moshi.adapter<SyuyoSpecialArticleInfo>(SyuyoSpecialArticleInfo::class.java,
            emptySet(), "_syuyoSpecialArticleInfo")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SyuyoSpecialArticleList").append(')')
    }

    override fun fromJson(reader: JsonReader): SyuyoSpecialArticleList? {
        var _syuyoSpecialArticleInfo: SyuyoSpecialArticleInfo? = null
        // Bit 0 cleared means channel was read; if channel never appears, the mask stays -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for channel fails here instead of falling back to the
                    // default.
                    _syuyoSpecialArticleInfo = syuyoSpecialArticleInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("_syuyoSpecialArticleInfo", "channel", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader lined up for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor.
            SyuyoSpecialArticleList(_syuyoSpecialArticleInfo as SyuyoSpecialArticleInfo)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<SyuyoSpecialArticleList> = this.constructorRef ?:
            SyuyoSpecialArticleList::class.java.getDeclaredConstructor(SyuyoSpecialArticleInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With a mask of -1, the synthetic constructor builds a default
            // SyuyoSpecialArticleInfo whose list is empty. The constructor is cached after the
            // first lookup.
            localConstructor.newInstance(_syuyoSpecialArticleInfo, mask0, null)
        }
    }

    /**
     * Channel is always written, even when its list is empty, and a null value_ is refused instead
     * of written.
     */
    override fun toJson(writer: JsonWriter, value_: SyuyoSpecialArticleList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        syuyoSpecialArticleInfoAdapter.toJson(writer, value_._syuyoSpecialArticleInfo)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<SyuyoSpecialArticleList>? = null
}
