/*
 * Moshi adapter that lets a genre field be either one JSON string or an array of strings. Reading
 * peeks at the next token and picks the model variant from it. Writing mirrors that choice from
 * the variant's type, so a value that is read and written again keeps its JSON shape.
 */
package jp.or.evnedor.news.utils;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.models.news.GenreGroup;

public final class GenreGroupAdapter {
    @FromJson
    public final GenreGroup fromJson(JsonReader reader) throws IOException {
        GenreGroup result;
        Intrinsics.checkNotNullParameter(reader, "reader");
        JsonReader.Token current = reader.peek();
        if (current == null) {
            reader.skipValue();
            result = null;
        } else {
            // For example, ["a","b"] gives Multiple of a and b, and "a" gives Single("a"). A
            // number, object or null is skipped and read as null, so parsing of the surrounding
            // document continues.
            switch (current) {
                case BEGIN_ARRAY: {
                    reader.beginArray();
                    List<String> values = new ArrayList<>();
                    // An empty array gives a Multiple with an empty list.
                    while (reader.hasNext()) {
                        String s = reader.nextString();
                        Intrinsics.checkNotNullExpressionValue(s, "nextString(...)");
                        values.add(s);
                    }
                    reader.endArray();
                    result = new GenreGroup.Multiple(values);
                    break;
                }
                case STRING:
                    String s = reader.nextString();
                    Intrinsics.checkNotNullExpressionValue(s, "nextString(...)");
                    result = new GenreGroup.Single(s);
                    break;
                default:
                    reader.skipValue();
                    result = null;
                    break;
            }
        }
        return result;
    }

    @ToJson
    public final void toJson(JsonWriter writer, GenreGroup genreGroup) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Multiple is checked before Single, and a null group is written as JSON null.
        if (genreGroup instanceof GenreGroup.Multiple) {
            writer.beginArray();
            for (String g : ((GenreGroup.Multiple) genreGroup).getValue()){
                writer.value(g);
            }
            writer.endArray();
        } else if (genreGroup instanceof GenreGroup.Single) {
            writer.value(((GenreGroup.Single) genreGroup).getValue());
        } else if (genreGroup == null) {
            writer.nullValue();
        }
    }

    /**
     * Shared instance; the adapter keeps no state.
     */
    public static final GenreGroupAdapter INSTANCE = new GenreGroupAdapter();
}
