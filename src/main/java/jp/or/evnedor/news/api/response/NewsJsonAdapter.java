/*
 * Moshi adapter that turns one news JSON object into a News and back. The constructor asks the
 * Moshi instance for the nested adapters once and builds the key options. fromJson walks the
 * object, matching each key by its index and handing the value to those adapters, and only after
 * the object is closed does it check that every required string arrived. toJson writes all
 * thirteen keys in the same fixed order through the same adapters, so reading and writing share
 * one mapping of JSON keys to News fields.
 */
package jp.or.evnedor.news.api.response;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import jp.or.evnedor.news.models.news.GenreGroup;
import jp.or.evnedor.news.models.news.RelationNews;
import jp.or.evnedor.news.models.news.Word;

import kotlin.collections.SetsKt;

public final class NewsJsonAdapter extends JsonAdapter<News> {
	/**
	 * Prepared key list; selectName returns a key's index in it, or -1 for any other name.
	 */
	public final JsonReader.Options options;
	public final JsonAdapter<GenreGroup> nullableGenreGroupAdapter;
	/**
	 * stringAdapter and nullableStringAdapter come from the same String.class request, so the null
	 * rejection for required keys is done by the checks in fromJson, not by the adapter.
	 */
	public final JsonAdapter<String> stringAdapter;
	public final JsonAdapter<String> nullableStringAdapter;
	public final JsonAdapter<RelationNews> nullableRelationNewsAdapter;
	public final JsonAdapter<Word> nullableWordAdapter;

	public NewsJsonAdapter(Moshi moshi) {
		super();
		// The indexes follow the primary constructor's parameters; the switch below relies on this
		// order.
		this.options = JsonReader.Options.of(new String[]{"genre_group", "title", "pubDate", "description", "detail",
				"detail2Blob", "icon", "image", "video", "link", "relationNews", "relationWord", "webview"});
		// Whatever adapter the Moshi holds for GenreGroup, e.g. GenreGroupAdapter when it is added.
		this.nullableGenreGroupAdapter = moshi.adapter(GenreGroup.class, SetsKt.emptySet(), "genreGroup");
		this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
		this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "description");
		this.nullableRelationNewsAdapter = moshi.adapter(RelationNews.class, SetsKt.emptySet(), "relationNews");
		this.nullableWordAdapter = moshi.adapter(Word.class, SetsKt.emptySet(), "relationWord");
	}

	/**
	 * Every local starts null so a key that never appears can be told apart from one that did; if
	 * a key repeats, the later value replaces the earlier one.
	 */
	@Override
	public News fromJson(JsonReader reader) throws IOException {
		reader.beginObject();
		GenreGroup genreGroup = null;
		String title = null;
		String publishDate = null;
		String description = null;
		String detail = null;
		String detail2Blob = null;
		String thumbnailImageUrl = null;
		String imageUrl = null;
		String videoName = null;
		String link = null;
		RelationNews relationNews = null;
		Word relationWord = null;
		String webview = null;

		while(reader.hasNext()) {
			switch (reader.selectName(this.options)) {
				// An unknown key such as "extra": 1 is skipped together with its value, even a
				// nested object, so the reader stays aligned on the next key.
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				// genreGroup, description, detail2Blob, icon, image, relationNews, relationWord
				// and webview may be null or absent and are stored as read.
				case 0:
					genreGroup = this.nullableGenreGroupAdapter.fromJson(reader);
					break;
				case 1:
					title = this.stringAdapter.fromJson(reader);
					// A JSON null for a required key fails at once, naming the Java property and
					// the JSON key, e.g. _publishDate and pubDate.
					if (title == null) {
						throw Util.unexpectedNull("title", "title", reader);
					}
					break;
				case 2:
					publishDate = this.stringAdapter.fromJson(reader);
					if (publishDate == null) {
						throw Util.unexpectedNull("_publishDate", "pubDate", reader);
					}
					break;
				case 3:
					description = this.nullableStringAdapter.fromJson(reader);
					break;
				case 4:
					detail = this.stringAdapter.fromJson(reader);
					if (detail == null) {
						throw Util.unexpectedNull("detail", "detail", reader);
					}
					break;
				case 5:
					detail2Blob = this.nullableStringAdapter.fromJson(reader);
					break;
				case 6:
					thumbnailImageUrl = this.nullableStringAdapter.fromJson(reader);
					break;
				case 7:
					imageUrl = this.nullableStringAdapter.fromJson(reader);
					break;
				case 8:
					videoName = this.stringAdapter.fromJson(reader);
					if (videoName == null) {
						throw Util.unexpectedNull("videoName", "video", reader);
					}
					break;
				case 9:
					link = this.stringAdapter.fromJson(reader);
					if (link == null) {
						throw Util.unexpectedNull("link", "link", reader);
					}
					break;
				case 10:
					relationNews = this.nullableRelationNewsAdapter.fromJson(reader);
					break;
				case 11:
					relationWord = this.nullableWordAdapter.fromJson(reader);
					break;
				case 12:
					webview = this.nullableStringAdapter.fromJson(reader);
					break;
			}
		}

		// endObject consumes the closing brace, so the reader is left just after this object for
		// the caller.
		reader.endObject();
		// The nullable keys may be absent; the first missing required one names the error.
		if (title == null) {
			throw Util.missingProperty("title", "title", reader);
		}
		if (publishDate == null) {
			throw Util.missingProperty("_publishDate", "pubDate", reader);
		}
		if (detail == null) {
			throw Util.missingProperty("detail", "detail", reader);
		}
		if (videoName == null) {
			throw Util.missingProperty("videoName", "video", reader);
		}
		if (link == null) {
			throw Util.missingProperty("link", "link", reader);
		}
		// Worked case: {"title":"A","pubDate":"p","detail":"d","video":"v","link":"l"} passes
		// every check and builds a News whose eight optional fields are null.
		return new News(genreGroup, title, publishDate, description, detail, detail2Blob, thumbnailImageUrl,
				imageUrl, videoName, link, relationNews, relationWord, webview);
	}

	/**
	 * Writes all thirteen keys in the options order, reading News through its getters, so a key
	 * renamed in fromJson must be renamed here too.
	 */
	public void writeValue(JsonWriter writer, News value_) throws IOException {
		if(value_ == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		} else {
			writer.beginObject();
			writer.name("genre_group");
			// genreGroup is private in News; its value is read through getGenreGroupValue.
			this.nullableGenreGroupAdapter.toJson(writer, value_.getGenreGroupValue());
			writer.name("title");
			this.stringAdapter.toJson(writer, value_.getTitle());
			writer.name("pubDate");
			// Values are written back under the JSON names, not the Java names: _publishDate as
			// pubDate, the thumbnail URL as icon and the image URL as image.
			this.stringAdapter.toJson(writer, value_.get_publishDate());
			writer.name("description");
			this.nullableStringAdapter.toJson(writer, value_.getDescription());
			writer.name("detail");
			this.stringAdapter.toJson(writer, value_.getDetail());
			writer.name("detail2Blob");
			this.nullableStringAdapter.toJson(writer, value_.getDetail2Blob());
			writer.name("icon");
			this.nullableStringAdapter.toJson(writer, value_.get_thumbnailImageUrl());
			writer.name("image");
			this.nullableStringAdapter.toJson(writer, value_.get_imageUrl());
			writer.name("video");
			this.stringAdapter.toJson(writer, value_.getVideoName());
			writer.name("link");
			this.stringAdapter.toJson(writer, value_.getLink());
			writer.name("relationNews");
			this.nullableRelationNewsAdapter.toJson(writer, value_.getRelationNews());
			writer.name("relationWord");
			this.nullableWordAdapter.toJson(writer, value_.getRelationWord());
			writer.name("webview");
			this.nullableStringAdapter.toJson(writer, value_.getWebview());
			writer.endObject();
		}
	}

	/**
	 * Delegates so that toJson and writeValue share one path.
	 */
	@Override
	public void toJson(JsonWriter writer, News value_) throws IOException {
		writeValue(writer, value_);
	}

	@Override
	public String toString() {
		// The capacity of 26 is exactly the length of "GeneratedJsonAdapter(News)": 21 + 4 + 1
		// characters.
		StringBuilder builder = new StringBuilder(26);
		return builder.append("GeneratedJsonAdapter(").append("News").append(')').toString();
	}
}
