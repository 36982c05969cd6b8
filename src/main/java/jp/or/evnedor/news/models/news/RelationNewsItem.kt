/*
 * Related-news entry decoded by Moshi. Its type code is checked against four known values, and its
 * datetime string is turned into epoch milliseconds so that toNews can give a News the title,
 * time, image and link.
 */
package jp.or.evnedor.news.models.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.or.evnedor.news.api.response.News
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@JsonClass(generateAdapter = true)
data class RelationNewsItem(
        val type: String,
        val link: String,
        val title: String,
        val datetime: String,
        val webview: String,
        @Json(name = "img") val imageUrl: String) : Serializable {

    /**
     * Computed once at construction, not on each read. Any type other than the four constants,
     * including an empty string, gives false.
     */
    val isValid: Boolean = type == MORE_NEWS_TYPE_GENERAL_AND_FEATURE ||
            type == MORE_NEWS_TYPE_SPECIAL ||
            type == MORE_NEWS_TYPE_CMS_OUT ||
            type == MORE_NEWS_TYPE_CMS_IN

    /**
     * Recomputed on every read with a new formatter and read in the device's default time zone. An
     * empty or unparsable datetime gives 0.
     */
    val dateTime: Long
        get() {
            if (datetime.isNotEmpty()) {
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    return formatter.parse(datetime)!!.time
                } catch (e: ParseException) {
                    // Unparsable datetime, fall back to 0
                }

            }

            return 0
        }

    fun toNews(): News {
        return News(
                null,
                title,
                dateTime,
                null,
                "",
                null,
                null,
                imageUrl,
                "",
                link,
                null,
                null,
                null
        )
    }

    companion object {
        private const val TAG = "MoreNewsItem"
        const val MORE_NEWS_TYPE_GENERAL_AND_FEATURE = "1"
        const val MORE_NEWS_TYPE_SPECIAL = "2"
        const val MORE_NEWS_TYPE_CMS_OUT = "3"
        const val MORE_NEWS_TYPE_CMS_IN = "4"
    }
}
