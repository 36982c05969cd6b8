/*
 * Converts between a JSON object with the keys title, link and iconPath and a SyuyoSpecialArticle
 * with three matching string properties, using one Moshi string adapter for all three. fromJson
 * reads the keys in any order into three locals and skips unknown keys. It builds the article only
 * when all three values are present and non-null. toJson writes the same three keys back in a
 * fixed order. The constructor sets up the key table and the adapter, so an instance keeps no
 * state between calls.
 */
package jp.or.evnedor.news.models.news;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class SyuyoSpecialArticleJsonAdapter extends JsonAdapter<SyuyoSpecialArticle> {
    /**
     * Key table for selectName: title returns 0, link 1 and iconPath 2, and fromJson branches on
     * those indexes, so reordering these names would swap the fields.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public SyuyoSpecialArticleJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("title", "link", "iconPath");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // One adapter serves all three fields because they share the String type and carry no
        // qualifier annotations.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "SyuyoSpecialArticle" + ')';
    }

    @Override
    public SyuyoSpecialArticle fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        // Keys may come in any order, and a repeated key overwrites the earlier value in its
        // local.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 means the name is not in options; both the name and its value must be skipped to
            // keep the reader on the next key.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                String fromJson = this.stringAdapter.fromJson(jsonReader);
                // A null result, as from a JSON null, fails at once with an error naming title
                // instead of waiting for the missing-key checks below.
                if (fromJson != null) {
                    str = fromJson;
                } else {
                    JsonDataException unexpectedNull = Util.unexpectedNull("title", "title", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                    throw unexpectedNull;
                }
            } else if (selectName == 1) {
                String fromJson2 = this.stringAdapter.fromJson(jsonReader);
                if (fromJson2 != null) {
                    str2 = fromJson2;
                } else {
                    JsonDataException unexpectedNull2 = Util.unexpectedNull("link", "link", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                    throw unexpectedNull2;
                }
            } else if (selectName == 2) {
                String fromJson3 = this.stringAdapter.fromJson(jsonReader);
                if (fromJson3 != null) {
                    str3 = fromJson3;
                } else {
                    JsonDataException unexpectedNull3 = Util.unexpectedNull("iconPath", "iconPath", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                    throw unexpectedNull3;
                }
            }
        }
        // Validation runs only after the whole object is consumed. The checks go title, link,
        // iconPath, so for {"iconPath":"x"} the error names title even though link is also
        // missing.
        jsonReader.endObject();
        if (str == null) {
            JsonDataException missingProperty = Util.missingProperty("title", "title", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } else if (str2 == null) {
            JsonDataException missingProperty2 = Util.missingProperty("link", "link", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        } else if (str3 != null) {
            return new SyuyoSpecialArticle(str, str2, str3);
        } else {
            JsonDataException missingProperty3 = Util.missingProperty("iconPath", "iconPath", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
            throw missingProperty3;
        }
    }

    /**
     * Always writes all three keys in the same order as the options table; a null article is
     * refused with NullPointerException instead of being written as JSON null.
     */
    public void toJson(JsonWriter jsonWriter, SyuyoSpecialArticle syuyoSpecialArticle) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (syuyoSpecialArticle != null) {
            jsonWriter.beginObject();
            jsonWriter.name("title");
            this.stringAdapter.toJson(jsonWriter, syuyoSpecialArticle.getTitle());
            jsonWriter.name("link");
            this.stringAdapter.toJson(jsonWriter, syuyoSpecialArticle.getLink());
            jsonWriter.name("iconPath");
            this.stringAdapter.toJson(jsonWriter, syuyoSpecialArticle.getIconPath());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
