/*
 * Moshi adapter that reads and writes WidgetWeather as a JSON object with two required keys:
 * widgetId as an int and widgetAreaType through whatever enum adapter Moshi provides. The
 * constructor resolves the key options and both delegate adapters once, so each parse reuses them.
 * fromJson walks the object's names and skips unknown keys. It throws JsonDataException at once on
 * an explicit null and, after the object closes, when either key never appeared. toJson always
 * writes both keys in a fixed order.
 */
package jp.or.evnedor.news.models.widget;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetWeatherJsonAdapter extends JsonAdapter<WidgetWeather> {

    /**
     * Key order here sets the indexes that selectName returns: 0 for widgetId and 1 for
     * widgetAreaType, matching the switch cases in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter intAdapter;
    private final JsonAdapter widgetAreaTypeAdapter;

    public WidgetWeatherJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options =
                JsonReader.Options.of(new String[]{"widgetId", "widgetAreaType"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter intAdapter =
                moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "widgetId");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "adapter(...)");
        this.intAdapter = intAdapter;
        JsonAdapter widgetAreaTypeAdapter =
                moshi.adapter(WidgetAreaType.class, SetsKt.emptySet(), "widgetAreaType");
        Intrinsics.checkNotNullExpressionValue(widgetAreaTypeAdapter, "adapter(...)");
        this.widgetAreaTypeAdapter = widgetAreaTypeAdapter;
    }

    @Override
    public WidgetWeather fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer widgetId = null;
        WidgetAreaType widgetAreaType = null;
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that name and its value are
            // then discarded so parsing can continue.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If the key appears more than once, each later value overwrites the earlier
                    // one, so the last occurrence wins.
                    widgetId = (Integer) this.intAdapter.fromJson(reader);
                    // A present but null value is rejected here with unexpectedNull, which differs
                    // from the missingProperty error thrown for an absent key.
                    if (widgetId == null) {
                        JsonDataException unexpectedNull =
                                Util.unexpectedNull("widgetId", "widgetId", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    widgetAreaType = (WidgetAreaType) this.widgetAreaTypeAdapter.fromJson(reader);
                    if (widgetAreaType == null) {
                        JsonDataException unexpectedNull =
                                Util.unexpectedNull("widgetAreaType", "widgetAreaType", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object is consumed first; when both keys are
        // missing, the error names widgetId because it is tested first.
        if (widgetId == null) {
            JsonDataException missingProperty =
                    Util.missingProperty("widgetId", "widgetId", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        // Safe unboxing, since widgetId is known to be non-null at this point.
        int intValue = widgetId;
        if (widgetAreaType != null) {
            return new WidgetWeather(intValue, widgetAreaType);
        }
        JsonDataException missingProperty =
                Util.missingProperty("widgetAreaType", "widgetAreaType", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, WidgetWeather value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused rather than written as JSON null; callers that need null must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("widgetId");
            // Boxes the int so it can go through the same int adapter used for reading.
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getWidgetId()));
            writer.name("widgetAreaType");
            this.widgetAreaTypeAdapter.toJson(writer, value_.getWidgetAreaType());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Always yields "GeneratedJsonAdapter(WidgetWeather)"; 35 is only the builder's starting
        // capacity.
        String result = (new StringBuilder(35)).append("GeneratedJsonAdapter(").append("WidgetWeather").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
