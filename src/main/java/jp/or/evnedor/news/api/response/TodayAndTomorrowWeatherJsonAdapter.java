/*
 * Converts between JSON objects and TodayAndTomorrowWeather for Moshi, mapping key trf_atr to the
 * area record and key forecast to the list of daily entries. The constructor resolves one delegate
 * adapter per field from the Moshi instance. fromJson and toJson route each value through those
 * delegates. Reading requires both keys to be present and non-null and fails with
 * JsonDataException otherwise. Unknown keys are skipped.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.collections.SetsKt;

public final class TodayAndTomorrowWeatherJsonAdapter extends JsonAdapter<TodayAndTomorrowWeather> {
   /**
    * The index order here defines the switch cases in fromJson: trf_atr is 0 and forecast is 1.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<AreaData> areaDataAdapter;
   public final JsonAdapter<List<TodayAndTomorrowWeather.DailyWeather>> dailyWeatherListAdapter;

   public TodayAndTomorrowWeatherJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("trf_atr", "forecast");
      Intrinsics.checkNotNullExpressionValue(names, "of(...)");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(AreaData.class, SetsKt.emptySet(), "areaData");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.areaDataAdapter = adapter;
      // A parameterized List type is needed so Moshi returns a list adapter whose elements go
      // through the DailyWeather adapter.
      adapter = moshi.adapter(Types.newParameterizedType(List.class, TodayAndTomorrowWeather.DailyWeather.class), SetsKt.emptySet(), "dailyWeatherList");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.dailyWeatherListAdapter = adapter;
   }

   public TodayAndTomorrowWeather fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      AreaData areaData = null;
      List dailyWeatherList = null;

      while (reader.hasNext()) {
         // selectName returns the key's index in options, or -1 for a key not listed. An unknown
         // key and its value are skipped, so extra fields in the response do not break parsing. A
         // repeated key overwrites the earlier value.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               areaData = (AreaData)this.areaDataAdapter.fromJson(reader);
               // An explicit JSON null for a required field is reported as unexpectedNull, which
               // is distinct from the key being absent.
               if (areaData == null) {
                  JsonDataException exception = Util.unexpectedNull("areaData", "trf_atr", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
               break;
            case 1:
               dailyWeatherList = (List)this.dailyWeatherListAdapter.fromJson(reader);
               if (dailyWeatherList == null) {
                  JsonDataException exception = Util.unexpectedNull("dailyWeatherList", "forecast", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
         }
      }

      reader.endObject();
      // These checks run only after the whole object is consumed. A key that never appeared leaves
      // its local null and is reported as missingProperty. areaData is checked first, so if both
      // keys are absent only that one is reported.
      if (areaData == null) {
         JsonDataException exception = Util.missingProperty("areaData", "trf_atr", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else if (dailyWeatherList == null) {
         JsonDataException exception = Util.missingProperty("dailyWeatherList", "forecast", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else {
         return new TodayAndTomorrowWeather(areaData, dailyWeatherList);
      }
   }

   public void toJson(JsonWriter writer, TodayAndTomorrowWeather value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("trf_atr");
         // Keys are always written in the same order, trf_atr then forecast, and each value is
         // delegated to its field adapter.
         this.areaDataAdapter.toJson(writer, value_.getAreaData());
         writer.name("forecast");
         this.dailyWeatherListAdapter.toJson(writer, value_.getDailyWeatherList());
         writer.endObject();
      }
   }

   public String toString() {
      // The capacity 45 is the exact length: 21 characters for the prefix, 23 for the class name
      // and 1 for the closing parenthesis.
      String description = new StringBuilder(45).append("GeneratedJsonAdapter(").append("TodayAndTomorrowWeather").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
      return description;
   }
}
