/*
 * Reads and writes RiverFloodInformation as a JSON object with the keys name, level_text and
 * level_code, all through one String adapter from Moshi. fromJson accepts any subset of these keys
 * and leaves absent ones null, which the model permits. toJson casts its argument and calls
 * writeRiverFloodInformation, which emits the three keys in a fixed order.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

public final class RiverFloodInformationJsonAdapter extends JsonAdapter {
    /**
     * name, level_text and level_code are indices 0, 1 and 2, in the same order as the switch
     * cases in fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public RiverFloodInformationJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options of = JsonReader.Options.of("name", "level_text", "level_code");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        final JsonAdapter adapter = moshi.<String>adapter(String.class, SetsKt.emptySet(), "riverName");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public RiverFloodInformation fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // No key is required. For example, an empty object {} yields an instance whose three
        // fields are all null.
        String riverName = null;
        String alertDescription = null;
        String alertLevel = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unknown keys are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    riverName = (String) stringAdapter.fromJson(reader);
                    break;
                case 1:
                    alertDescription = (String) stringAdapter.fromJson(reader);
                    break;
                case 2:
                    // The level code is kept as the raw string. No trimming or number parsing
                    // happens here, so the exact-match is* checks in RiverFloodInformation see the
                    // input unchanged.
                    alertLevel = (String) stringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();

        return new RiverFloodInformation(riverName, alertDescription, alertLevel);
    }

    /**
     * The cast fails for other types, and null is passed on to the check below.
     */
    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        writeRiverFloodInformation(writer, (RiverFloodInformation) value_);
    }

    public void writeRiverFloodInformation(JsonWriter writer, RiverFloodInformation value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // Null is refused; callers that need JSON null must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The three keys are written in a fixed order, with field values passed to the String
        // adapter as they are, nulls included.
        writer.beginObject();
        writer.name("name");
        stringAdapter.toJson(writer, value_.getRiverName());
        writer.name("level_text");
        stringAdapter.toJson(writer, value_.getAlertDescription());
        writer.name("level_code");
        stringAdapter.toJson(writer, value_.getAlertLevel());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(RiverFloodInformation); the builder size is
        // only a starting capacity.
        final StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(").append("RiverFloodInformation").append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
