/*
 * Reads and writes BlockWeather objects as JSON objects with the keys "bid", "name" and "points"
 * through Moshi. The constructor resolves a String adapter and a list adapter once, and later
 * calls reuse them. fromJson matches each key by its index in options, hands the value to one of
 * those adapters, and builds the object only after the closing brace is consumed.
 * writeBlockWeather emits the three keys in a fixed order. All three properties are required, so a
 * null or absent value ends reading with a JsonDataException.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.collections.SetsKt;

public final class BlockWeatherJsonAdapter extends JsonAdapter {
    public final Options options;

    /**
     * Shared by both string properties, id and name.
     */
    public final JsonAdapter stringAdapter;

    public final JsonAdapter blockAreaWeatherListAdapter;

    public BlockWeatherJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // selectName returns a position in this list, so index 0 is "bid", 1 is "name" and 2 is
        // "points". fromJson branches on exactly those indexes, so reordering the names here
        // without changing the branches would fill the wrong fields.
        Options of = JsonReader.Options.of("bid", "name", "points");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;

        // Resolved through Moshi for List<BlockAreaWeather>, so each element is decoded by
        // whatever adapter Moshi has for BlockAreaWeather.
        JsonAdapter adapter2 = moshi.adapter(Types.newParameterizedType(List.class, BlockAreaWeather.class), SetsKt.emptySet(), "blockAreaWeatherList");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.blockAreaWeatherListAdapter = adapter2;
    }

    @Override
    public BlockWeather fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Locals start null, so after the loop a null means the key never appeared. A repeated key
        // simply overwrites the earlier value.
        String id = null;
        String name = null;
        List blockAreaWeatherList = null;

        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1 without consuming the name. That is
            // why the -1 branch calls skipName before skipValue.
            int i = reader.selectName(this.options);
            if (i != -1) {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            continue;
                        }

                        blockAreaWeatherList = (List) this.blockAreaWeatherListAdapter.fromJson(reader);
                        // A key that is present but decodes to null fails at once with
                        // unexpectedNull, naming both the Java property and the JSON key, instead
                        // of reaching the missing-property checks below.
                        if (blockAreaWeatherList == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("blockAreaWeatherList", "points", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                    } else {
                        name = (String) this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("name", "name", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                            throw unexpectedNull2;
                        }
                    }
                } else {
                    id = (String) this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("id", "bid", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                        throw unexpectedNull3;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }

        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();

        // The checks run in the order id, name, list, so only the first absent one is reported.
        // For {"name":"x"} the error names id/"bid", even though "points" is also missing.
        if (id == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "bid", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }

        if (name == null) {
            JsonDataException missingProperty2 = Util.missingProperty("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        }

        if (blockAreaWeatherList != null) {
            return new BlockWeather(id, name, blockAreaWeatherList);
        }

        JsonDataException missingProperty3 = Util.missingProperty("blockAreaWeatherList", "points", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
        throw missingProperty3;
    }

    @Override
    public void toJson(JsonWriter writer, Object blockWeather) throws IOException {
        // The cast throws ClassCastException for any value that is not a BlockWeather.
        writeBlockWeather(writer, (BlockWeather) blockWeather);
    }

    public void writeBlockWeather(JsonWriter writer, BlockWeather blockWeather) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected instead of being written as JSON null. Callers that need null
        // must go through the .nullSafe() wrapper the message names.
        if (blockWeather == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are always written as bid, name, points, whatever order they were read in.
        writer.beginObject();
        writer.name("bid");
        this.stringAdapter.toJson(writer, blockWeather.getId());
        writer.name("name");
        this.stringAdapter.toJson(writer, blockWeather.getName());
        writer.name("points");
        this.blockAreaWeatherListAdapter.toJson(writer, blockWeather.getBlockAreaWeatherList());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 34 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 12
        // of "BlockWeather" and 1 for the closing parenthesis.
        String repeat = new StringBuilder(34).append("GeneratedJsonAdapter(").append("BlockWeather").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(repeat, "toString(...)");
        return repeat;
    }
}
