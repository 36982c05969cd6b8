/*
 * Converts between a JSON object of the form {"value": [strings]} and GenreGroup.Multiple. The
 * constructor builds a one-key table and a List<String> adapter. fromJson fills the list from the
 * "value" key and skips any other key, and toJson writes the list back under the same key. A null
 * or absent "value" makes reading fail with a JsonDataException.
 */
package jp.or.evnedor.news.models.news;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class GenreGroup_MultipleJsonAdapter extends JsonAdapter<GenreGroup.Multiple> {
    private final JsonReader.Options options;
    /**
     * Obtained for the parameterized type List<String>, so each array element is read and written
     * as a String.
     */
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public GenreGroup_MultipleJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"value"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<List<String>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "adapter(...)");
        this.listOfStringAdapter = listAdapter;
    }

    /**
     * Example: {"id":3,"value":["a","b"]} skips id at case -1 and yields Multiple with [a, b].
     * {"id":3} reaches endObject with value still null and throws a missing-property error.
     */
    @Override
    public GenreGroup.Multiple fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<String> value = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated "value" key replaces the list read earlier.
                    value = listOfStringAdapter.fromJson(reader);
                    if (value == null) {
                        // Errors report the property as value__ together with the JSON key value.
                        JsonDataException exception = Util.unexpectedNull("value__", "value", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (value == null) {
            JsonDataException exception = Util.missingProperty("value__", "value", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        return new GenreGroup.Multiple(value);
    }

    /**
     * A null Multiple throws NullPointerException instead of writing a JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, GenreGroup.Multiple multiple) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (multiple == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("value");
        listOfStringAdapter.toJson(writer, multiple.getValue());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 41 is 21 for the prefix, plus 19 for GenreGroup.Multiple, plus 1 for the
        // closing parenthesis.
        String name = new StringBuilder(41).append("GeneratedJsonAdapter(").append("GenreGroup.Multiple").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
