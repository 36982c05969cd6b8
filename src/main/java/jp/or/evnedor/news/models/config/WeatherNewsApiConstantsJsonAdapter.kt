/*
 * Converts WeatherNewsApiConstants to and from a JSON object whose only key is akey, mapped to the
 * weatherNewsApiKey property; apiKey is never written. fromJson tracks in mask0 whether akey
 * appeared. It then picks the direct constructor or the cached defaults constructor, so a missing
 * key yields an empty weatherNewsApiKey.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WeatherNewsApiConstantsJsonAdapter(moshi: Moshi) :
        JsonAdapter<jp.or.evnedor.news.models.config.WeatherNewsApiConstants>() {
    private val options: JsonReader.Options = JsonReader.Options.of("akey")
    /**
     * The third argument labels this adapter with the Kotlin property name rather than the JSON
     * key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "weatherNewsApiKey")

    public override fun fromJson(reader: JsonReader): jp.or.evnedor.news.models.config.WeatherNewsApiConstants {
        var localVal_weatherNewsApiKey: String? = null
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localVal_weatherNewsApiKey = stringAdapter.fromJson(reader)
                    if (localVal_weatherNewsApiKey == null) {
                        // The error names both the property and its JSON key, akey, because the
                        // two differ.
                        throw Util.unexpectedNull("weatherNewsApiKey", "akey", reader)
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
        // Reaching -2 means akey was read: {"akey":"x"} takes this branch, while {} keeps -1 and
        // goes to the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return jp.or.evnedor.news.models.config.WeatherNewsApiConstants(
                    weatherNewsApiKey = localVal_weatherNewsApiKey as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorRef ?: jp.or.evnedor.news.models.config.WeatherNewsApiConstants::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Because bit 0 in mask0 is still set, the synthetic constructor uses the empty-string
            // default.
            return constructor.newInstance(localVal_weatherNewsApiKey, mask0, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<jp.or.evnedor.news.models.config.WeatherNewsApiConstants>? = null

    public override fun toJson(writer: JsonWriter, value_: jp.or.evnedor.news.models.config.WeatherNewsApiConstants?): Unit {
        // Null input throws; wrap the adapter with nullSafe() to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akey")
        stringAdapter.toJson(writer, value_.weatherNewsApiKey)
        writer.endObject()
    }

    /**
     * Capacity 45 matches the output length exactly.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("WeatherNewsApiConstants").append(')')
    }
}
