/*
 * Converts a disaster record into earthquake list rows by passing its full earthquake data to
 * EarthquakeItem.buildItems.
 */
package app.widget

import app.viewmodel.EarthquakeItem
import jp.or.evnedor.news.models.disaster.DisasterEarthquake

object EarthquakeListMapper {

    fun toEarthquakeList(disaster: DisasterEarthquake): List<EarthquakeItem> {
        val earthquakeAllData = disaster.earthquakeAllData
        return EarthquakeItem.buildItems(earthquakeAllData)
    }

}
