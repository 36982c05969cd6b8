/*
 * Converts CurrentWeather to and from a JSON object with the keys "created_date", "obs" and
 * "status". One String adapter serves both string properties, and a nested adapter resolved from
 * Moshi handles the "obs" object. Every property is optional: absent keys and null values leave
 * the field null and never raise an error. Callers therefore depend on null checks and
 * hasErrorStatus in CurrentWeather.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

public final class CurrentWeatherJsonAdapter extends JsonAdapter {
    public final Options options;

    public final JsonAdapter stringAdapter;

    public final JsonAdapter weatherByAmedasAdapter;

    public CurrentWeatherJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // selectName index 0 is created_date, 1 is obs and 2 is status; the branches in fromJson
        // depend on this order.
        Options of = JsonReader.Options.of("created_date", "obs", "status");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "createdDate");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;

        // Moshi supplies this adapter, so the "obs" object is decoded by whatever adapter is
        // registered for WeatherByAmedas.
        JsonAdapter adapter2 = moshi.adapter(CurrentWeather.WeatherByAmedas.class, SetsKt.emptySet(), "weather");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.weatherByAmedasAdapter = adapter2;
    }

    @Override
    public CurrentWeather fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        String createdDate = null;
        CurrentWeather.WeatherByAmedas weather = null;
        String errorStatus = null;

        while (reader.hasNext()) {
            int i = reader.selectName(this.options);
            // -1 marks a key not in options. For a matched key, a later duplicate overwrites the
            // earlier value.
            if (i != -1) {
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            errorStatus = (String) this.stringAdapter.fromJson(reader);
                        }
                    } else {
                        weather = (CurrentWeather.WeatherByAmedas) this.weatherByAmedasAdapter.fromJson(reader);
                    }
                } else {
                    createdDate = (String) this.stringAdapter.fromJson(reader);
                }
            } else {
                // The unmatched name is still pending after selectName returns -1, so it must be
                // skipped before its value.
                reader.skipName();
                reader.skipValue();
            }
        }

        reader.endObject();

        return new CurrentWeather(createdDate, weather, errorStatus);
    }

    @Override
    public void toJson(JsonWriter writer, Object currentWeather) throws IOException {
        writeCurrentWeather(writer, (CurrentWeather) currentWeather);
    }

    public void writeCurrentWeather(JsonWriter writer, CurrentWeather currentWeather) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (currentWeather == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        // All three keys are written in a fixed order, even when a value is null.
        writer.beginObject();
        writer.name("created_date");
        this.stringAdapter.toJson(writer, currentWeather.getCreatedDate());
        writer.name("obs");
        this.weatherByAmedasAdapter.toJson(writer, currentWeather.getWeather());
        writer.name("status");
        this.stringAdapter.toJson(writer, currentWeather.getErrorStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 36 is the exact result length: 21 for the prefix, 14 for "CurrentWeather" and 1 for the
        // parenthesis.
        String repeat = new StringBuilder(36).append("GeneratedJsonAdapter(").append("CurrentWeather").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(repeat, "toString(...)");
        return repeat;
    }
}
