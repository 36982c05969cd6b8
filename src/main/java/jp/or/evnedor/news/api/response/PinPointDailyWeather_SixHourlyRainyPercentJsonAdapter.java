/*
 * Reads and writes the rainy_6h object as a PinPointDailyWeather.SixHourlyRainyPercent; its keys
 * 0_6, 6_12, 12_18 and 18_24 each hold one string. The constructor gets one String adapter from
 * Moshi, and fromJson and writeSixHourlyRainyPercent both use it together with the key table.
 * toJson only casts its argument and delegates to writeSixHourlyRainyPercent.
 * PinPointDailyWeatherJsonAdapter asks Moshi for an adapter of this type for its rainy_6h value.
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
 * {@link PinPointDailyWeather.SixHourlyRainyPercent}のserializer
 */
public final class PinPointDailyWeather_SixHourlyRainyPercentJsonAdapter extends JsonAdapter {
    /**
     * The positions of these names are the switch cases in fromJson: 0_6 is case 0 and 18_24 is
     * case 3. The two lists must stay aligned.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public PinPointDailyWeather_SixHourlyRainyPercentJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options of = JsonReader.Options.of("0_6", "6_12", "12_18", "18_24");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        // A single String adapter serves all four time-slot keys.
        final JsonAdapter adapter = moshi.<String>adapter(String.class, SetsKt.emptySet(), "rainyPercent0_6");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public PinPointDailyWeather.SixHourlyRainyPercent fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // No key is required. Any slot left unset is passed to the constructor as null; for
        // example, input with only 0_6 and 6_12 leaves the last two slots null.
        String rainyPercent0_6 = null;
        String rainyPercent6_12 = null;
        String rainyPercent12_18 = null;
        String rainyPercent18_24 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unknown keys are dropped together with their values, so extra keys in the input
                // do not break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    rainyPercent0_6 = (String) stringAdapter.fromJson(reader);
                    break;
                case 1:
                    rainyPercent6_12 = (String) stringAdapter.fromJson(reader);
                    break;
                case 2:
                    rainyPercent12_18 = (String) stringAdapter.fromJson(reader);
                    break;
                case 3:
                    rainyPercent18_24 = (String) stringAdapter.fromJson(reader);
                    break;
            }
        }
        // endObject consumes the closing brace, which leaves the caller's reader positioned just
        // after this object.
        reader.endObject();

        return new PinPointDailyWeather.SixHourlyRainyPercent(rainyPercent0_6,
                rainyPercent6_12,
                rainyPercent12_18,
                rainyPercent18_24);
    }

    /**
     * A wrong type throws ClassCastException here, and null is passed on and rejected by the
     * writer method.
     */
    @Override
    public void toJson(final JsonWriter writer, final Object obj) throws IOException {
        writeSixHourlyRainyPercent(writer, (PinPointDailyWeather.SixHourlyRainyPercent) obj);
    }

    public void writeSixHourlyRainyPercent(final JsonWriter writer, final PinPointDailyWeather.SixHourlyRainyPercent sixHourlyRainyPercent) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is not written as JSON null; the message points callers to the nullSafe wrapper
        // instead.
        if (sixHourlyRainyPercent == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The four keys are always written in time-slot order, whatever order they arrived in when
        // read.
        writer.beginObject();
        writer.name("0_6");
        stringAdapter.toJson(writer, sixHourlyRainyPercent.getRainyPercent0_6());
        writer.name("6_12");
        stringAdapter.toJson(writer, sixHourlyRainyPercent.getRainyPercent6_12());
        writer.name("12_18");
        stringAdapter.toJson(writer, sixHourlyRainyPercent.getRainyPercent12_18());
        writer.name("18_24");
        stringAdapter.toJson(writer, sixHourlyRainyPercent.getRainyPercent18_24());
        writer.endObject();
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(PinPointDailyWeather.SixHourlyRainyPercent).
     * The builder size only sets the initial capacity.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(64);
        sb.append("GeneratedJsonAdapter(").append("PinPointDailyWeather.SixHourlyRainyPercent").append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
