/*
 * Reads and writes FeatureTagResponse as a JSON object with the keys "id", "isHighlight", "name"
 * and "tagid". fromJson walks the object once, matches each key by its index in options, skips
 * unknown keys, and rejects both a JSON null and a missing key for any of the four fields. toJson
 * writes the four keys in a fixed order through the same string and boolean adapters that the
 * constructor takes from the Moshi instance.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class FeatureTagResponseJsonAdapter extends JsonAdapter<FeatureTagResponse> {

    public FeatureTagResponseJsonAdapter(Moshi moshi) {
        super();
        // Order matters because selectName returns a name's index in this list, so the case
        // numbers in fromJson must follow it (0 id, 1 isHighlight, 2 name, 3 tagid).
        this.options = JsonReader.Options.of("id", "isHighlight", "name", "tagid");
        // One String adapter serves id, name and tagId; the last argument only labels the
        // property.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.booleanAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "isHighlight");
    }

    public final JsonAdapter booleanAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonReader.Options options;

    @Override
    public FeatureTagResponse fromJson(JsonReader reader) throws IOException {
        String id = null;
        // Boxed so that null can mean "not seen yet" until the whole object has been read.
        Boolean isHighlight = null;
        String name = null;
        String tagId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName returns -1 without consuming an unmatched name, so both skipName and
                // skipValue are needed to step past the unknown pair.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0: {
                    // If a key appears twice, the later value overwrites the earlier one.
                    id = (String) stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                }
                case 1: {
                    isHighlight = (Boolean) booleanAdapter.fromJson(reader);
                    if (isHighlight == null) {
                        throw Util.unexpectedNull("isHighlight", "isHighlight", reader);
                    }
                    break;
                }
                case 2: {
                    name = (String) stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                }
                case 3: {
                    tagId = (String) stringAdapter.fromJson(reader);
                    if (tagId == null) {
                        // Errors name the property first and the JSON key second; the two differ
                        // only for tagId and "tagid".
                        throw Util.unexpectedNull("tagId", "tagid", reader);
                    }
                    break;
                }
            }
        }
        // Presence is checked only after the whole object is consumed, so a missing key fails at
        // the end of the object rather than at any one position.
        reader.endObject();
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (isHighlight == null) {
            throw Util.missingProperty("isHighlight", "isHighlight", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (tagId == null) {
            throw Util.missingProperty("tagId", "tagid", reader);
        }
        // isHighlight is unboxed here; the check above ensures it is not null.
        return new FeatureTagResponse(id, isHighlight, name, tagId);

    }

    @Override
    public void toJson(JsonWriter writer_, FeatureTagResponse value_) throws IOException {
        if (value_ == null) {
            // A null value is refused; wrapping the adapter with nullSafe() makes null be written
            // as JSON null instead.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer_.beginObject();
        writer_.name("id");
        stringAdapter.toJson(writer_, value_.getId());
        writer_.name("isHighlight");
        booleanAdapter.toJson(writer_, value_.isHighlight());
        writer_.name("name");
        stringAdapter.toJson(writer_, value_.getName());
        writer_.name("tagid");
        stringAdapter.toJson(writer_, value_.getTagId());
        writer_.endObject();

    }

    @Override
    public String toString() {
        // Capacity 40 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 18 for
        // the class name and 1 for ")".
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FeatureTagResponse");
        sb.append(')');
        return sb.toString();

    }

}
