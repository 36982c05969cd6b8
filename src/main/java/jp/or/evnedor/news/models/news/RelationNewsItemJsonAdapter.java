/*
 * Converts between JSON objects and RelationNewsItem values built from six required strings: type,
 * link, title, datetime, webview and img, the last held as the imageUrl property. One String
 * adapter serves every field in both directions. fromJson collects keys in any order, skips
 * unknown ones and refuses a null value as it is read. Once the object is closed it refuses any
 * key that never appeared, and toJson writes the six keys back in a fixed order.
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

public final class RelationNewsItemJsonAdapter extends JsonAdapter<RelationNewsItem> {
    /**
     * Key positions are the switch cases in fromJson: type 0, link 1, title 2, datetime 3, webview
     * 4, img 5. The array order and the cases must change together.
     */
    private final JsonReader.Options options;
    /**
     * Shared across all six fields, since each is an unqualified String.
     */
    private final JsonAdapter<String> stringAdapter;

    public RelationNewsItemJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"type", "link", "title", "datetime", "webview", "img"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
    }

    /**
     * Requires the reader at the start of an object. Each local stays null until its key is read,
     * so null marks "not seen"; for that reason a JSON null value cannot be kept and is refused as
     * an unexpected null.
     */
    @Override
    public RelationNewsItem fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String type = null;
        String link = null;
        String title = null;
        String datetime = null;
        String webview = null;
        String imageUrl = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table.
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the value read earlier.
                    type = stringAdapter.fromJson(reader);
                    if (type == null) {
                        JsonDataException exception = Util.unexpectedNull("type", "type", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 1:
                    link = stringAdapter.fromJson(reader);
                    if (link == null) {
                        JsonDataException exception = Util.unexpectedNull("link", "link", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 2:
                    title = stringAdapter.fromJson(reader);
                    if (title == null) {
                        JsonDataException exception = Util.unexpectedNull("title", "title", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 3:
                    datetime = stringAdapter.fromJson(reader);
                    if (datetime == null) {
                        JsonDataException exception = Util.unexpectedNull("datetime", "datetime", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 4:
                    webview = stringAdapter.fromJson(reader);
                    if (webview == null) {
                        JsonDataException exception = Util.unexpectedNull("webview", "webview", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 5:
                    // The JSON key img fills imageUrl, and errors name it both ways, as imageUrl
                    // and img.
                    imageUrl = stringAdapter.fromJson(reader);
                    if (imageUrl == null) {
                        JsonDataException exception = Util.unexpectedNull("imageUrl", "img", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                default:
                    break;
            }
        }
        // Presence can only be checked after the closing brace, since keys may come in any order.
        reader.endObject();
        // The checks run in key-table order and stop at the first gap. An object with only type
        // and title fails on link, not on datetime, webview or img.
        if (type == null) {
            JsonDataException exception = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (link == null) {
            JsonDataException exception = Util.missingProperty("link", "link", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (title == null) {
            JsonDataException exception = Util.missingProperty("title", "title", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (datetime == null) {
            JsonDataException exception = Util.missingProperty("datetime", "datetime", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (webview == null) {
            JsonDataException exception = Util.missingProperty("webview", "webview", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (imageUrl == null) {
            JsonDataException exception = Util.missingProperty("imageUrl", "img", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        // Arguments are passed in the same order as the key table, with imageUrl last.
        return new RelationNewsItem(type, link, title, datetime, webview, imageUrl);
    }

    /**
     * A null item throws NullPointerException, so nullable use needs the nullSafe wrapper named in
     * the message. Keys are written in table order, with imageUrl emitted under img to match what
     * fromJson reads.
     */
    @Override
    public void toJson(JsonWriter writer, RelationNewsItem item) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (item == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        stringAdapter.toJson(writer, item.getType());
        writer.name("link");
        stringAdapter.toJson(writer, item.getLink());
        writer.name("title");
        stringAdapter.toJson(writer, item.getTitle());
        writer.name("datetime");
        stringAdapter.toJson(writer, item.getDatetime());
        writer.name("webview");
        stringAdapter.toJson(writer, item.getWebview());
        writer.name("img");
        stringAdapter.toJson(writer, item.getImageUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 38 is the exact length: 21 for the prefix, 16 for RelationNewsItem and 1 for
        // the parenthesis.
        String name = new StringBuilder(38).append("GeneratedJsonAdapter(").append("RelationNewsItem").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
