/*
 * Reads and writes FeatureTagsResponse as a JSON object whose only used key is "items", a list of
 * FeatureTagResponse. The list is decoded by a Moshi adapter for List<FeatureTagResponse>, which
 * uses the per-tag adapter for each element, so a tag that fails its own checks fails the whole
 * response. A null or missing "items" is rejected, and other keys are skipped.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.collections.SetsKt;

public final class FeatureTagsResponseJsonAdapter extends JsonAdapter<FeatureTagsResponse> {

    public FeatureTagsResponseJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("items");
        // Types.newParameterizedType builds the generic type List<FeatureTagResponse>, so Moshi
        // can pick an adapter that knows the element type.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, FeatureTagResponse.class), SetsKt.emptySet(), "items");
    }

    public final JsonAdapter listAdapter;
    public final JsonReader.Options options;

    @Override
    public FeatureTagsResponse fromJson(JsonReader reader) throws IOException {
        List items = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown key needs skipName as well as skipValue, because selectName leaves an
                // unmatched name unread.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0: {
                    items = (List) listAdapter.fromJson(reader);
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader);
                    }
                    break;
                }
            }
        }
        reader.endObject();
        // Reached only when the object had no "items" key; an explicit null was already rejected
        // inside the loop.
        if (items == null) {
            throw Util.missingProperty("items", "items", reader);
        }
        return new FeatureTagsResponse(items);

    }

    @Override
    public void toJson(JsonWriter writer_, FeatureTagsResponse value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer_.beginObject();
        writer_.name("items");
        listAdapter.toJson(writer_, value_.getItems());
        writer_.endObject();

    }

    @Override
    public String toString() {
        // 41 is the exact length: 21 for the prefix, 19 for "FeatureTagsResponse" and 1 for ")".
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FeatureTagsResponse");
        sb.append(')');
        return sb.toString();

    }

}
