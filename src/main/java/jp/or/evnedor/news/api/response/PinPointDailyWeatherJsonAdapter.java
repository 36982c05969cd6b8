/*
 * Converts PinPointDailyWeather to and from a JSON object keyed forecast_date, telop, max_temp,
 * min_temp, rainy_day and rainy_6h. The constructor builds the key table and asks Moshi for a
 * String adapter and a SixHourlyRainyPercent adapter, and these final fields are shared by
 * fromJson and writeWeather. Reading matches each key by its position in the table and hands the
 * rainy_6h value to the nested adapter, so the inner object is parsed in the same pass. Writing
 * goes from toJson to writeWeather and emits the six keys in a fixed order.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

/**
 * {@link PinPointDailyWeather}のserializer
 */
public final class PinPointDailyWeatherJsonAdapter extends JsonAdapter {
    /**
     * Key table for selectName: the position of each name is its case number in fromJson, so
     * adding or reordering names means renumbering the switch to match.
     */
    public final JsonReader.Options options;
    /**
     * One String adapter is shared by all five string-valued keys, both for reading and for
     * writing.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter sixHourlyRainyPercentAdapter;

    public PinPointDailyWeatherJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        final JsonReader.Options of = JsonReader.Options.of("forecast_date", "telop", "max_temp", "min_temp", "rainy_day", "rainy_6h");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        final JsonAdapter adapter = moshi.<String>adapter(String.class, SetsKt.emptySet(), "date");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;

        final JsonAdapter adapter2 = moshi.<PinPointDailyWeather.SixHourlyRainyPercent>adapter(PinPointDailyWeather.SixHourlyRainyPercent.class, SetsKt.emptySet(), "sixHourlyRainyPercent");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.sixHourlyRainyPercentAdapter = adapter2;
    }

    @Override
    public PinPointDailyWeather fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // beginObject fails when the next value is not a JSON object, such as an array or a bare
        // string.
        reader.beginObject();

        // Every field starts as null and no key is required, so a missing key reaches the
        // constructor as null. If a key appears twice, the later value overwrites the earlier one.
        String date = null;
        String weatherId = null;
        String maxTemp = null;
        String minTemp = null;
        String rainyPercent = null;
        PinPointDailyWeather.SixHourlyRainyPercent sixHourlyRainyPercent = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // -1 means the name is not in options. Both the name and its whole value, nested
                // objects included, are skipped so the reader stays in step for the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    date = (String) stringAdapter.fromJson(reader);
                    break;
                case 1:
                    weatherId = (String) stringAdapter.fromJson(reader);
                    break;
                case 2:
                    maxTemp = (String) stringAdapter.fromJson(reader);
                    break;
                case 3:
                    minTemp = (String) stringAdapter.fromJson(reader);
                    break;
                case 4:
                    rainyPercent = (String) stringAdapter.fromJson(reader);
                    break;
                case 5:
                    // The nested adapter consumes the entire inner object, including its closing
                    // brace, before this loop reads the next key.
                    sixHourlyRainyPercent = (PinPointDailyWeather.SixHourlyRainyPercent) sixHourlyRainyPercentAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();

        return new PinPointDailyWeather(date,
                weatherId,
                maxTemp,
                minTemp,
                rainyPercent,
                sixHourlyRainyPercent);
    }

    /**
     * The cast throws ClassCastException for any other type. Null passes the cast and is then
     * rejected in writeWeather.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        writeWeather(jsonWriter, (PinPointDailyWeather) obj);
    }

    public void writeWeather(final JsonWriter writer, final PinPointDailyWeather weather) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused rather than written; a caller that needs JSON null must use the nullSafe
        // wrapper that the message names.
        if (weather == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // writer.name is called for every key in this fixed order, whatever order the keys were
        // read in. Field values go to the adapters unchanged, including nulls.
        writer.beginObject();
        writer.name("forecast_date");
        stringAdapter.toJson(writer, weather.getForecastDate());
        writer.name("telop");
        stringAdapter.toJson(writer, weather.getWeatherId());
        writer.name("max_temp");
        stringAdapter.toJson(writer, weather.getMaxTemp());
        writer.name("min_temp");
        stringAdapter.toJson(writer, weather.getMinTemp());
        writer.name("rainy_day");
        stringAdapter.toJson(writer, weather.getRainyPercent());
        writer.name("rainy_6h");
        sixHourlyRainyPercentAdapter.toJson(writer, weather.getSixHourlyRainyPercent());
        writer.endObject();
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(PinPointDailyWeather). The builder size is only
     * an initial capacity, not a limit.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter(").append("PinPointDailyWeather").append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
