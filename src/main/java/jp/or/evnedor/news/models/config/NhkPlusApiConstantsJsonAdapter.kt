/*
 * Converts NhkPlusApiConstants to and from a JSON object with one string key, url, using a Moshi
 * string adapter for the value. Reading and writing share the options and stringAdapter fields.
 * constructorRef is filled on the first read that lacks url and reused after that.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NhkPlusApiConstantsJsonAdapter(moshi: Moshi) :
        JsonAdapter<jp.or.evnedor.news.models.config.NhkPlusApiConstants>() {
    /**
     * selectName matches names against this list, returning index 0 for url and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    public override fun fromJson(reader: JsonReader): jp.or.evnedor.news.models.config.NhkPlusApiConstants {
        var localVal_url: String? = null
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localVal_url = stringAdapter.fromJson(reader)
                    if (localVal_url == null) {
                        // Rejects an explicit null so the non-null url property never receives
                        // null.
                        throw Util.unexpectedNull("url", "url", reader)
                    }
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
        // -2 is all bits set except bit 0, a value reached only after url was read.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return jp.or.evnedor.news.models.config.NhkPlusApiConstants( url = localVal_url as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorRef ?: jp.or.evnedor.news.models.config.NhkPlusApiConstants::
                    class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The arguments follow the synthetic constructor signature looked up above: the url
            // value, the mask, then null for the marker. With url absent, url becomes the empty
            // default.
            return constructor.newInstance(localVal_url, mask0, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<jp.or.evnedor.news.models.config.NhkPlusApiConstants>? =
            null

    public override fun toJson(writer: JsonWriter, value_: jp.or.evnedor.news.models.config.NhkPlusApiConstants?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // Always writes the url key, even when its value is the empty default.
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 41 is the exact length of GeneratedJsonAdapter(NhkPlusApiConstants).
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NhkPlusApiConstants").append(')')
    }
}
