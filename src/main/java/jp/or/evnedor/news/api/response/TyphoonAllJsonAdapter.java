/*
 * Converts a JSON object with keys created_date, data and tropical_cyclone_data to and from a
 * TyphoonAll. It delegates the string and the two lists to adapters obtained from the Moshi
 * instance passed in. fromJson walks the object once, matching names against a prebuilt Options
 * list and skipping unknown keys. writeTyphoonAll emits the three keys in a fixed order. Elements
 * of the Typhoon list are handled by the adapter Moshi resolves for Typhoon, which its @JsonClass
 * annotation points to TyphoonJsonAdapter.
 */
package jp.or.evnedor.news.api.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TyphoonAllJsonAdapter extends JsonAdapter {
    public final JsonAdapter stringAdapter;
    public final JsonAdapter listOfTyphoonAdapter;
    public final JsonAdapter listOfTropicalCycloneAdapter;
    public final JsonReader.Options option;

    public TyphoonAllJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns a key's position in this list, so the indexes 0, 1 and 2 in fromJson
        // depend on this exact order.
        JsonReader.Options options = JsonReader.Options.of("created_date", "data", "tropical_cyclone_data");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.option = options;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "createdDatetime");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
        // Types.newParameterizedType builds the type List<Typhoon>, so Moshi returns an adapter
        // that reads a JSON array of Typhoon objects.
        JsonAdapter listOfTyphoonAdapter = moshi.adapter(Types.newParameterizedType(List.class, Typhoon.class), SetsKt.emptySet(), "typhoonList");
        Intrinsics.checkNotNullExpressionValue(listOfTyphoonAdapter, "adapter(...)");
        this.listOfTyphoonAdapter = listOfTyphoonAdapter;
        JsonAdapter listOfTropicalCycloneAdapter = moshi.adapter(Types.newParameterizedType(List.class, TropicalCyclone.class), SetsKt.emptySet(), "tropicalCycloneList");
        Intrinsics.checkNotNullExpressionValue(listOfTropicalCycloneAdapter, "adapter(...)");
        this.listOfTropicalCycloneAdapter = listOfTropicalCycloneAdapter;
    }

    @Override
    public TyphoonAll fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String createdDatetime = null;
        List typhoonList = null;
        List tropicalCycloneList = null;
        // An unknown key gives -1, and both its name and its value are skipped. A repeated key
        // overwrites the earlier value, and a missing key leaves its local null, which is passed
        // to TyphoonAll as is.
        while (reader.hasNext()) {
            int index = reader.selectName(this.option);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                createdDatetime = (String) this.stringAdapter.fromJson(reader);
            } else if (index == 1) {
                typhoonList = (List) this.listOfTyphoonAdapter.fromJson(reader);
            } else if (index == 2) {
                tropicalCycloneList = (List) this.listOfTropicalCycloneAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new TyphoonAll(createdDatetime, typhoonList, tropicalCycloneList);
    }

    /**
     * Throws when the whole value is null instead of writing JSON null. All three keys are always
     * written, and each delegated adapter decides how a null field comes out.
     */
    public void writeTyphoonAll(JsonWriter writer, TyphoonAll typhoonAll) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (typhoonAll == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("created_date");
        this.stringAdapter.toJson(writer, typhoonAll.getCreatedDatetime());
        writer.name("data");
        this.listOfTyphoonAdapter.toJson(writer, typhoonAll.getTyphoonList());
        writer.name("tropical_cyclone_data");
        this.listOfTropicalCycloneAdapter.toJson(writer, typhoonAll.getTropicalCycloneList());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 32 is the exact result length: 21 for "GeneratedJsonAdapter(", 10 for
        // "TyphoonAll" and 1 for ")".
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(");
        sb.append("TyphoonAll");
        sb.append(')');
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Casts the untyped value first, so anything other than a TyphoonAll throws ClassCastException
     * before any output.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException { writeTyphoonAll(writer, (TyphoonAll) value);}
}
