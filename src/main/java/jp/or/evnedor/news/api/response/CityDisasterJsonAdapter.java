/*
 * Converts CityDisaster to and from a JSON object whose only recognized key is "river", and
 * delegates the list itself to a Moshi adapter for List<RiverFloodInformation>. Reading skips
 * every other key. It never fails when "river" is missing or null; the result then simply holds a
 * null list.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

import kotlin.collections.SetsKt;

public final class CityDisasterJsonAdapter extends JsonAdapter {
    public final Options options;

    public final JsonAdapter riverFloodInformationListAdapter;

    public CityDisasterJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Index 0 from selectName stands for "river", and it is the only index fromJson acts on.
        Options of = JsonReader.Options.of("river");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, RiverFloodInformation.class), SetsKt.emptySet(), "riverFloodInformationList");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.riverFloodInformationListAdapter = adapter;
    }

    @Override
    public CityDisaster fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List riverFloodInformationList = null;

        while (reader.hasNext()) {
            int i = reader.selectName(this.options);
            if (i != -1) {
                // A repeated "river" key replaces the earlier list. No null check is made, so a
                // value that decodes to null is kept as is.
                if (i == 0) {
                    riverFloodInformationList = (List) this.riverFloodInformationListAdapter.fromJson(reader);
                }
            } else {
                // Unknown keys are consumed name first, then value, which keeps the reader aligned
                // on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }

        reader.endObject();

        return new CityDisaster(riverFloodInformationList);
    }

    @Override
    public void toJson(JsonWriter writer, Object cityDisaster) throws IOException {
        writeCityDisaster(writer, (CityDisaster) cityDisaster);
    }

    public void writeCityDisaster(JsonWriter writer, CityDisaster cityDisaster) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (cityDisaster == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // The "river" key is always written, even when the list is null. What is emitted in that
        // case is left to the list adapter.
        writer.name("river");
        this.riverFloodInformationListAdapter.toJson(writer, cityDisaster.getRiverFloodInformationList());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 34 is the exact result length: 21 for the prefix, 12 for "CityDisaster" and 1 for the
        // parenthesis.
        String repeat = new StringBuilder(34).append("GeneratedJsonAdapter(").append("CityDisaster").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(repeat, "toString(...)");
        return repeat;
    }
}
