/*
 * Converts PrefectureWeather to and from a JSON object with the required keys pid (a string) and
 * points (an array of PrefectureAreaWeather). The constructor gets a String adapter and a
 * List<PrefectureAreaWeather> adapter from Moshi, and both reading and writing use them. fromJson
 * rejects a JSON null for either key while reading and rejects an absent key after the loop, so it
 * returns a value only when both are present. Writing goes from toJson to writePrefectureWeather,
 * which emits pid and then points.
 */
package jp.or.evnedor.news.api.response;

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

public final class PrefectureWeatherJsonAdapter extends JsonAdapter {
    /**
     * pid is index 0 and points is index 1, and these match the cases in fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    /**
     * Built from a parameterized List type so that each element of points is read through the
     * PrefectureAreaWeather adapter Moshi supplies.
     */
    public final JsonAdapter listAdapter;

    public PrefectureWeatherJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options of = JsonReader.Options.of("pid", "points");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        final JsonAdapter adapter = moshi.<String>adapter(String.class, SetsKt.emptySet(), "prefectureId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;

        final JsonAdapter adapter2 = moshi.<List<PrefectureAreaWeather>>adapter(Types.newParameterizedType(List.class, PrefectureAreaWeather.class), SetsKt.emptySet(), "prefectureAreaWeatherList");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.listAdapter = adapter2;
    }

    @Override
    public PrefectureWeather fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        // Both locals start as null, meaning the key has not been seen. Because a JSON null is
        // rejected during reading, a null after the loop can only mean the key was absent.
        String prefectureId = null;
        List<PrefectureAreaWeather> prefectureAreaWeatherList = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Names outside the table are skipped along with their values, so extra keys are
                // ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    prefectureId = (String) stringAdapter.fromJson(reader);
                    // A JSON null for pid throws at once, and the error names both the property
                    // and the JSON key.
                    if (prefectureId == null) {
                        final JsonDataException unexpectedNull = Util.unexpectedNull("prefectureId", "pid", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    prefectureAreaWeatherList = (List) listAdapter.fromJson(reader);
                    // The same rule applies to points: null is an error, not an empty list.
                    if (prefectureAreaWeatherList == null) {
                        final JsonDataException unexpectedNull = Util.unexpectedNull("prefectureAreaWeatherList", "points", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
            }
        }
        reader.endObject();

        // The id is checked before the list, so an object missing both keys reports pid as the
        // missing property.
        if (prefectureId == null) {
            final JsonDataException missingProperty = Util.missingProperty("prefectureId", "pid", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }

        if (prefectureAreaWeatherList != null) {
            return new PrefectureWeather(prefectureId, prefectureAreaWeatherList);
        }

        final JsonDataException missingProperty2 = Util.missingProperty("prefectureAreaWeatherList", "points", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
        throw missingProperty2;
    }

    /**
     * A wrong type throws ClassCastException; null reaches the null check in
     * writePrefectureWeather.
     */
    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        writePrefectureWeather(writer, (PrefectureWeather) value_);
    }

    public void writePrefectureWeather(JsonWriter writer, PrefectureWeather value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused instead of being written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writes pid and then points. The list comes from getAreaWeatherList, which returns the
        // same field as getPrefectureAreaWeatherList.
        writer.beginObject();
        writer.name("pid");
        stringAdapter.toJson(writer, value_.getPrefectureId());
        writer.name("points");
        listAdapter.toJson(writer, value_.getAreaWeatherList());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(PrefectureWeather); the builder size is
        // only a starting capacity.
        final StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(").append("PrefectureWeather").append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
