/*
 * Converts a Retrofit response body into a NewsCache by reading the top-level "record" array with
 * org.json and decoding each element with Moshi adapters. convert delegates to parseNews, which
 * builds one Moshi instance per response and passes its adapters to parseRelatedNews and
 * parseWords for each record's moreNews and word fields. Invalid JSON, a missing "record" array or
 * a non-object nested element yields null instead of an exception, while IOException from reading
 * the body or from Moshi propagates.
 */
package app.util

import app.weather.NewsCache
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import jp.or.evnedor.news.api.response.News
import jp.or.evnedor.news.models.news.RelationNews
import jp.or.evnedor.news.models.news.RelationNewsItem
import jp.or.evnedor.news.models.news.Word
import jp.or.evnedor.news.models.news.WordItem
import jp.or.evnedor.news.utils.GenreGroupAdapter
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Converter
import java.io.IOException

class NewsBodyConverter : Converter<ResponseBody, NewsCache> {

    /**
     * An empty "record" array gives a NewsCache with an empty list, while a missing or non-array
     * "record" falls through to null.
     */
    @Throws(IOException::class)
    private fun parseNews(responseBody: ResponseBody): NewsCache? {
        try {
            // string() consumes the body, so it can be read only this once.
            val responseString: String = responseBody.string()
            val jsonObject = JSONObject(responseString)
            val jsonArray = jsonObject.optJSONArray("record")
            if (jsonArray != null) {
                // The Moshi instance and its adapters are built once per response and reused for
                // every record; GenreGroupAdapter is registered so it applies to each adapter
                // taken from this instance.
                val jsonMapper: Moshi =
                    Moshi.Builder().add(GenreGroupAdapter.INSTANCE).build()
                val newsFacade: JsonAdapter<News> = jsonMapper.adapter(News::class.java)
                val relationNewsItemFacade: JsonAdapter<RelationNewsItem> =
                    jsonMapper.adapter(RelationNewsItem::class.java)
                val wordItemFacade: JsonAdapter<WordItem> = jsonMapper.adapter(WordItem::class.java)
                val newsList: MutableList<News> = ArrayList()
                val size: Int = jsonArray.length()
                for (index in 0 until size) {
                    val jsonObject1 = jsonArray.getJSONObject(index)
                    // Each org.json record is turned back into text for the Moshi adapter; a null
                    // result drops that record from the list.
                    val news: News? = newsFacade.fromJson(jsonObject1.toString())
                    if (news != null) {
                        // Assigned after decoding, so the string form of detail2 replaces whatever
                        // the adapter put in detail2Blob.
                        if (jsonObject1.has("detail2")) {
                            news.detail2Blob = jsonObject1.getString("detail2")
                        }
                        // Set on every kept record, so a record without moreNews or word still
                        // gets RelationNews and Word wrapping empty lists rather than null.
                        val relatedNews: List<RelationNewsItem> =
                            parseRelatedNews(jsonObject1, relationNewsItemFacade)
                        news.relationNews = RelationNews(relatedNews)
                        val wordList = parseWords(jsonObject1, wordItemFacade)
                        news.relationWord = Word(wordList)
                        newsList.add(news)
                    }
                }
                return NewsCache(newsList)
            }
        } catch (e: JSONException) {
            // 不正なJSONの場合は null を返す
        }
        return null
    }

    /**
     * 関連ニュースをパースする。
     *
     * @param newsJson           ニュースのJSON。
     * @param relationNewsFacade 関連ニュースのJSONアダプター。
     * @return 関連ニュースのリスト。
     */
    @Throws(IOException::class, JSONException::class)
    fun parseRelatedNews(
        newsJson: JSONObject?,
        relationNewsFacade: JsonAdapter<RelationNewsItem>
    ): List<RelationNewsItem> {
        val relationNewsList: MutableList<RelationNewsItem> = ArrayList()
        // Only a JSONArray under moreNews is read; absence or any other type gives an empty list,
        // and a non-object element throws JSONException, which parseNews catches.
        if (newsJson!!.has("moreNews") && newsJson["moreNews"] is JSONArray) {
            val relationNewsArray: JSONArray = newsJson.getJSONArray("moreNews")
            val relationNewsCount: Int = relationNewsArray.length()
            for (i in 0 until relationNewsCount) {
                val relationNewsJson = relationNewsArray.getJSONObject(i)
                val relationNews: RelationNewsItem =
                    relationNewsFacade.fromJson(relationNewsJson.toString())!!
                relationNewsList.add(relationNews)
            }
        }
        return relationNewsList
    }

    /**
     * 用語との関連を読み出す。
     *
     * @param newsJson 要素のJSON。
     * @param wordFacade  用語ファサード。
     * @return 関連する用語のリスト。
     */
    @Throws(IOException::class, JSONException::class)
    fun parseWords(newsJson: JSONObject?, wordFacade: JsonAdapter<WordItem>): List<WordItem> {
        val wordList: MutableList<WordItem> = ArrayList()
        // word may be an array or a single object, and both become a list, e.g. {"word": {...}}
        // yields one item; any other shape yields an empty list.
        if (newsJson!!.has("word") && newsJson["word"] is JSONArray) {
            val wordArray: JSONArray = newsJson.getJSONArray("word")
            val wordCount: Int = wordArray.length()
            for (i in 0 until wordCount) {
                val wordJson = wordArray.getJSONObject(i)
                val word: WordItem = wordFacade.fromJson(wordJson.toString())!!
                wordList.add(word)
            }
        } else if (newsJson.has("word") && newsJson["word"] is JSONObject) {
            val wordJson = newsJson.getJSONObject("word")
            val word: WordItem = wordFacade.fromJson(wordJson.toString())!!
            wordList.add(word)
        }
        return wordList
    }

    companion object {
        private val TAG = NewsBodyConverter::class.java.simpleName
    }

    /**
     * A null from parseNews is passed straight through as the converted body.
     */
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): NewsCache? {
        return parseNews(value)
    }
}
