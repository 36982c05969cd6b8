/*
 * Converts between a JSON object of the form {"value": "text"} and GenreGroup.Single. The
 * constructor prepares a one-key table and a String adapter. fromJson reads the string under
 * "value" and ignores other keys, and toJson writes it back under that key. Reading fails with a
 * JsonDataException when "value" is null or never appears.
 */
package jp.or.evnedor.news.models.news;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class GenreGroup_SingleJsonAdapter extends JsonAdapter<GenreGroup.Single> {
    private final JsonReader.Options options;
    /**
     * Plain String adapter with no qualifier annotations, used for both reading and writing.
     */
    private final JsonAdapter<String> stringAdapter;

    public GenreGroup_SingleJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"value"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
    }

    /**
     * The value must be a JSON string: {"value":"x"} gives Single("x"), while {"value":null}
     * throws inside the loop, before the closing brace is consumed.
     */
    @Override
    public GenreGroup.Single fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String value = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated "value" key overwrites the string read earlier.
                    value = stringAdapter.fromJson(reader);
                    if (value == null) {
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
        return new GenreGroup.Single(value);
    }

    /**
     * A null Single throws NullPointerException; no JSON null is written.
     */
    @Override
    public void toJson(JsonWriter writer, GenreGroup.Single single) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (single == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("value");
        stringAdapter.toJson(writer, single.getValue());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 39 equals 21 for the prefix, 17 for GenreGroup.Single and 1 for the
        // parenthesis.
        String name = new StringBuilder(39).append("GeneratedJsonAdapter(").append("GenreGroup.Single").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
