/*
 * Converts NewsWebMovieApiConstants to and from a JSON object with one string key, url. fromJson
 * records in mask0 whether url was seen. With url present it calls the constructor directly;
 * otherwise it invokes the defaults constructor, so url takes its declared empty default. That
 * constructor is cached in constructorRef.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NewsWebMovieApiConstantsJsonAdapter(moshi: Moshi) :
        JsonAdapter<jp.or.evnedor.news.models.config.NewsWebMovieApiConstants>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    public override fun fromJson(reader: JsonReader): jp.or.evnedor.news.models.config.NewsWebMovieApiConstants {
        var localVal_url: String? = null
        reader.beginObject()
        // -1 means no key seen yet, and clearing bit 0 gives -2 once url is read; duplicate url
        // keys keep -2 and the last value wins.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is rejected below rather than mapped to the empty default.
                    localVal_url = stringAdapter.fromJson(reader)
                    if (localVal_url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return jp.or.evnedor.news.models.config.NewsWebMovieApiConstants( url = localVal_url as
                    String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorRef ?: jp.or.evnedor.news.models.config.NewsWebMovieApiConstants::
                    class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For example, input {} keeps mask0 at -1, so bit 0 is set and the result has url
            // equal to the empty string.
            return constructor.newInstance(localVal_url, mask0, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<jp.or.evnedor.news.models.config.NewsWebMovieApiConstants>? =
            null

    public override fun toJson(writer: JsonWriter, value_: jp.or.evnedor.news.models.config.NewsWebMovieApiConstants?):
            Unit {
        if (value_ == null) {
            // Writing requires a non-null value; callers that want null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NewsWebMovieApiConstants").append(')')
    }
}
