/*
 * Reads and writes a StationRegionConstants as a JSON object holding one required "stations"
 * array. Each element is handled by whatever adapter Moshi resolves for Station. Unknown keys are
 * skipped, while an explicit null array and a missing key each raise JsonDataException. Writing a
 * null value throws NullPointerException.
 */
package jp.or.evnedor.news.models.config;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class StationRegionConstantsJsonAdapter extends JsonAdapter<StationRegionConstants> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<Station>> listOfStationAdapter;

    public StationRegionConstantsJsonAdapter(final Moshi moshi) {
        super();

        this.options = JsonReader.Options.of("stations");
        // Types.newParameterizedType builds the List<Station> type, so Moshi returns a list
        // adapter rather than a single-Station adapter.
        this.listOfStationAdapter = moshi.adapter(Types.newParameterizedType(List.class, Station.class), SetsKt.emptySet(), "stations");
    }

    @Override
    public StationRegionConstants fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        List<Station> stations = null;
        while (reader.hasNext()) {
            switch (reader.selectName(StationRegionConstantsJsonAdapter.this.options)) {
                case 0: {
                    stations = StationRegionConstantsJsonAdapter.this.listOfStationAdapter.fromJson(reader);
                    // An empty array passes this check; only a JSON null fails it.
                    if (stations == null) {
                        JsonDataException exception = Util.unexpectedNull("stations", "stations", reader);
                        throw exception;
                    }
                    continue;
                }
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
            }
        }

        reader.endObject();
        // Reached when "stations" never appeared, for example in {} or in an object with only
        // unknown keys.
        if (stations == null) {
            JsonDataException exception = Util.missingProperty("stations", "stations", reader);
            throw exception;
        } else {
            return new StationRegionConstants(stations);
        }
    }

    @Override
    public void toJson(JsonWriter writer, StationRegionConstants value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("stations");
            this.listOfStationAdapter.toJson(writer, value.getStations());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 44 is the exact length of the result: 21 for the prefix, 22 for "StationRegionConstants"
        // and 1 for the closing parenthesis.
        String description = new StringBuilder(44).append("GeneratedJsonAdapter(").append("StationRegionConstants").append(')')
                .toString();
        return description;
    }
}
