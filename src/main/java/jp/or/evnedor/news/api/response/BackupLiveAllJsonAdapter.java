/*
 * Moshi adapter for BackupLiveAll, whose one required property, bk_v, holds a BackupLive read by a
 * nested adapter. Reading skips unknown keys, throws at once if bk_v is JSON null, and throws
 * after the object closes if bk_v never appeared. Writing always emits bk_v as the object's only
 * key.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

public final class BackupLiveAllJsonAdapter extends JsonAdapter<BackupLiveAll> {
	public final JsonReader.Options options;
	public final JsonAdapter<BackupLive> backupLiveAdapter;

	public BackupLiveAllJsonAdapter(Moshi moshi) {
		super();
		this.options = JsonReader.Options.of(new String[]{"bk_v"});
		// The last argument is the property name that Moshi uses in error messages for this nested
		// adapter.
		this.backupLiveAdapter = moshi.adapter(BackupLive.class, SetsKt.emptySet(), "osakaBackupLive");
	}

	@Override
	public BackupLiveAll fromJson(JsonReader reader) throws IOException {
		reader.beginObject();
		BackupLive backupLive = null;

		while(reader.hasNext()) {
			// With only one option, any result other than -1 is index 0, the bk_v key, so an if
			// takes the place of a switch.
			if(reader.selectName(this.options) == -1) {
				reader.skipName();
				reader.skipValue();
			} else {
				backupLive = this.backupLiveAdapter.fromJson(reader);
				if(backupLive == null) {
					// unexpectedNull reports bk_v present with a null value, which is separate
					// from missingProperty below for an absent key.
					throw Util.unexpectedNull("osakaBackupLive", "bk_v", reader);
				}
			}
		}

		reader.endObject();
		// This check runs only after every key has been read, because bk_v may appear anywhere in
		// the object; if it repeats, the last value wins.
		if(backupLive == null) {
			throw Util.missingProperty("osakaBackupLive", "bk_v", reader);
		}

		return new BackupLiveAll(backupLive);
	}

	public void writeValue(JsonWriter writer, BackupLiveAll value_) throws IOException {
		if(value_ == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		} else {
			writer.beginObject();
			writer.name("bk_v");
			this.backupLiveAdapter.toJson(writer, value_.getOsakaBackupLive());
			writer.endObject();
		}
	}

	@Override
	public void toJson(JsonWriter writer, BackupLiveAll value_) throws IOException {
		writeValue(writer, value_);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(35);
		return builder.append("GeneratedJsonAdapter(").append("BackupLiveAll").append(')').toString();
	}
}
