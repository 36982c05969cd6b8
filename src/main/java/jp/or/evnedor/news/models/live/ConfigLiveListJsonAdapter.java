/*
 * Converts between JSON objects and ConfigLiveList values with Moshi, mapping the disable_text key
 * to a string and the channel key to a list of ConfigLive. The list goes through a
 * List<ConfigLive> adapter obtained from the same Moshi instance, so each element is handled by
 * whatever adapter that Moshi supplies for ConfigLive. Both keys are required and must be
 * non-null. Unknown keys are skipped on reading, and writing always emits both keys.
 */
package jp.or.evnedor.news.models.live;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

public final class ConfigLiveListJsonAdapter extends JsonAdapter {
  /**
   * Position 0 (disable_text) and position 1 (channel) are the case numbers used in fromJson.
   */
  private final JsonReader.Options options;

  private final JsonAdapter stringAdapter;

  private final JsonAdapter listOfConfigLiveAdapter;

  public ConfigLiveListJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options newOptions = JsonReader.Options.of("disable_text", "channel");
    Intrinsics.checkNotNullExpressionValue(newOptions, "of(...)");
    options = newOptions;
    JsonAdapter newStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "disableText");
    Intrinsics.checkNotNullExpressionValue(newStringAdapter, "adapter(...)");
    stringAdapter = newStringAdapter;
    // Types.newParameterizedType builds the List<ConfigLive> type at runtime, because a plain
    // class literal cannot carry the element type.
    JsonAdapter newListAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConfigLive.class), SetsKt.emptySet(), "liveList");
    Intrinsics.checkNotNullExpressionValue(newListAdapter, "adapter(...)");
    listOfConfigLiveAdapter = newListAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    toJson(writer, (ConfigLiveList) value);
  }

  @Override
  public ConfigLiveList fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String string = null;
    // Null means "channel not seen yet"; the list's elements are whatever the list adapter
    // produced and are not checked again here.
    List list = null;
    while (reader.hasNext()) {
      // Keys outside the table are skipped, and a repeated key is reassigned, so its last value
      // wins.
      switch (reader.selectName(options)) {
        case -1: 
          reader.skipName();
          reader.skipValue();
          break;
        case 0: 
          string = (String) stringAdapter.fromJson(reader);
          if (string == null) {
            JsonDataException exception = Util.unexpectedNull("disableText", "disable_text", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 1: 
          list = (List) listOfConfigLiveAdapter.fromJson(reader);
          if (list == null) {
            JsonDataException exception = Util.unexpectedNull("liveList", "channel", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        default: 
          break;
      }
    }
    reader.endObject();
    // Checked only after the object ends; for example {"channel":[]} fails here with a
    // missing-property error for disableText (key disable_text), while its empty array passes,
    // since only null is rejected.
    if (string == null) {
      JsonDataException exception = Util.missingProperty("disableText", "disable_text", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (list == null) {
      JsonDataException exception = Util.missingProperty("liveList", "channel", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    return new ConfigLiveList(string, list);
  }

  public void toJson(JsonWriter writer, ConfigLiveList value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused instead of being written as JSON null; a caller that needs nullable
    // output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("disable_text");
    stringAdapter.toJson(writer, value_.getDisableText());
    writer.name("channel");
    listOfConfigLiveAdapter.toJson(writer, value_.getLiveList());
    writer.endObject();
  }

  @Override
  public String toString() {
    // Capacity 36 exactly fits "GeneratedJsonAdapter(ConfigLiveList)": 21 characters of prefix, 14
    // for the class name and 1 for the closing parenthesis.
    String string = new StringBuilder(36).append("GeneratedJsonAdapter(").append("ConfigLiveList").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
    return string;
  }
}
