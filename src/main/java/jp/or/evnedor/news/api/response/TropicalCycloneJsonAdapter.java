/*
 * Converts between JSON objects and TropicalCyclone for Moshi, using one shared String adapter for
 * all ten fields. fromJson gathers values by key into locals and builds the object at the end
 * without requiring any key. A missing or null entry therefore leaves its field null. toJson
 * writes all ten keys in a fixed order. The key list in options and the case numbers in fromJson
 * must stay aligned.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

public final class TropicalCycloneJsonAdapter extends JsonAdapter<TropicalCyclone> {
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;

   public TropicalCycloneJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The index order here sets the switch cases in fromJson, from lat at 0 through img_fcst5 at
      // 9. Inserting a name shifts every later case.
      JsonReader.Options names = JsonReader.Options.of("lat", "lon", "center_press", "center_press_unit", "max_wind", "max_wind_unit", "direction", "speed", "speed_unit", "img_fcst5");
      Intrinsics.checkNotNullExpressionValue(names, "of(...)");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "latitude");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
   }

   public TropicalCyclone fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String latitude = null;
      String longitude = null;
      String atmosphericPressure = null;
      String atmosphericPressureUnit = null;
      String windSpeed = null;
      String windSpeedUnit = null;
      String course = null;
      String speed = null;
      String speedUnit = null;
      String forecast5DaysImageUrl = null;

      while (reader.hasNext()) {
         // Unknown keys give -1 and are skipped along with their values. A key seen twice keeps
         // the later value.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // There is no null check here, so a JSON null is stored as null, unlike the
               // DailyWeather adapter, which rejects it.
               latitude = (String)this.stringAdapter.fromJson(reader);
               break;
            case 1:
               longitude = (String)this.stringAdapter.fromJson(reader);
               break;
            case 2:
               atmosphericPressure = (String)this.stringAdapter.fromJson(reader);
               break;
            case 3:
               atmosphericPressureUnit = (String)this.stringAdapter.fromJson(reader);
               break;
            case 4:
               windSpeed = (String)this.stringAdapter.fromJson(reader);
               break;
            case 5:
               windSpeedUnit = (String)this.stringAdapter.fromJson(reader);
               break;
            case 6:
               course = (String)this.stringAdapter.fromJson(reader);
               break;
            case 7:
               speed = (String)this.stringAdapter.fromJson(reader);
               break;
            case 8:
               speedUnit = (String)this.stringAdapter.fromJson(reader);
               break;
            case 9:
               forecast5DaysImageUrl = (String)this.stringAdapter.fromJson(reader);
         }
      }

      // No missing-property checks follow, so an empty object {} produces a TropicalCyclone whose
      // ten fields are all null.
      reader.endObject();
      return new TropicalCyclone(latitude, longitude, atmosphericPressure, atmosphericPressureUnit, windSpeed, windSpeedUnit, course, speed, speedUnit, forecast5DaysImageUrl);
   }

   public void toJson(JsonWriter writer, TropicalCyclone value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All ten keys are written even when a field is null, in which case the string adapter
         // receives null.
         writer.beginObject();
         writer.name("lat");
         this.stringAdapter.toJson(writer, value_.getLatitude());
         writer.name("lon");
         this.stringAdapter.toJson(writer, value_.getLongitude());
         writer.name("center_press");
         this.stringAdapter.toJson(writer, value_.getAtmosphericPressure());
         writer.name("center_press_unit");
         this.stringAdapter.toJson(writer, value_.getAtmosphericPressureUnit());
         writer.name("max_wind");
         this.stringAdapter.toJson(writer, value_.getWindSpeed());
         writer.name("max_wind_unit");
         this.stringAdapter.toJson(writer, value_.getWindSpeedUnit());
         writer.name("direction");
         this.stringAdapter.toJson(writer, value_.getCourse());
         writer.name("speed");
         this.stringAdapter.toJson(writer, value_.getSpeed());
         writer.name("speed_unit");
         this.stringAdapter.toJson(writer, value_.getSpeedUnit());
         writer.name("img_fcst5");
         this.stringAdapter.toJson(writer, value_.getForecast5DaysImageUrl());
         writer.endObject();
      }
   }

   public String toString() {
      // The capacity 37 is the exact length: 21 characters for the prefix, 15 for the class name
      // and 1 for the closing parenthesis.
      String description = new StringBuilder(37).append("GeneratedJsonAdapter(").append("TropicalCyclone").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
      return description;
   }
}
