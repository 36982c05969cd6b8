/*
 * Converts between JSON objects and ConfigLive values with Moshi. The constructor builds a fixed
 * key table and gets one String adapter and one boolean adapter from the supplied Moshi. fromJson
 * and the typed toJson both use the same eleven JSON keys, so every key that is written is read
 * back. Reading takes keys in any order and skips unknown ones. Each of the eleven keys must
 * appear with a non-null value, or a JsonDataException is thrown.
 */
package jp.or.evnedor.news.models.live;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class ConfigLiveJsonAdapter extends JsonAdapter {
  /**
   * Index table for selectName: each key's position (hls_url is 0, type is 10) is the case number
   * handled in fromJson, so reordering these names means renumbering the switch.
   */
  private final JsonReader.Options options;

  /**
   * One delegate shared by all ten string fields; a JSON null comes back from it as null, which
   * fromJson then rejects field by field.
   */
  private final JsonAdapter stringAdapter;

  private final JsonAdapter booleanAdapter;

  public ConfigLiveJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // JSON names and reported property names differ for two keys: hls_url is reported as url and
    // thumbnail as thumbnailUrl in error messages; the others match.
    JsonReader.Options newOptions = JsonReader.Options.of("hls_url", "thumbnail", "title", "description", "domestic", "origin", "vInfo1", "vInfo2", "vInfo3", "vInfo4", "type");
    Intrinsics.checkNotNullExpressionValue(newOptions, "of(...)");
    options = newOptions;
    JsonAdapter newStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
    Intrinsics.checkNotNullExpressionValue(newStringAdapter, "adapter(...)");
    stringAdapter = newStringAdapter;
    JsonAdapter newBooleanAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "domestic");
    Intrinsics.checkNotNullExpressionValue(newBooleanAdapter, "adapter(...)");
    booleanAdapter = newBooleanAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    // Untyped entry point required by JsonAdapter; it casts and delegates, so an argument that is
    // not a ConfigLive fails with a ClassCastException.
    toJson(writer, (ConfigLive) value);
  }

  @Override
  public ConfigLive fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Every field starts as null, meaning "not seen yet"; domestic is held as a boxed Boolean for
    // the same reason, because a primitive could not tell "absent" from false.
    Boolean bool = null;
    String string = null;
    String string2 = null;
    String string3 = null;
    String string4 = null;
    String string5 = null;
    String string6 = null;
    String string7 = null;
    String string8 = null;
    String string9 = null;
    String string10 = null;
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table; a key
      // that appears twice is simply reassigned, so its last occurrence wins.
      switch (reader.selectName(options)) {
        case -1: 
          // Both the name and the value of an unknown key must be consumed, or the next hasNext or
          // selectName call would sit on the leftover value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0: 
          string = (String) stringAdapter.fromJson(reader);
          // An explicit JSON null is rejected at once, with an error naming both the property
          // (url) and the JSON key (hls_url); every case below repeats this pattern for its own
          // key.
          if (string == null) {
            JsonDataException exception = Util.unexpectedNull("url", "hls_url", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 1: 
          string2 = (String) stringAdapter.fromJson(reader);
          if (string2 == null) {
            JsonDataException exception = Util.unexpectedNull("thumbnailUrl", "thumbnail", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 2: 
          string3 = (String) stringAdapter.fromJson(reader);
          if (string3 == null) {
            JsonDataException exception = Util.unexpectedNull("title", "title", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 3: 
          string4 = (String) stringAdapter.fromJson(reader);
          if (string4 == null) {
            JsonDataException exception = Util.unexpectedNull("description", "description", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 4: 
          bool = (Boolean) booleanAdapter.fromJson(reader);
          if (bool == null) {
            JsonDataException exception = Util.unexpectedNull("domestic", "domestic", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 5: 
          string5 = (String) stringAdapter.fromJson(reader);
          if (string5 == null) {
            JsonDataException exception = Util.unexpectedNull("origin", "origin", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 6: 
          string6 = (String) stringAdapter.fromJson(reader);
          if (string6 == null) {
            JsonDataException exception = Util.unexpectedNull("vInfo1", "vInfo1", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 7: 
          string7 = (String) stringAdapter.fromJson(reader);
          if (string7 == null) {
            JsonDataException exception = Util.unexpectedNull("vInfo2", "vInfo2", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 8: 
          string8 = (String) stringAdapter.fromJson(reader);
          if (string8 == null) {
            JsonDataException exception = Util.unexpectedNull("vInfo3", "vInfo3", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 9: 
          string9 = (String) stringAdapter.fromJson(reader);
          if (string9 == null) {
            JsonDataException exception = Util.unexpectedNull("vInfo4", "vInfo4", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        case 10: 
          string10 = (String) stringAdapter.fromJson(reader);
          if (string10 == null) {
            JsonDataException exception = Util.unexpectedNull("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
            throw exception;
          }
          break;
        // Not reached with this table, since selectName yields only -1 through 10 here.
        default: 
          break;
      }
    }
    // Required keys are checked only after the whole object has been consumed, because they may
    // arrive in any order.
    reader.endObject();
    // The checks run in key-table order, so an object lacking both title and type reports title,
    // the first one missing.
    if (string == null) {
      JsonDataException exception = Util.missingProperty("url", "hls_url", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (string2 == null) {
      JsonDataException exception = Util.missingProperty("thumbnailUrl", "thumbnail", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (string3 == null) {
      JsonDataException exception = Util.missingProperty("title", "title", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (string4 == null) {
      JsonDataException exception = Util.missingProperty("description", "description", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (bool == null) {
      JsonDataException exception = Util.missingProperty("domestic", "domestic", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    // Unboxed only after its presence check, so a missing domestic key raises a JsonDataException
    // here instead of a NullPointerException.
    boolean domestic = bool.booleanValue();
    if (string5 == null) {
      JsonDataException exception = Util.missingProperty("origin", "origin", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (string6 == null) {
      JsonDataException exception = Util.missingProperty("vInfo1", "vInfo1", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (string7 == null) {
      JsonDataException exception = Util.missingProperty("vInfo2", "vInfo2", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (string8 == null) {
      JsonDataException exception = Util.missingProperty("vInfo3", "vInfo3", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (string9 == null) {
      JsonDataException exception = Util.missingProperty("vInfo4", "vInfo4", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    if (string10 == null) {
      JsonDataException exception = Util.missingProperty("type", "type", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
      throw exception;
    }
    // Constructor arguments follow the key-table order, with the unboxed domestic flag in fifth
    // place between description and origin.
    return new ConfigLive(string, string2, string3, string4, domestic, string5, string6, string7, string8, string9, string10);
  }

  public void toJson(JsonWriter writer, ConfigLive value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused instead of being written as JSON null; a caller that needs nullable
    // output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Writes all eleven keys in a fixed order under the same JSON names fromJson reads, so no
    // field is ever left out of the output.
    writer.beginObject();
    writer.name("hls_url");
    stringAdapter.toJson(writer, value_.getUrl());
    writer.name("thumbnail");
    stringAdapter.toJson(writer, value_.getThumbnailUrl());
    writer.name("title");
    stringAdapter.toJson(writer, value_.getTitle());
    writer.name("description");
    stringAdapter.toJson(writer, value_.getDescription());
    writer.name("domestic");
    booleanAdapter.toJson(writer, value_.getDomestic());
    writer.name("origin");
    stringAdapter.toJson(writer, value_.getOrigin());
    writer.name("vInfo1");
    stringAdapter.toJson(writer, value_.getVInfo1());
    writer.name("vInfo2");
    stringAdapter.toJson(writer, value_.getVInfo2());
    writer.name("vInfo3");
    stringAdapter.toJson(writer, value_.getVInfo3());
    writer.name("vInfo4");
    stringAdapter.toJson(writer, value_.getVInfo4());
    writer.name("type");
    stringAdapter.toJson(writer, value_.getType());
    writer.endObject();
  }

  @Override
  public String toString() {
    // Capacity 32 exactly fits "GeneratedJsonAdapter(ConfigLive)": 21 characters of prefix, 10 for
    // the class name and 1 for the closing parenthesis.
    String string = new StringBuilder(32).append("GeneratedJsonAdapter(").append("ConfigLive").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
    return string;
  }
}
