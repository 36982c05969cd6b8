/*
 * Moshi adapter that converts BlockAreaWeather to and from a JSON object with keys pid (a string)
 * and trf (a list of TodayAndTomorrowWeather). Reading scans the object once, skips unknown keys
 * and keeps the last value for each known key. A JSON null for either key throws at once, and a
 * missing key throws after the object closes, with pid checked before trf. Writing emits both keys
 * in the same order they are read.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.SetsKt;

public final class BlockAreaWeatherJsonAdapter extends JsonAdapter<BlockAreaWeather> {
	public final JsonReader.Options options;
	public final JsonAdapter<String> stringAdapter;
	public final JsonAdapter<List<TodayAndTomorrowWeather>> listAdapter;

	public BlockAreaWeatherJsonAdapter(Moshi moshi) {
		super();
		// Indexes follow this array order, so 0 is pid and 1 is trf, matching the switch cases in
		// fromJson.
		this.options = JsonReader.Options.of(new String[]{"pid", "trf"});
		this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
		// The list type is built at runtime so that Moshi can find an adapter for the
		// TodayAndTomorrowWeather elements.
		Type listType = Types.newParameterizedType(List.class, new Type[]{TodayAndTomorrowWeather.class});
		this.listAdapter = moshi.adapter(listType, SetsKt.emptySet(), "todayAndTomorrowWeatherList");
	}

	@Override
	public BlockAreaWeather fromJson(JsonReader reader) throws IOException {
		reader.beginObject();
		String id = null;
		List<TodayAndTomorrowWeather> todayAndTomorrowWeatherList = null;

		// Each pass handles one key; an unknown key has both its name and its value skipped so
		// that the next selectName starts on a property name.
		while(reader.hasNext()) {
			switch (reader.selectName(this.options)) {
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					id = this.stringAdapter.fromJson(reader);
					if (id == null) {
						// A present but null pid fails here with unexpectedNull, before any
						// missing-key check runs.
						throw Util.unexpectedNull("id", "pid", reader);
					}
					break;
				case 1:
					todayAndTomorrowWeatherList = this.listAdapter.fromJson(reader);
					if (todayAndTomorrowWeatherList == null) {
						throw Util.unexpectedNull("todayAndTomorrowWeatherList", "trf", reader);
					}
					break;
			}
		}

		reader.endObject();
		// For example, {"trf": []} ends the loop with id still null and fails here, even though
		// trf was valid.
		if (id == null) {
			throw Util.missingProperty("id", "pid", reader);
		}

		if (todayAndTomorrowWeatherList == null) {
			throw Util.missingProperty("todayAndTomorrowWeatherList", "trf", reader);
		} else {
			// Both fields are known to be non-null at this point, which the model's hashCode
			// relies on.
			return new BlockAreaWeather(id, todayAndTomorrowWeatherList);
		}
	}

	public void writeValue(JsonWriter writer, BlockAreaWeather value_) throws IOException {
		if(value_ == null) {
			// A null top-level value is rejected, so a nullable BlockAreaWeather has to be written
			// some other way.
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		} else {
			writer.beginObject();
			writer.name("pid");
			this.stringAdapter.toJson(writer, value_.getId());
			writer.name("trf");
			this.listAdapter.toJson(writer, value_.getTodayAndTomorrowWeatherList());
			writer.endObject();
		}
	}

	@Override
	public void toJson(JsonWriter writer, BlockAreaWeather value_) throws IOException {
		writeValue(writer, value_);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(38);
		return builder.append("GeneratedJsonAdapter(").append("BlockAreaWeather").append(')').toString();
	}
}
