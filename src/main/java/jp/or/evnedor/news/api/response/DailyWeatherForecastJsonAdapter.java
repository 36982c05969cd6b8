/*
 * Converts DailyWeatherForecast to and from a JSON object with five string keys, all read and
 * written through one shared String adapter. fromJson matches keys by their index in options and
 * skips unknown keys. It tolerates missing or null values, leaving those fields null. Values of
 * "-9999" pass through unchanged for the model's has* checks, and toJson writes all five keys in a
 * fixed order.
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

public final class DailyWeatherForecastJsonAdapter extends JsonAdapter {
    public final Options options;

    public final JsonAdapter stringAdapter;

    public DailyWeatherForecastJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index order drives fromJson: 0 forecast_date, 1 telop, 2 max_temp, 3 min_temp, 4
        // pop.
        Options of = JsonReader.Options.of("forecast_date", "telop", "max_temp", "min_temp", "pop");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "date");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public DailyWeatherForecast fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Locals start null, so absent keys become null fields, and a repeated key overwrites the
        // earlier value.
        String date = null;
        String weatherId = null;
        String maxTemp = null;
        String minTemp = null;
        String rainyPercent = null;

        while (reader.hasNext()) {
            int i = reader.selectName(this.options);
            // -1 means the key is not in options. Its name is left unread, which is why skipName
            // comes before skipValue.
            if (i != -1) {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i == 4) {
                                    // The "pop" value lands in rainyPercent.
                                    rainyPercent = (String) this.stringAdapter.fromJson(reader);
                                }
                            } else {
                                minTemp = (String) this.stringAdapter.fromJson(reader);
                            }
                        } else {
                            maxTemp = (String) this.stringAdapter.fromJson(reader);
                        }
                    } else {
                        // The "telop" value lands in weatherId.
                        weatherId = (String) this.stringAdapter.fromJson(reader);
                    }
                } else {
                    date = (String) this.stringAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }

        reader.endObject();

        return new DailyWeatherForecast(date, weatherId, maxTemp, minTemp, rainyPercent);
    }

    @Override
    public void toJson(JsonWriter writer, Object dailyWeatherForecast) throws IOException {
        writeDailyWeatherForecast(writer, (DailyWeatherForecast) dailyWeatherForecast);
    }

    public void writeDailyWeatherForecast(JsonWriter writer, DailyWeatherForecast dailyWeatherForecast) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null forecast is refused rather than written as JSON null.
        if (dailyWeatherForecast == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as options, whatever the input order. A
        // read-then-write round trip can therefore reorder keys, and it drops unknown ones.
        writer.beginObject();
        writer.name("forecast_date");
        this.stringAdapter.toJson(writer, dailyWeatherForecast.getDate());
        writer.name("telop");
        this.stringAdapter.toJson(writer, dailyWeatherForecast.getWeatherId());
        writer.name("max_temp");
        this.stringAdapter.toJson(writer, dailyWeatherForecast.getMaxTemp());
        writer.name("min_temp");
        this.stringAdapter.toJson(writer, dailyWeatherForecast.getMinTemp());
        writer.name("pop");
        this.stringAdapter.toJson(writer, dailyWeatherForecast.getRainyPercent());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 42 is the exact result length: 21 for the prefix, 20 for "DailyWeatherForecast" and 1
        // for the parenthesis.
        String repeat = new StringBuilder(42).append("GeneratedJsonAdapter(").append("DailyWeatherForecast").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(repeat, "toString(...)");
        return repeat;
    }
}
