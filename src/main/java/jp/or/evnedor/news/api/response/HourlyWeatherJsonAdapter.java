/*
 * Reads and writes HourlyWeather as a JSON object with six string keys, using one shared String
 * adapter for all of them. Unlike the other adapters here, fromJson checks neither for null nor
 * for missing keys: a key absent from the object leaves its field null, and whatever the string
 * adapter returns is stored unchanged. toJson writes all six keys in a fixed order.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

public final class HourlyWeatherJsonAdapter extends JsonAdapter<HourlyWeather> {

    public HourlyWeatherJsonAdapter(Moshi moshi) {
        super();
        // Indexes 0 to 5 in this list are the case labels in fromJson; reordering the list without
        // the switch would put values into the wrong fields.
        this.options = JsonReader.Options.of("forecast_date", "telop", "temp", "rain", "winddir", "windvel");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "date");
    }

    public final JsonAdapter stringAdapter;
    public final JsonReader.Options options;

    @Override
    public HourlyWeather fromJson(JsonReader reader) throws IOException {
        // Each local stays null unless its key appears, so an empty object {} yields an entry with
        // every field null.
        String date = null;
        String weatherId = null;
        String temp = null;
        String precipitation = null;
        String windDir = null;
        String windSpeed = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // skipName must come before skipValue, because selectName does not consume an
                // unmatched name.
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
                    temp = (String) stringAdapter.fromJson(reader);
                    break;
                case 3:
                    precipitation = (String) stringAdapter.fromJson(reader);
                    break;
                case 4:
                    windDir = (String) stringAdapter.fromJson(reader);
                    break;
                case 5:
                    windSpeed = (String) stringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Arguments follow the constructor's parameter order, which is the same order as the JSON
        // keys in options.
        return new HourlyWeather(date, weatherId, temp, precipitation, windDir, windSpeed);

    }

    @Override
    public void toJson(JsonWriter writer_, HourlyWeather value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer_.beginObject();
        writer_.name("forecast_date");
        // Each key is written before its value whether or not the field is null.
        stringAdapter.toJson(writer_, value_.getDate());
        writer_.name("telop");
        stringAdapter.toJson(writer_, value_.getWeatherId());
        writer_.name("temp");
        stringAdapter.toJson(writer_, value_.getTemp());
        writer_.name("rain");
        stringAdapter.toJson(writer_, value_.getPrecipitation());
        writer_.name("winddir");
        stringAdapter.toJson(writer_, value_.getWindDir());
        writer_.name("windvel");
        stringAdapter.toJson(writer_, value_.getWindSpeed());
        writer_.endObject();

    }

    @Override
    public String toString() {
        // 35 is the exact length: 21 for the prefix, 13 for "HourlyWeather" and 1 for ")".
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("HourlyWeather");
        sb.append(')');
        return sb.toString();

    }

}
