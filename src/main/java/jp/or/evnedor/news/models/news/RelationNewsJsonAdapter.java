/*
 * Converts between a JSON object with a "moreNews" array and RelationNews, whose list property is
 * relationNewsList. The constructor asks Moshi for a List<RelationNewsItem> adapter, which handles
 * each element through whatever adapter Moshi resolves for RelationNewsItem. fromJson reads only
 * the moreNews key and skips others, and toJson writes the list back under that key. A null or
 * missing moreNews makes reading fail.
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

public final class RelationNewsJsonAdapter extends JsonAdapter<RelationNews> {
    private final JsonReader.Options options;
    /**
     * Reads and writes the whole moreNews array; an error in any element propagates out of
     * fromJson.
     */
    private final JsonAdapter<List<RelationNewsItem>> listOfRelationNewsItemAdapter;

    public RelationNewsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"moreNews"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<List<RelationNewsItem>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, RelationNewsItem.class), SetsKt.emptySet(), "relationNewsList");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "adapter(...)");
        this.listOfRelationNewsItemAdapter = listAdapter;
    }

    /**
     * {"moreNews":[]} gives an empty list, since only null is refused. {"other":1} skips other and
     * then throws a missing-property error naming relationNewsList and moreNews.
     */
    @Override
    public RelationNews fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<RelationNewsItem> relationNewsList = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    relationNewsList = listOfRelationNewsItemAdapter.fromJson(reader);
                    // A JSON null for moreNews is refused immediately instead of leaving the field
                    // unset.
                    if (relationNewsList == null) {
                        JsonDataException exception = Util.unexpectedNull("relationNewsList", "moreNews", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (relationNewsList == null) {
            JsonDataException exception = Util.missingProperty("relationNewsList", "moreNews", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        return new RelationNews(relationNewsList);
    }

    /**
     * A null RelationNews throws NullPointerException rather than writing JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, RelationNews news) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (news == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("moreNews");
        listOfRelationNewsItemAdapter.toJson(writer, news.getRelationNewsList());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 34 is 21 for the prefix, 12 for RelationNews and 1 for the parenthesis.
        String name = new StringBuilder(34).append("GeneratedJsonAdapter(").append("RelationNews").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
