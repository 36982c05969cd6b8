/*
 * Converts JAlertConstants to and from a JSON object with one string key, duration. fromJson
 * tracks which keys it found in a bit mask. When every key is present it calls the plain
 * constructor; when any is missing it uses a defaults constructor found by reflection and cached
 * in constructorRef.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JAlertConstantsJsonAdapter(moshi: Moshi) :
        JsonAdapter<jp.or.evnedor.news.models.config.JAlertConstants>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "duration")

    public override fun fromJson(reader: JsonReader): jp.or.evnedor.news.models.config.JAlertConstants {
        var localVal_duration: String? = null
        reader.beginObject()
        // Every bit starts set, and clearing bit 0 marks duration as read, so {} leaves -1 and an
        // object with duration leaves -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localVal_duration = stringAdapter.fromJson(reader)
                    if (localVal_duration == null) {
                        // An explicit JSON null fails with a JsonDataException naming the property
                        // and the key, instead of counting as a missing key.
                        throw Util.unexpectedNull("duration", "duration", reader)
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
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return jp.or.evnedor.news.models.config.JAlertConstants( duration =
                    localVal_duration as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorRef ?: jp.or.evnedor.news.models.config.JAlertConstants::
                    class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Because bit 0 is still set, the Kotlin synthetic constructor applies the declared
            // default for duration; the trailing marker argument is null.
            return constructor.newInstance(localVal_duration, mask0, null)
        }
    }

    /**
     * The constructor is cached lazily, so concurrent first calls may each look it up; volatile
     * makes the stored one visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<jp.or.evnedor.news.models.config.JAlertConstants>? = null

    public override fun toJson(writer: JsonWriter, value_: jp.or.evnedor.news.models.config.JAlertConstants?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the built text: 21 for the prefix, 15 for the name and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JAlertConstants").append(')')
    }
}
