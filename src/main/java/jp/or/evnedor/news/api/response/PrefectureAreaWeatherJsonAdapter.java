/*
 * Maps a JSON object with a single required key, trf, that holds an array of
 * TodayAndTomorrowWeather to PrefectureAreaWeather and back. The constructor asks Moshi for an
 * adapter of the parameterized type List<TodayAndTomorrowWeather>, and fromJson and
 * writePrefectureAreaWeather share it. Reading throws JsonDataException when trf is null or
 * absent, so every returned value holds a list.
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

public final class PrefectureAreaWeatherJsonAdapter extends JsonAdapter {
    /**
     * The single-entry key table: trf is index 0, the only case handled besides unknown names.
     */
    public final JsonReader.Options options;
    public final JsonAdapter listAdapter;

    public PrefectureAreaWeatherJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options of = JsonReader.Options.of("trf");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // newParameterizedType keeps the element type, so Moshi can choose an adapter for the
        // array items instead of treating them as untyped values.
        final JsonAdapter adapter = moshi.<List<TodayAndTomorrowWeather>>adapter(Types.newParameterizedType(List.class, TodayAndTomorrowWeather.class), SetsKt.emptySet(), "todayAndTomorrowWeatherList");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.listAdapter = adapter;
    }

    @Override
    public PrefectureAreaWeather fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // Null here means trf has not been seen yet; the check after the loop depends on this.
        List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    todayAndTomorrowWeatherList = (List) listAdapter.fromJson(reader);
                    // An explicit JSON null for trf is an error that names both the property and
                    // the JSON key, rather than being treated as a missing value.
                    if (todayAndTomorrowWeatherList == null) {
                        final JsonDataException unexpectedNull = Util.unexpectedNull("todayAndTomorrowWeatherList", "trf", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
            }
        }
        reader.endObject();

        // The list can only be null here when no trf key appeared; for example, {} ends in
        // missingProperty.
        if (todayAndTomorrowWeatherList != null) {
            return new PrefectureAreaWeather(todayAndTomorrowWeatherList);
        }

        final JsonDataException missingProperty = Util.missingProperty("todayAndTomorrowWeatherList", "trf", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    /**
     * The cast fails for any other type, and null is passed on to be rejected below.
     */
    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        writePrefectureAreaWeather(writer, (PrefectureAreaWeather) value_);
    }

    public void writePrefectureAreaWeather(JsonWriter writer, PrefectureAreaWeather value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values are refused; writing JSON null requires the nullSafe wrapper.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("trf");
        listAdapter.toJson(writer, value_.getTodayAndTomorrowWeatherList());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(PrefectureAreaWeather); 43 is only the
        // builder's starting capacity.
        final StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(").append("PrefectureAreaWeather").append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
