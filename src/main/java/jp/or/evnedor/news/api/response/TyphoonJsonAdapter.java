/*
 * Reads and writes a Typhoon as a flat JSON object of thirteen string-valued keys, using one Moshi
 * String adapter for every field. fromJson collects values into locals by each key's position in
 * the Options list, then calls the Typhoon constructor after the object closes. writeTyphoon emits
 * the same keys in the same order through Typhoon's getters. The Options names, the switch cases
 * and the constructor argument order must all line up. Every value is a String, so a mismatch
 * would still compile and silently put data in the wrong field.
 */
package jp.or.evnedor.news.api.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TyphoonJsonAdapter extends JsonAdapter {
    public final JsonReader.Options option;
    /**
     * One adapter serves all thirteen fields because each field is a String.
     */
    public final JsonAdapter<String> stringAdapter;

    public TyphoonJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // A name's position here is its case number in fromJson: typh_no is 0 and img_fcst5 is 12.
        // Inserting a name shifts every later case.
        JsonReader.Options options = JsonReader.Options.of("typh_no", "lat", "lon", "center_press", "center_press_unit", "max_wind", "max_wind_unit", "direction", "speed", "speed_unit", "img_current", "img_fcst3", "img_fcst5");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.option = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "no");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public Typhoon fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local starts null, so a key absent from the JSON reaches the constructor as null.
        String no = null;
        String latitude = null;
        String longitude = null;
        String atmosphericPressure = null;
        String atmosphericPressureUnit = null;
        String windSpeed = null;
        String windSpeedUnit = null;
        String course = null;
        String speed = null;
        String speedUnit = null;
        String currentImageUrl = null;
        String forecast3DaysImageUrl = null;
        String forecast5DaysImageUrl = null;
        while (reader.hasNext()) {
            // Keys may arrive in any order, and each case only reassigns its local, so a key seen
            // twice keeps its last value.
            switch (reader.selectName(this.option)) {
                // For an unknown key, both the name and its whole value are skipped, including
                // nested objects or arrays, so reading resumes at the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    no = this.stringAdapter.fromJson(reader);
                    break;
                case 1:
                    latitude = this.stringAdapter.fromJson(reader);
                    break;
                case 2:
                    longitude = this.stringAdapter.fromJson(reader);
                    break;
                case 3:
                    atmosphericPressure = this.stringAdapter.fromJson(reader);
                    break;
                case 4:
                    atmosphericPressureUnit = this.stringAdapter.fromJson(reader);
                    break;
                case 5:
                    windSpeed = this.stringAdapter.fromJson(reader);
                    break;
                case 6:
                    windSpeedUnit = this.stringAdapter.fromJson(reader);
                    break;
                case 7:
                    course = this.stringAdapter.fromJson(reader);
                    break;
                case 8:
                    speed = this.stringAdapter.fromJson(reader);
                    break;
                case 9:
                    speedUnit = this.stringAdapter.fromJson(reader);
                    break;
                case 10:
                    currentImageUrl = this.stringAdapter.fromJson(reader);
                    break;
                case 11:
                    forecast3DaysImageUrl = this.stringAdapter.fromJson(reader);
                    break;
                case 12:
                    forecast5DaysImageUrl = this.stringAdapter.fromJson(reader);
                    break;
            }
        }
        // Consumes the closing brace before the constructor runs, leaving the reader positioned
        // after this object for any enclosing list.
        reader.endObject();
        return new Typhoon(no, latitude, longitude, atmosphericPressure, atmosphericPressureUnit, windSpeed, windSpeedUnit, course, speed, speedUnit, currentImageUrl, forecast3DaysImageUrl, forecast5DaysImageUrl);
    }

    /**
     * A null Typhoon throws rather than producing JSON null; an adapter wrapped with nullSafe
     * writes null itself and never reaches this method.
     */
    public void writeTyphoon(JsonWriter writer, Typhoon typhoon) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (typhoon == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in Options order with no check for null fields, so how a null value
        // appears depends on stringAdapter.
        writer.beginObject();
        writer.name("typh_no");
        this.stringAdapter.toJson(writer, typhoon.getNo());
        writer.name("lat");
        this.stringAdapter.toJson(writer, typhoon.getLatitude());
        writer.name("lon");
        this.stringAdapter.toJson(writer, typhoon.getLongitude());
        writer.name("center_press");
        this.stringAdapter.toJson(writer, typhoon.getAtmosphericPressure());
        writer.name("center_press_unit");
        this.stringAdapter.toJson(writer, typhoon.getAtmosphericPressureUnit());
        writer.name("max_wind");
        this.stringAdapter.toJson(writer, typhoon.getWindSpeed());
        writer.name("max_wind_unit");
        this.stringAdapter.toJson(writer, typhoon.getWindSpeedUnit());
        writer.name("direction");
        this.stringAdapter.toJson(writer, typhoon.getCourse());
        writer.name("speed");
        this.stringAdapter.toJson(writer, typhoon.getSpeed());
        writer.name("speed_unit");
        this.stringAdapter.toJson(writer, typhoon.getSpeedUnit());
        writer.name("img_current");
        this.stringAdapter.toJson(writer, typhoon.getCurrentImageUrl());
        writer.name("img_fcst3");
        this.stringAdapter.toJson(writer, typhoon.getForecast3DaysImageUrl());
        writer.name("img_fcst5");
        this.stringAdapter.toJson(writer, typhoon.getForecast5DaysImageUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 29 is the exact result length: 21 for "GeneratedJsonAdapter(", 7 for
        // "Typhoon" and 1 for ")".
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Typhoon");
        sb.append(')');
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Casts the untyped value, so anything other than a Typhoon throws ClassCastException before
     * writing.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException { writeTyphoon(writer, (Typhoon) value);}
}
