/*
 * Moshi adapter that converts AreaData to and from a JSON object with keys name and area. Reading
 * walks the object once, keeps the last value seen for each known key and skips unknown keys.
 * Writing always emits both keys in the same order. Unlike the other adapters here, it accepts a
 * missing or null name or area and passes null to the constructor.
 */
package jp.or.evnedor.news.api.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class AreaDataJsonAdapter extends JsonAdapter<AreaData> {
	public final JsonReader.Options options;
	public final JsonAdapter<String> stringAdapter;

	public AreaDataJsonAdapter(Moshi moshi) {
		super();
		// The index that selectName returns follows this array order, so 0 is name and 1 is area,
		// matching the switch cases in fromJson.
		this.options = JsonReader.Options.of(new String[]{"name", "area"});
		this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
	}

	@Override
	public AreaData fromJson(JsonReader reader) throws IOException {
		reader.beginObject();
		String name = null;
		String nameInPrefecture = null;

		while(reader.hasNext()) {
			switch(reader.selectName(this.options)) {
			// -1 means the key is not in options; skipping both the name and its value keeps the
			// reader positioned at the next property.
			case -1:
				reader.skipName();
				reader.skipValue();
				break;
			case 0:
				name = this.stringAdapter.fromJson(reader);
				break;
			case 1:
				nameInPrefecture = this.stringAdapter.fromJson(reader);
				break;
			}
		}

		reader.endObject();
		// No presence check runs, so an empty object {} yields AreaData(null, null).
		return new AreaData(name, nameInPrefecture);

	}

	public void writeValue(JsonWriter writer, AreaData value_) throws IOException {
		// A null top-level value is rejected here, so this adapter cannot write a null AreaData on
		// its own.
		if(value_ == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		} else {
			writer.beginObject();
			writer.name("name");
			this.stringAdapter.toJson(writer, value_.getName());
			writer.name("area");
			this.stringAdapter.toJson(writer, value_.getNameInPrefecture());
			writer.endObject();
		}
	}

	@Override
	public void toJson(JsonWriter writer, AreaData value_) throws IOException {
		writeValue(writer, value_);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(30);
		return builder.append("GeneratedJsonAdapter(").append("AreaData").append(')').toString();
	}
}
