/*
 * Builds a flat list of earthquake display rows from an EarthquakeAll response, sorted by time.
 * buildItems flattens each daily list into (date, earthquake) pairs, looks up each earthquake's
 * detail for its magnitude and fills a fresh item through populate. Items keep raw strings;
 * formatting happens on demand in getFormattedTime, intensityCode and magnitudeText.
 */
package app.viewmodel

import android.content.Context
import androidx.core.util.Pair
import app.util.CautionUtils
import com.annimon.stream.Stream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import jp.or.evnedor.news.R
import jp.or.evnedor.news.models.disaster.Earthquake
import jp.or.evnedor.news.models.disaster.EarthquakeAll
import jp.or.evnedor.news.models.disaster.EarthquakeDailyList

class EarthquakeItem {
   companion object EarthquakeItemFactory {
            /**
             * Pairs every non-null earthquake of a day with that day's date string; a day whose
             * list is null contributes nothing.
             */
            private fun flattenDailyList(dailyList: EarthquakeDailyList): Stream<Pair<String, Earthquake>> {
            val earthquakeList = dailyList.earthquakeList
            return if (earthquakeList != null) {
                Stream.of(earthquakeList)
                    .filter { it != null }
                    .map { earthquake -> Pair(dailyList.date, earthquake) }
            } else {
                Stream.empty()
            }
        }
        
        
        /**
         * A null collection of daily lists returns an empty mutable list instead of failing.
         */
        fun buildItems(earthquakeAll: EarthquakeAll): List<EarthquakeItem> {
                        return if (earthquakeAll.earthquakeList.earthquakeDailyListList != null) {
                                val earthquakeItemStream = Stream.of(earthquakeAll.earthquakeList.earthquakeDailyListList as List<EarthquakeDailyList>)
                    .flatMap { dailyList -> flattenDailyList(dailyList) }
                    .map { pair ->
                        val item = EarthquakeItem()
                        val earthquake = pair.second
                        val detail = earthquakeAll.getEarthquakeDetail(earthquake.id)
                        // Only earthquakes with a matching detail get populated; the rest stay in
                        // the list with all fields null.
                        if (detail != null) {
                            item.populate(pair.first, earthquake, detail.magnitude)
                        }
                        item
                    }
                
                // Newest first
                earthquakeItemStream.sorted { earthquakeItem1, earthquakeItem2 ->
                    CautionUtils.parseDateMillis(earthquakeItem2.time)
                .compareTo(CautionUtils.parseDateMillis(earthquakeItem1.time))
                }.toList()
            } else {
                
                mutableListOf()
            }
        }
    }
    private var time: String? = null
    var epicenter: String? = null
        private set
    private var intensity: String? = null
    private var magnitude: String? = null
        private fun populate(
        date: String?,
        earthquake: Earthquake,
        magnitude: String?
    ) {
        // Joins date and time with one space, giving the string formatTime later parses, e.g. date
        // D and time T become "D T".
        this.time = String.format(
            Locale.getDefault(), "%s %s",
            date, earthquake.time
        )
        this.epicenter = earthquake.epicenter
        this.intensity = earthquake.intensity
        this.magnitude = magnitude
    }

    fun getFormattedTime(context: Context): String? {
        return time?.let { formatTime(context, it) }
    }

        /**
         * Maps the raw intensity through CautionUtils.intensityIconRes; null while the item is
         * unpopulated.
         */
        val intensityCode: Int?
        get() = intensity?.let { CautionUtils.intensityIconRes(it) }
    
    
    val magnitudeText: String
        get() = "M $magnitude"
    
    
    /**
     * Reparses the combined date-time with a fixed pattern, then reformats it with the pattern
     * from the time_earthquake_info_label resource; input that does not match the fixed pattern
     * yields null.
     */
    private fun formatTime(context: Context, timeStr: String): String? {
        val sdf = SimpleDateFormat("yyyy年MM月dd日 HH時mm分ごろ", Locale.getDefault())
        return try {
            val date = sdf.parse(timeStr)
            val output = SimpleDateFormat(
                context.getString(R.string.time_earthquake_info_label),
                Locale.getDefault()
            )
            output.format(date.time)
        } catch (e: ParseException) {
            null
        }
    }
}
