/*
 * Converts CurrentWeather.WeatherByAmedas to and from a flat JSON object of six string keys, all
 * handled by one shared String adapter. Reading dispatches on each key's index with a switch. It
 * tolerates missing keys, extra keys and null values, and leaves absent readings null. Writing
 * always emits all six keys in the same order.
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

public final class CurrentWeather_WeatherByAmedasJsonAdapter extends JsonAdapter {
    public final Options options;

    public final JsonAdapter stringAdapter;

    public CurrentWeather_WeatherByAmedasJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each key's position here is its case number in fromJson: 0 name, 1 obs_date, 2 temp, 3
        // rain, 4 winddir, 5 windvel. Reordering this list without the cases would store values in
        // the wrong fields.
        Options of = JsonReader.Options.of("name", "obs_date", "temp", "rain", "winddir", "windvel");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public CurrentWeather.WeatherByAmedas fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local starts null, so a key missing from the JSON yields a null field. If a key
        // appears twice, the last value wins.
        String name = null;
        String observationDate = null;
        String temp = null;
        String precipitation = null;
        String windDir = null;
        String windSpeed = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // For a key outside the list, selectName leaves its name unread, so both the name
                // and the value are skipped.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    name = (String) this.stringAdapter.fromJson(reader);
                    continue;
                case 1:
                    observationDate = (String) this.stringAdapter.fromJson(reader);
                    continue;
                case 2:
                    // The raw string is stored unchanged; a "-9999" value is kept and is only
                    // recognized later by hasTemp.
                    temp = (String) this.stringAdapter.fromJson(reader);
                    continue;
                case 3:
                    // The JSON key "rain" fills precipitation.
                    precipitation = (String) this.stringAdapter.fromJson(reader);
                    continue;
                case 4:
                    windDir = (String) this.stringAdapter.fromJson(reader);
                    continue;
                case 5:
                    windSpeed = (String) this.stringAdapter.fromJson(reader);
                    continue;
            }
        }

        reader.endObject();

        return new CurrentWeather.WeatherByAmedas(name, observationDate, temp, precipitation, windDir, windSpeed);
    }

    @Override
    public void toJson(JsonWriter writer, Object weatherByAmedas) throws IOException {
        writeWeatherByAmedas(writer, (CurrentWeather.WeatherByAmedas) weatherByAmedas);
    }

    public void writeWeatherByAmedas(JsonWriter writer, CurrentWeather.WeatherByAmedas weatherByAmedas) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null object; the .nullSafe() wrapper named in the message is the Moshi way to
        // allow writing null.
        if (weatherByAmedas == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("name");
        this.stringAdapter.toJson(writer, weatherByAmedas.getName());
        writer.name("obs_date");
        this.stringAdapter.toJson(writer, weatherByAmedas.getObservationDate());
        writer.name("temp");
        this.stringAdapter.toJson(writer, weatherByAmedas.getTemp());
        writer.name("rain");
        this.stringAdapter.toJson(writer, weatherByAmedas.getPrecipitation());
        writer.name("winddir");
        this.stringAdapter.toJson(writer, weatherByAmedas.getWindDir());
        writer.name("windvel");
        this.stringAdapter.toJson(writer, weatherByAmedas.getWindSpeed());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 52 is the exact result length: 21 for the prefix, 30 for
        // "CurrentWeather.WeatherByAmedas" and 1 for the parenthesis.
        String repeat = new StringBuilder(52).append("GeneratedJsonAdapter(").append("CurrentWeather.WeatherByAmedas").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(repeat, "toString(...)");
        return repeat;
    }
}
