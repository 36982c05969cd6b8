/*
 * Represents one news article decoded by Moshi, which can also be built from epoch milliseconds
 * formatted into the same text form as the decoded pubDate. Derived properties read that text back
 * into milliseconds, rewrite image URLs to https and flag video and webview articles.
 * writeToParcel writes thirteen fields in a fixed order and ParcelCreator reads them back in that
 * order, so the two must change together.
 */
package jp.or.evnedor.news.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.or.evnedor.news.models.news.GenreGroup
import jp.or.evnedor.news.models.news.RelationNews
import jp.or.evnedor.news.models.news.Word

@JsonClass(generateAdapter = true)
data class News(
    @Json(name = "genre_group")
    private var genreGroup: GenreGroup?,
    val title: String,
    @Json(name = "pubDate")
    val _publishDate: String,
    val description: String?,
    val detail: String,
    var detail2Blob: String?,
    @Json(name = "icon")
    val _thumbnailImageUrl: String?,
    @Json(name = "image")
    val _imageUrl: String?,
    @Json(name = "video")
    val videoName: String,
    val link: String,
    var relationNews: RelationNews?,
    var relationWord: Word?,
    var webview: String?,
) : Serializable, Parcelable {

    fun getGenreGroupValue(): GenreGroup? = genreGroup

    /**
     * Returns the last path segment without a trailing .html, so "a/b/k10.html" gives "k10". A
     * link ending in "/" gives an empty string, and an empty link gives null.
     */
    fun getLinkPageId(): String? = if (link.isEmpty()) {
        null
    } else {
        link.split("/").last().removeSuffix(".html")
    }

    /**
     * Formats the millis with the pattern below in the default time zone. Sub-second parts are
     * dropped, so 1500 ms reads back through pubDateMillis as 1000.
     */
    constructor(
        genreGroup: GenreGroup?,
        title: String,
        milliseconds: Long,
        description: String?,
        detail: String,
        detail2Blob: String?,
        thumbnailImageUrl: String?,
        imageUrl: String?,
        videoName: String,
        link: String,
        relationNews: RelationNews?,
        relationWord: Word?,
        webview: String?,
    ) : this(
        genreGroup,
        title,
        formatEpochMillis(milliseconds),
        description,
        detail,
        detail2Blob,
        thumbnailImageUrl,
        imageUrl,
        videoName,
        link,
        relationNews,
        relationWord,
        webview,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<News> = ParcelCreator()

        private val TAG = News::class.java.simpleName

        // Builds a new SimpleDateFormat on each access, since that class keeps mutable state and
        // is not thread-safe. Formatting and parsing share this one pattern.
        private val dateFormat
            get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        private fun formatEpochMillis(milliseconds: Long) = dateFormat.format(Date(milliseconds))
    }

    val secureImageUrl get() = _imageUrl.toHttps()

    /**
     * Yields 0 when parsing throws or returns null, so callers cannot tell a bad date from epoch
     * zero.
     */
    val pubDateMillis: Long
        get() = runCatching { dateFormat.parse(_publishDate)?.time ?: 0L }
            .getOrElse {
                // メッセージは組み立てるのみで出力しない
                "invalid pubDate format : $_publishDate"
                0L
            }

    /**
     * Only the exact string "1" counts; null or any other value gives false.
     */
    val isWebview get() = webview == "1"

    val secureThumbnailUrl get() = _thumbnailImageUrl.toHttps()

    /**
     * 配信コンテンツがある記事かどうか
     */
    val isVideoArticle: Boolean
        get() = !this._thumbnailImageUrl.isNullOrEmpty() && videoName.isNotEmpty() && !this._thumbnailImageUrl.contains(
            "/news/r"
        )

    /**
     * Epoch zero, earlier times and unparsable text all count as invalid, because pubDateMillis
     * must be positive.
     */
    val hasValidPubDate: Boolean
        get() = _publishDate.isNotEmpty() && pubDateMillis > 0

    /**
     * URLをHTTPSに変換する
     */
    protected fun String?.toHttps(): String? = when (val imageUrl = this) {
        null, "" -> imageUrl
        else -> imageUrl.replace("http://", "https://")
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly; the three model fields go through Java
     * serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(genreGroup)
        dest.writeString(title)
        dest.writeString(_publishDate)
        dest.writeString(description)
        dest.writeString(detail)
        dest.writeString(detail2Blob)
        dest.writeString(_thumbnailImageUrl)
        dest.writeString(_imageUrl)
        dest.writeString(videoName)
        dest.writeString(link)
        dest.writeSerializable(relationNews)
        dest.writeSerializable(relationWord)
        dest.writeString(webview)
    }

    class ParcelCreator : Parcelable.Creator<News> {
        /**
         * Fields read with !! throw if the parcel holds null there, which writeToParcel never
         * writes for these non-null properties.
         */
        override fun createFromParcel(source: Parcel): News = News(
            genreGroup = source.readSerializable() as GenreGroup?,
            title = source.readString()!!,
            _publishDate = source.readString()!!,
            description = source.readString(),
            detail = source.readString()!!,
            detail2Blob = source.readString(),
            _thumbnailImageUrl = source.readString(),
            _imageUrl = source.readString(),
            videoName = source.readString()!!,
            link = source.readString()!!,
            relationNews = source.readSerializable() as RelationNews?,
            relationWord = source.readSerializable() as Word?,
            webview = source.readString(),
        )

        override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
    }
}
