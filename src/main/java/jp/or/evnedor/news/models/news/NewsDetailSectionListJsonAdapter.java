/*
 * Converts between a JSON object holding a "detail2Paragraph" array and NewsDetailSectionList. The
 * constructor asks Moshi for a List<NewsDetailSection> adapter, so each element goes through
 * whatever adapter Moshi resolves for NewsDetailSection. fromJson fills the list from that one key
 * and ignores others, and toJson writes the list back under the same key. A null or missing array
 * makes reading fail.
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

public final class NewsDetailSectionListJsonAdapter extends JsonAdapter<NewsDetailSectionList> {
    private final JsonReader.Options options;
    /**
     * The property is newsList in the model but detail2Paragraph in JSON; the error messages below
     * use both names.
     */
    private final JsonAdapter<List<NewsDetailSection>> listOfNewsDetailSectionAdapter;

    public NewsDetailSectionListJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"detail2Paragraph"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<List<NewsDetailSection>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, NewsDetailSection.class), SetsKt.emptySet(), "newsList");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "adapter(...)");
        this.listOfNewsDetailSectionAdapter = listAdapter;
    }

    /**
     * An empty array is accepted and yields an empty list, because only null is refused. {} with
     * no detail2Paragraph key throws a missing-property error after endObject.
     */
    @Override
    public NewsDetailSectionList fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<NewsDetailSection> newsList = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Nothing here catches errors, so a failure inside any section element
                    // propagates out and aborts the whole list.
                    newsList = listOfNewsDetailSectionAdapter.fromJson(reader);
                    if (newsList == null) {
                        JsonDataException exception = Util.unexpectedNull("newsList", "detail2Paragraph", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (newsList == null) {
            JsonDataException exception = Util.missingProperty("newsList", "detail2Paragraph", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        return new NewsDetailSectionList(newsList);
    }

    /**
     * A null list argument throws NullPointerException rather than writing JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, NewsDetailSectionList list) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (list == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("detail2Paragraph");
        listOfNewsDetailSectionAdapter.toJson(writer, list.getNewsList());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 43 is 21 for the prefix, 21 for NewsDetailSectionList and 1 for the
        // parenthesis.
        String name = new StringBuilder(43).append("GeneratedJsonAdapter(").append("NewsDetailSectionList").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
