/*
 * Reads and writes NationalWeather as a JSON object whose only used key is "blocks", a list of
 * BlockWeather decoded by a Moshi adapter for List<BlockWeather>. fromJson skips other keys and
 * fails when "blocks" is null or absent, so every NationalWeather it returns holds a non-null
 * list.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.collections.SetsKt;

public final class NationalWeatherJsonAdapter extends JsonAdapter<NationalWeather> {

    public NationalWeatherJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("blocks");
        // The property label "blockWeatherList" differs from the JSON key "blocks", and the error
        // messages below name both.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, BlockWeather.class), SetsKt.emptySet(), "blockWeatherList");
    }

    public final JsonAdapter listAdapter;
    public final JsonReader.Options options;

    @Override
    public NationalWeather fromJson(JsonReader reader) throws IOException {
        List blockWeatherList = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unmatched name stays unread after selectName, so skipName must come before
                // skipValue.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0: {
                    blockWeatherList = (List) listAdapter.fromJson(reader);
                    if (blockWeatherList == null) {
                        throw Util.unexpectedNull("blockWeatherList", "blocks", reader);
                    }
                    break;
                }
            }
        }
        reader.endObject();
        // Reached only when the key never appeared; an explicit null already failed inside the
        // loop.
        if (blockWeatherList == null) {
            throw Util.missingProperty("blockWeatherList", "blocks", reader);
        }
        return new NationalWeather(blockWeatherList);

    }

    @Override
    public void toJson(JsonWriter writer_, NationalWeather value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer_.beginObject();
        writer_.name("blocks");
        listAdapter.toJson(writer_, value_.getBlockWeatherList());
        writer_.endObject();

    }

    @Override
    public String toString() {
        // 37 is the exact length: 21 for the prefix, 15 for "NationalWeather" and 1 for ")".
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("NationalWeather");
        sb.append(')');
        return sb.toString();

    }

}
