/*
 * Converts between JSON objects and FeatureArticle values that have five required string keys:
 * videofile, stillfile, link_name, url and contents_name. The constructor builds a key table and
 * one String adapter, and both directions use them for every field. fromJson reads keys in any
 * order, skips unknown ones and refuses a null value as soon as it is read. After the object
 * closes it refuses any key that never appeared, and toJson writes the same five keys back in a
 * fixed order.
 */
package jp.or.evnedor.news.models.news;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class FeatureArticleJsonAdapter extends JsonAdapter<FeatureArticle> {
    /**
     * Key positions are the case numbers in fromJson: videofile 0, stillfile 1, link_name 2, url
     * 3, contents_name 4. If the array is reordered, the cases must be reordered with it, or
     * values land in the wrong fields.
     */
    private final JsonReader.Options options;
    /**
     * One adapter serves all five fields, since each is a plain String with no qualifier
     * annotations.
     */
    private final JsonAdapter<String> stringAdapter;

    public FeatureArticleJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"videofile", "stillfile", "link_name", "url", "contents_name"});
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "videoFile");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
    }

    /**
     * Needs the reader positioned at an object; beginObject throws otherwise. Each local stays
     * null until its key is read, so null means "not seen yet", which is why a JSON null value is
     * refused rather than stored.
     */
    @Override
    public FeatureArticle fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String videoFile = null;
        String stillFile = null;
        String linkName = null;
        String url = null;
        String contentsName = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If a key repeats, the later value replaces the earlier one.
                    videoFile = stringAdapter.fromJson(reader);
                    // A null here comes from the value itself, as in "videofile": null, and the
                    // error names both the field and its JSON key.
                    if (videoFile == null) {
                        JsonDataException exception = Util.unexpectedNull("videoFile", "videofile", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 1:
                    stillFile = stringAdapter.fromJson(reader);
                    if (stillFile == null) {
                        JsonDataException exception = Util.unexpectedNull("stillFile", "stillfile", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 2:
                    linkName = stringAdapter.fromJson(reader);
                    if (linkName == null) {
                        JsonDataException exception = Util.unexpectedNull("linkName", "link_name", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 3:
                    url = stringAdapter.fromJson(reader);
                    if (url == null) {
                        JsonDataException exception = Util.unexpectedNull("url", "url", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                case 4:
                    contentsName = stringAdapter.fromJson(reader);
                    if (contentsName == null) {
                        JsonDataException exception = Util.unexpectedNull("contentsName", "contents_name", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                    break;
                default:
                    break;
            }
        }
        // Absence can only be judged after the closing brace, because keys may arrive in any
        // order.
        reader.endObject();
        // Missing keys are checked in declaration order and only the first is reported. For
        // {"videofile":"v","foo":1}, foo is skipped and the error names stillfile, although three
        // other keys are missing too.
        if (videoFile == null) {
            JsonDataException exception = Util.missingProperty("videoFile", "videofile", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (stillFile == null) {
            JsonDataException exception = Util.missingProperty("stillFile", "stillfile", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (linkName == null) {
            JsonDataException exception = Util.missingProperty("linkName", "link_name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (url == null) {
            JsonDataException exception = Util.missingProperty("url", "url", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (contentsName == null) {
            JsonDataException exception = Util.missingProperty("contentsName", "contents_name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        return new FeatureArticle(videoFile, stillFile, linkName, url, contentsName);
    }

    /**
     * A null article throws NullPointerException, so nullable use needs the nullSafe wrapper named
     * in the message. Otherwise the five keys are emitted in the same order as the key table.
     */
    @Override
    public void toJson(JsonWriter writer, FeatureArticle article) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (article == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("videofile");
        stringAdapter.toJson(writer, article.getVideoFile());
        writer.name("stillfile");
        stringAdapter.toJson(writer, article.getStillFile());
        writer.name("link_name");
        stringAdapter.toJson(writer, article.getLinkName());
        writer.name("url");
        stringAdapter.toJson(writer, article.getUrl());
        writer.name("contents_name");
        stringAdapter.toJson(writer, article.getContentsName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 36 is the exact result length: 21 characters for the prefix, 14 for
        // FeatureArticle and 1 for the closing parenthesis.
        String name = new StringBuilder(36).append("GeneratedJsonAdapter(").append("FeatureArticle").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }
}
