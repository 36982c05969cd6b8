/*
 * Converts between a JSON object and ConfigConstants by matching each key against a fixed name
 * table and handing its value to a child adapter for that property's type. While reading, fromJson
 * records which of the eight properties arrived by clearing bits in an int mask. If every property
 * arrived it calls the primary constructor; otherwise it calls the Kotlin defaults constructor,
 * found by reflection once and cached, so missing keys get their declared defaults. toJson writes
 * every property back under the same keys and in the same order.
 */
package jp.or.evnedor.news.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Built from a Moshi instance, from which it takes one child adapter per distinct property type at
 * construction time.
 */
@Suppress("PrivatePropertyName")
class ConfigConstantsJsonAdapter(
        moshi: Moshi
): JsonAdapter<ConfigConstants>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering names means reordering those cases and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("holiday",
            "weather-api", "newsweb-movie", "nhk-plus", "webview-whitelist", "jalert", "chiiki",
            "stationList")

    /**
     * Shared by holiday and webview-whitelist, since both are List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    setOf(), "holidayList")
    private val weatherNewsApiConstantsAdapter: JsonAdapter<WeatherNewsApiConstants> =
            moshi.adapter(WeatherNewsApiConstants::class.java, setOf(), "weatherNewsApiConstants")
    private val newsWebMovieApiConstantsAdapter: JsonAdapter<NewsWebMovieApiConstants> =
            moshi.adapter(NewsWebMovieApiConstants::class.java, setOf(), "newsWebMovie")
    private val nhkPlusApiConstantsAdapter: JsonAdapter<NhkPlusApiConstants> =
            moshi.adapter(NhkPlusApiConstants::class.java, setOf(), "nhkPlus")
    private val jAlertConstantsAdapter: JsonAdapter<JAlertConstants> =
            moshi.adapter(JAlertConstants::class.java, setOf(), "jAlertConstants")
    /**
     * Decodes chiiki as a list of maps whose values are themselves string-to-string maps.
     */
    private val listOfMapOfStringMapOfStringStringAdapter: JsonAdapter<List<Map<String, Map<String, String>>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Types.newParameterizedType(Map::class.java, String::class.java,
                            Types.newParameterizedType(Map::class.java, String::class.java,
                                    String::class.java))), setOf(), "chiiki")
    private val listOfStationRegionConstantsAdapter: JsonAdapter<List<StationRegionConstants>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StationRegionConstants::class.java),
                    setOf(), "stationRegionListConstants")

    @Volatile
    private var constructorRef: Constructor<ConfigConstants>? = null

    override fun fromJson(reader: JsonReader): ConfigConstants {
        reader.beginObject()
        // Starts with all 32 bits set; reading a property clears its own bit, bit 0 for holiday
        // through bit 7 for stationList, so a bit still set means that property takes its default.
        var mask: Int = -1
        var holidayList: List<String>? = null
        var weatherNewsApiConstants: WeatherNewsApiConstants? = null
        var newsWebMovieApiConstants: NewsWebMovieApiConstants? = null
        var nhkPlusApiConstants: NhkPlusApiConstants? = null
        var webViewWhiteList: List<String>? = null
        var jAlertConstants: JAlertConstants? = null
        var chiiki: List<Map<String, Map<String, String>>>? = null
        var stationRegionConstants: List<StationRegionConstants>? = null
        // A key that appears twice keeps its later value, and clearing an already cleared bit
        // changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, because
                    // the property type is non-null.
                    holidayList = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("holidayList", "holiday", reader)
                    // Clears bit 0. For example, if only holiday and jalert arrive, bits 0 and 5
                    // are cleared and mask ends as 0xfffffffe and then 0xffffffde.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    weatherNewsApiConstants = weatherNewsApiConstantsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("weatherNewsApiConstants", "weather-api", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    newsWebMovieApiConstants = newsWebMovieApiConstantsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("newsWebMovie", "newsweb-movie", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    nhkPlusApiConstants = nhkPlusApiConstantsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("nhkPlus", "nhk-plus", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    webViewWhiteList = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("webViewWhiteList", "webview-whitelist", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    jAlertConstants = jAlertConstantsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("jAlertConstants", "jalert", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    chiiki = listOfMapOfStringMapOfStringStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("chiiki", "chiiki", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    stationRegionConstants = listOfStationRegionConstantsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("stationRegionListConstants", "stationList", reader)
                    // Clears bit 7, the last of the eight property bits; the upper 24 bits stay
                    // set in every case.
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // All eight properties present: call the primary constructor directly
        if (mask == 0xffffff00.toInt()) {
            // 0xffffff00 means bits 0 to 7 are all cleared, so every variable holds a non-null
            // value and none of these casts can fail.
            @Suppress("UNCHECKED_CAST")
            return ConfigConstants(
                    holidayList as List<String>,
                    weatherNewsApiConstants as WeatherNewsApiConstants,
                    newsWebMovieApiConstants as NewsWebMovieApiConstants,
                    nhkPlusApiConstants as NhkPlusApiConstants,
                    webViewWhiteList as List<String>,
                    jAlertConstants as JAlertConstants,
                    chiiki as List<Map<String, Map<String, String>>>,
                    stationRegionConstants as List<StationRegionConstants>
            )
        } else {
            // Missing properties: use the synthetic defaults constructor with the bit mask
            var localConstructorRef: Constructor<ConfigConstants>? = this.constructorRef
            // Looks up the constructor Kotlin generates for default arguments, which takes the
            // eight properties followed by an int mask and a marker parameter.
            if (localConstructorRef == null) {
                localConstructorRef = ConfigConstants::class.java.getDeclaredConstructor(
                        List::class.java, WeatherNewsApiConstants::class.java,
                        NewsWebMovieApiConstants::class.java, NhkPlusApiConstants::class.java,
                        List::class.java, JAlertConstants::class.java,
                        List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            // Properties never read are still null here; the mask tells the constructor to
            // substitute the declared default for each property whose bit is set, and the trailing
            // null fills the marker parameter.
            return localConstructorRef!!.newInstance(
                    holidayList,
                    weatherNewsApiConstants,
                    newsWebMovieApiConstants,
                    nhkPlusApiConstants,
                    webViewWhiteList,
                    jAlertConstants,
                    chiiki,
                    stationRegionConstants,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConfigConstants?) {
        // The adapter does not accept null: a null value throws, and the message points to
        // nullSafe() for nullable use.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all eight keys, even when a value equals its default, in the same order as
        // the options table.
        writer.beginObject()
        writer.name("holiday")
        listOfStringAdapter.toJson(writer, value.holidayList)
        writer.name("weather-api")
        weatherNewsApiConstantsAdapter.toJson(writer, value.weatherNewsApiConstants)
        writer.name("newsweb-movie")
        newsWebMovieApiConstantsAdapter.toJson(writer, value.newsWebMovie)
        writer.name("nhk-plus")
        nhkPlusApiConstantsAdapter.toJson(writer, value.nhkPlus)
        writer.name("webview-whitelist")
        listOfStringAdapter.toJson(writer, value.webViewWhiteList)
        writer.name("jalert")
        jAlertConstantsAdapter.toJson(writer, value.jAlertConstants)
        writer.name("chiiki")
        listOfMapOfStringMapOfStringStringAdapter.toJson(writer, value.chiiki)
        writer.name("stationList")
        listOfStationRegionConstantsAdapter.toJson(writer, value.stationRegionListConstants)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for
        // the class name and 1 for the closing parenthesis.
        val sb: StringBuilder = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("ConfigConstants").append(')')
        return sb.toString()
    }
}
