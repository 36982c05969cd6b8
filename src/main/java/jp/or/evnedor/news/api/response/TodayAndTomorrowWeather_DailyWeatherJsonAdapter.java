/*
 * Converts between a JSON object and one TodayAndTomorrowWeather.DailyWeather for Moshi, reading
 * the keys forecast_date, telop, max_temp and min_temp into the four string fields. A single
 * String adapter, resolved once in the constructor, serves all four fields. fromJson collects
 * values in locals while scanning the object, checks that every field was seen, and then builds
 * the entry. toJson writes the four keys back in a fixed order. No value is parsed or converted
 * here.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class TodayAndTomorrowWeather_DailyWeatherJsonAdapter extends JsonAdapter<TodayAndTomorrowWeather.DailyWeather> {
   public final JsonReader.Options options;
   /**
    * One adapter is shared by all four fields because each is a plain String with no qualifier
    * annotations.
    */
   public final JsonAdapter<String> stringAdapter;

   public TodayAndTomorrowWeather_DailyWeatherJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The index order defines the switch cases below: forecast_date is 0, telop 1, max_temp 2
      // and min_temp 3. Inserting a name would shift every later case.
      JsonReader.Options names = JsonReader.Options.of("forecast_date", "telop", "max_temp", "min_temp");
      Intrinsics.checkNotNullExpressionValue(names, "of(...)");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "date");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   public TodayAndTomorrowWeather.DailyWeather fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String date = null;
      String weatherId = null;
      String maxTemp = null;
      String minTemp = null;

      while (reader.hasNext()) {
         // Unknown keys give -1 and are skipped together with their values. A key that appears
         // twice keeps its last value.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               date = (String)this.stringAdapter.fromJson(reader);
               // A key present with a JSON null fails at once with unexpectedNull, which names
               // both the field and the JSON key.
               if (date == null) {
                  JsonDataException exception = Util.unexpectedNull("date", "forecast_date", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
               break;
            case 1:
               weatherId = (String)this.stringAdapter.fromJson(reader);
               if (weatherId == null) {
                  JsonDataException exception = Util.unexpectedNull("weatherId", "telop", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
               break;
            case 2:
               maxTemp = (String)this.stringAdapter.fromJson(reader);
               if (maxTemp == null) {
                  JsonDataException exception = Util.unexpectedNull("maxTemp", "max_temp", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
               break;
            case 3:
               minTemp = (String)this.stringAdapter.fromJson(reader);
               if (minTemp == null) {
                  JsonDataException exception = Util.unexpectedNull("minTemp", "min_temp", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                  throw exception;
               }
         }
      }

      reader.endObject();
      // Absent keys are detected only after endObject. The checks run in the order date,
      // weatherId, maxTemp, minTemp, so the first missing field in that order is the one reported.
      if (date == null) {
         JsonDataException exception = Util.missingProperty("date", "forecast_date", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else if (weatherId == null) {
         JsonDataException exception = Util.missingProperty("weatherId", "telop", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else if (maxTemp == null) {
         JsonDataException exception = Util.missingProperty("maxTemp", "max_temp", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else if (minTemp == null) {
         JsonDataException exception = Util.missingProperty("minTemp", "min_temp", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
         throw exception;
      } else {
         // All four locals are non-null at this point, which satisfies the constructor's own null
         // checks.
         return new TodayAndTomorrowWeather.DailyWeather(date, weatherId, maxTemp, minTemp);
      }
   }

   public void toJson(JsonWriter writer, TodayAndTomorrowWeather.DailyWeather value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Writes all four keys every time, in the same order as options.
         writer.beginObject();
         writer.name("forecast_date");
         this.stringAdapter.toJson(writer, value_.getDate());
         writer.name("telop");
         this.stringAdapter.toJson(writer, value_.getWeatherId());
         writer.name("max_temp");
         this.stringAdapter.toJson(writer, value_.getMaxTemp());
         writer.name("min_temp");
         this.stringAdapter.toJson(writer, value_.getMinTemp());
         writer.endObject();
      }
   }

   public String toString() {
      // The capacity 58 is the exact length: 21 characters for the prefix, 36 for the nested class
      // name and 1 for the closing parenthesis.
      String description = new StringBuilder(58).append("GeneratedJsonAdapter(").append("TodayAndTomorrowWeather.DailyWeather").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
      return description;
   }
}
