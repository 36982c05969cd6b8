/*
 * Moshi adapter that converts BackupLive to and from a JSON object with keys OnAir (an int) and
 * URL (a list of strings). Reading scans the object once and keeps the last value for each known
 * key. It throws as soon as either value is JSON null, and after the object closes it throws for
 * whichever key is missing, checking OnAir first. Writing emits both keys in a fixed order, with
 * the flag boxed for the int adapter.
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

public final class BackupLiveJsonAdapter extends JsonAdapter<BackupLive> {
	public final JsonReader.Options options;
	public final JsonAdapter<Integer> intAdapter;
	public final JsonAdapter<List<String>> urlsAdapter;

	public BackupLiveJsonAdapter(Moshi moshi) {
		super();
		this.options = JsonReader.Options.of(new String[]{"OnAir", "URL"});
		// Integer.TYPE requests Moshi's adapter for the primitive int; its results are read into a
		// boxed Integer.
		this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "onAirFlag");
		// The List<String> type is built at runtime because a class literal cannot express a
		// generic type.
		Type urlsType = Types.newParameterizedType(List.class, new Type[]{String.class});
		this.urlsAdapter = moshi.adapter(urlsType, SetsKt.emptySet(), "urls");
	}

	@Override
	public BackupLive fromJson(JsonReader reader) throws IOException {
		reader.beginObject();
		// A boxed Integer lets null mean that OnAir was not seen, which is distinct from a flag
		// value of 0.
		Integer onAirFlag = null;
		List<String> urls = null;

		while(reader.hasNext()) {
			switch (reader.selectName(this.options)) {
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					onAirFlag = this.intAdapter.fromJson(reader);
					if (onAirFlag == null) {
						throw Util.unexpectedNull("onAirFlag", "OnAir", reader);
					}
					break;
				case 1:
					urls = this.urlsAdapter.fromJson(reader);
					if (urls == null) {
						throw Util.unexpectedNull("urls", "URL", reader);
					}
					break;
			}
		}

		reader.endObject();
		// Checking OnAir before URL means an object missing both keys reports OnAir.
		if (onAirFlag == null) {
			throw Util.missingProperty("onAirFlag", "OnAir", reader);
		}

		// The flag is unboxed only after the null check, so a missing OnAir never reaches the
		// unboxing step.
		int onAirFlagValue = onAirFlag.intValue();
		if (urls == null) {
			throw Util.missingProperty("urls", "URL", reader);
		} else {
			return new BackupLive(onAirFlagValue, urls);
		}
	}

	public void writeValue(JsonWriter writer, BackupLive value_) throws IOException {
		if(value_ == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		} else {
			writer.beginObject();
			writer.name("OnAir");
			// The getter returns a primitive, so it is boxed to match the Integer adapter's type.
			this.intAdapter.toJson(writer, Integer.valueOf(value_.getOnAirFlag()));
			writer.name("URL");
			this.urlsAdapter.toJson(writer, value_.getUrls());
			writer.endObject();
		}
	}

	@Override
	public void toJson(JsonWriter writer, BackupLive value_) throws IOException {
		writeValue(writer, value_);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(32);
		return builder.append("GeneratedJsonAdapter(").append("BackupLive").append(')').toString();
	}
}
