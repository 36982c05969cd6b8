/*
 * Reads and writes a WordItem as a JSON object with one optional title key; unlike the other
 * adapters here, a missing or null title is accepted and yields WordItem(null).
 */
package jp.or.evnedor.news.models.news;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

public final class WordItemJsonAdapter extends JsonAdapter<WordItem> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public WordItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("title");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // Same String adapter lookup as the other adapters; nullability is decided in fromJson,
        // which stores the result without a null check.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "WordItem" + ')';
    }

    @Override
    public WordItem fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Any key other than title is skipped, name and value alike.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                // Stored as read, so a JSON null title is kept as null; if title appears twice,
                // the last value wins.
                str = this.nullableStringAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // An empty object {} reaches here with str still null and gives WordItem(null).
        return new WordItem(str);
    }

    public void toJson(JsonWriter jsonWriter, WordItem wordItem) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (wordItem != null) {
            jsonWriter.beginObject();
            jsonWriter.name("title");
            // A null title is handed to the string adapter as is; this method rejects only a null
            // WordItem.
            this.nullableStringAdapter.toJson(jsonWriter, wordItem.getTitle());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
