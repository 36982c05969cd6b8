/*
 * Maps a Word to and from a JSON object whose only recognised key, word, holds an array of
 * WordItem objects that the Word exposes as wordList. The list adapter comes from Moshi for
 * List<WordItem>, so each element is read and written through whichever adapter Moshi resolves for
 * WordItem. The word key must be present and non-null; other keys are skipped.
 */
package jp.or.evnedor.news.models.news;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.collections.SetsKt;

public final class WordJsonAdapter extends JsonAdapter<Word> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<WordItem>> listOfWordItemAdapter;

    public WordJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("word");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // The parameterized type List<WordItem> makes Moshi return a list adapter that knows its
        // element type, rather than one for a raw List.
        JsonAdapter<List<WordItem>> adapter = moshi.adapter(Types.newParameterizedType(List.class, WordItem.class), SetsKt.emptySet(), "wordList");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.listOfWordItemAdapter = adapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "Word" + ')';
    }

    @Override
    public Word fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<WordItem> list = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                List<WordItem> fromJson = this.listOfWordItemAdapter.fromJson(jsonReader);
                // A JSON null array is rejected, but an empty array [] passes and gives an empty
                // list. The error reports both the property name wordList and the JSON key word.
                if (fromJson != null) {
                    list = fromJson;
                } else {
                    JsonDataException unexpectedNull = Util.unexpectedNull("wordList", "word", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                    throw unexpectedNull;
                }
            }
        }
        jsonReader.endObject();
        // Checked after the whole object is read; {} or an object with only unknown keys leaves
        // list null and ends in a missing-property error.
        if (list != null) {
            return new Word(list);
        }
        JsonDataException missingProperty = Util.missingProperty("wordList", "word", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    public void toJson(JsonWriter jsonWriter, Word word) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (word != null) {
            jsonWriter.beginObject();
            jsonWriter.name("word");
            // Writes the list under the key word, the same key fromJson reads.
            this.listOfWordItemAdapter.toJson(jsonWriter, word.getWordList());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
