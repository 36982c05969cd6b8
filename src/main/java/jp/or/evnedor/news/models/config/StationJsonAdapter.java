/*
 * Converts between a Station and a JSON object with four string keys: "code", "pref", "local-link"
 * and "local-video". One shared String adapter, taken from the given Moshi instance, handles all
 * four. Reading walks the object once and matches each name by its index in the options table. It
 * rejects an explicit null, skips unknown keys, and after the object closes reports the first
 * required key that never appeared. Writing emits the same four keys in a fixed order and refuses
 * a null Station.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class StationJsonAdapter extends JsonAdapter<Station> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public StationJsonAdapter(final Moshi moshi) {
        super();

        // The order of these names fixes the indices 0 to 3 that selectName returns below.
        // Reordering them without changing the switch cases would put values into the wrong
        // constructor arguments.
        this.options = JsonReader.Options.of("code", "pref", "local-link", "local-video");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "code");
    }

    @Override
    public Station fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        String code = null;
        String displayName = null;
        String codeForLink = null;
        String codeForVideo = null;
        while (reader.hasNext()) {
            // selectName returns the option index for a known key, or -1 for any other key. If a
            // key repeats, the later value overwrites the earlier one.
            switch (reader.selectName(StationJsonAdapter.this.options)) {
                case 0: {
                    code = StationJsonAdapter.this.stringAdapter.fromJson(reader);
                    // An explicit JSON null fails here, right away. An absent key is a separate
                    // case that is only caught after the loop.
                    if (code == null) {
                        JsonDataException exception = Util.unexpectedNull("code", "code", reader);
                        throw exception;
                    }
                    continue;
                }
                case 1: {
                    displayName = StationJsonAdapter.this.stringAdapter.fromJson(reader);
                    if (displayName == null) {
                        JsonDataException exception = Util.unexpectedNull("displayName", "pref", reader);
                        throw exception;
                    }
                    continue;
                }
                case 2: {
                    codeForLink = StationJsonAdapter.this.stringAdapter.fromJson(reader);
                    if (codeForLink == null) {
                        JsonDataException exception = Util.unexpectedNull("codeForLink", "local-link", reader);
                        throw exception;
                    }
                    continue;
                }
                case 3: {
                    codeForVideo = StationJsonAdapter.this.stringAdapter.fromJson(reader);
                    if (codeForVideo == null) {
                        JsonDataException exception = Util.unexpectedNull("codeForVideo", "local-video", reader);
                        throw exception;
                    }
                    // break leaves only the switch, so the while loop goes on exactly as continue
                    // does in the other cases.
                    break;
                }
                // The name is not in the table, so both the name and its whole value, nested or
                // not, are skipped. This keeps the reader aligned on the next key.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
            }
        }

        reader.endObject();
        // The checks run in key order, so a payload missing both "pref" and "local-link" reports
        // only "pref".
        if (code == null) {
            JsonDataException exception = Util.missingProperty("code", "code", reader);
            throw exception;
        } else if (displayName == null) {
            JsonDataException exception = Util.missingProperty("displayName", "pref", reader);
            throw exception;
        } else if (codeForLink == null) {
            JsonDataException exception = Util.missingProperty("codeForLink", "local-link", reader);
            throw exception;
        } else if (codeForVideo == null) {
            JsonDataException exception = Util.missingProperty("codeForVideo", "local-video", reader);
            throw exception;
        } else {
            return new Station(code, displayName, codeForLink, codeForVideo);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Station value) throws IOException {
        // A null Station is rejected outright; the message points callers to nullSafe() when they
        // need null output.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("code");
            this.stringAdapter.toJson(writer, value.getCode());
            writer.name("pref");
            this.stringAdapter.toJson(writer, value.getDisplayName());
            writer.name("local-link");
            this.stringAdapter.toJson(writer, value.getCodeForLink());
            writer.name("local-video");
            this.stringAdapter.toJson(writer, value.getCodeForVideo());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // The capacity 29 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 7 for
        // "Station" and 1 for ")".
        String description = new StringBuilder(29).append("GeneratedJsonAdapter(").append("Station").append(')').toString();
        return description;
    }
}
