/*
 * Converts NewsDetailSection to and from a JSON object with Moshi. fromJson walks the object's
 * keys, matches each against a prebuilt Options list by index, and reads every value through one
 * shared nullable String adapter. toJson writes the seven keys in a fixed order. When a value is
 * null, the writer either emits null or, if it does not serialize nulls, drops the key.
 */
package jp.or.evnedor.news.models.news;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * Reads and writes NewsDetailSection; all seven string keys are nullable and may be absent.
 * sectionType is not in the JSON and keeps its default.
 */
public final class NewsDetailSectionJsonAdapter extends JsonAdapter<NewsDetailSection> {
    /**
     * The position of a name in this list is the case number fromJson switches on, so reordering
     * the names means reordering the cases.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public NewsDetailSectionJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order: text 0, subTitle 1, image 2, align 3, detailType 4, linkName 5, linkUrl 6.
        JsonReader.Options options = JsonReader.Options.of(new String[]{"text", "subTitle", "image", "align", "detailType", "linkName", "linkUrl"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // One adapter serves all seven fields because each is a nullable String; "text" is only
        // the field name Moshi uses when reporting errors.
        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "text");
        Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "adapter(...)");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    @Override
    public NewsDetailSection fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String text = null;
        String subTitle = null;
        String image = null;
        String align = null;
        String detailType = null;
        String linkName = null;
        String linkUrl = null;
        // A key absent from the object leaves its variable null. If a key appears twice, the later
        // value wins because the variable is simply reassigned.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // selectName returns -1 for any name not in options.
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null reads as a null String, the same as the key being absent.
                    text = nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    subTitle = nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    image = nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    align = nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    detailType = nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    linkName = nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    linkUrl = nullableStringAdapter.fromJson(reader);
                    break;
                // selectName only returns -1 or an index from 0 to 6, so this branch does nothing.
                default:
                    break;
            }
        }
        reader.endObject();
        // sectionType is not a constructor parameter, so every parsed section keeps the default
        // SIMPLE.
        return new NewsDetailSection(text, subTitle, image, align, detailType, linkName, linkUrl);
    }

    @Override
    public void toJson(JsonWriter writer, NewsDetailSection section) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is refused; wrap with nullSafe to allow it.
        if (section == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All seven names are written in this fixed order, whatever order the JSON was read in.
        writer.beginObject();
        writer.name("text");
        nullableStringAdapter.toJson(writer, section.getText());
        writer.name("subTitle");
        nullableStringAdapter.toJson(writer, section.getSubTitle());
        writer.name("image");
        nullableStringAdapter.toJson(writer, section.getImage());
        writer.name("align");
        nullableStringAdapter.toJson(writer, section.getAlign());
        writer.name("detailType");
        nullableStringAdapter.toJson(writer, section.getDetailType());
        writer.name("linkName");
        nullableStringAdapter.toJson(writer, section.getLinkName());
        writer.name("linkUrl");
        nullableStringAdapter.toJson(writer, section.getLinkUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(NewsDetailSection)"; the 39 only sizes the builder's
        // initial buffer.
        String name = new StringBuilder(39).append("GeneratedJsonAdapter(").append("NewsDetailSection").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
