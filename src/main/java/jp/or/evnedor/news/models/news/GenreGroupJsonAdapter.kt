/*
 * Decodes and encodes GenreGroup by delegating to Moshi's polymorphic adapter, which picks the
 * subtype from the object's "type" key.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class GenreGroupJsonAdapter(moshi: Moshi) : JsonAdapter<GenreGroup>() {

    /**
     * The label "single" maps to Single and "multiple" maps to Multiple; on write the adapter adds
     * the matching label.
     */
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(GenreGroup::class.java, "type")
        .withSubtype(GenreGroup.Multiple::class.java, "multiple")
        .withSubtype(GenreGroup.Single::class.java, "single")
       .create(GenreGroup::class.java, emptySet<Annotation>(), moshi) as JsonAdapter<GenreGroup>

    override fun fromJson(reader: JsonReader): GenreGroup? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: GenreGroup?) {
        runtimeAdapter.toJson(writer, value)
    }
}
