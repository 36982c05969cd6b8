/*
 * Supplies the rows of a three-day weather collection widget. It reads the widget id from the
 * launching intent and looks up the stored area choice for it. It then resolves that choice to a
 * registered area or to the current location, sends the area name to the widget provider, and
 * blocks while the forecast is loaded into an in-memory list. onCreate must run before
 * onDataSetChanged, because it sets appWidgetId and widgetAreaType. getCount and getViewAt read
 * the shared items list, which is replaced only after a successful, non-empty fetch.
 */
package jp.or.evnedor.news.widget

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import app.repository.AreaRepository
import app.repository.RecentItemsSource
import app.repository.WeatherRepository
import app.repository.WidgetWeatherStore
import app.viewmodel.DailyWeatherItem
import app.widget.AbstractWeatherViewsFactory

import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.R
import jp.or.evnedor.news.activities.MainActivity
import jp.or.evnedor.news.api.ILocationApi
import jp.or.evnedor.news.api.IWeatherNewsApi
import jp.or.evnedor.news.models.AreaType
import jp.or.evnedor.news.models.local.backup.RegisteredArea
import jp.or.evnedor.news.models.widget.WidgetAreaType

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

class WeatherWidgetRemoteViewsFactory(
    applicationContext: Context,
    private val intent: Intent?
) : AbstractWeatherViewsFactory(applicationContext) {

    private val context2: Context = applicationContext
    /**
     * Null until onCreate finds a stored entry for the widget id. While it is null,
     * onDataSetChanged does nothing and items stays empty.
     */
    private var widgetAreaType: WidgetAreaType? = null
    /**
     * Stays 0 when the intent or its "appWidgetId" extra is missing. The lookup then uses id 0.
     */
    private var appWidgetId: Int = 0
    /**
     * Backs getCount and getViewAt. It is cleared on destroy and when the location lookup fails
     * with IllegalStateException. Otherwise it is only replaced wholesale.
     */
    private val items = mutableListOf<DailyWeatherItem>()

    private val holidayRepository: RecentItemsSource
    private val areaRepository2: AreaRepository
    private val widgetWeatherRepository: WidgetWeatherStore
    private val locationApi: ILocationApi
    private val weatherRepository: WeatherRepository
    private val weatherNewsApi: IWeatherNewsApi

    init {
        // The cast throws ClassCastException unless the context is a NewsApplication, so this
        // factory needs the application context.
        val component = (applicationContext as NewsApplication).appGraph
        holidayRepository = component.coreComponent.archiveRepository
        areaRepository2 = component.coreComponent.areaRepository
        widgetWeatherRepository = component.coreComponent.widgetWeatherStore
        locationApi = component.apiProvider.locationApi
        weatherRepository = component.coreComponent.weatherRepository
        weatherNewsApi = component.apiProvider.weatherNewsApi
    }

    override fun onCreate() {
        appWidgetId = intent?.getIntExtra("appWidgetId", 0) ?: 0

        widgetAreaType = widgetWeatherRepository[appWidgetId]?.widgetAreaType
    }

    override fun onDataSetChanged() {
        // CURRENT resolves the device location. Every other type goes to a registered area slot,
        // and types that mapToAreaType does not list fall back to AREA1.
        widgetAreaType?.let { type ->
            when (type) {
                WidgetAreaType.CURRENT -> {
                    requestCurrentWeatherThreeDay()
                }
                else -> {
                    loadWeatherForArea(mapToAreaType(type))
                }
            }
        }
    }

    override fun onDestroy() {
        items.clear()
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews = createViewAt(position)

    override fun getLoadingView(): RemoteViews = createLoadingView()

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true

    /**
     * Name and code are looked up separately. If the slot has no registered area, neither the name
     * update nor the fetch happens, and the previous items remain.
     */
    private fun loadWeatherForArea(areaType: AreaType) {
        val name = getAreaName(areaType)
        if (name != null) sendWidgetUpdate(name)
        val areaCode = getAreaCode(areaType)
        if (areaCode != null) fetchWeatherThreeDay(areaCode)
    }

    private fun requestCurrentWeatherThreeDay() {
        val area = fetchCurrentArea()
        // The pair's first value flags success, and only then is the second value dereferenced
        // with !!. For example, cityCode "13" with detailCityCode "101" gives "13101", and a null
        // detail code gives "13".
        if (area.first) {
            sendWidgetUpdate(area.second!!.detailCityName)
            val code = area.second!!.cityCode + (area.second!!.detailCityCode ?: "")
            fetchWeatherThreeDay(code)
        }
    }

    private fun fetchWeatherThreeDay(areaCode: String) {
        // The location source is turned into a Boolean: completion gives true and any error gives
        // false. blockingGet waits on the calling thread. An IllegalStateException also empties
        // items, so the widget then shows no rows.
        val result = createLocationSingle()
            .doOnError {
                if (it is IllegalStateException) {
                    items.clear()
                }
            }
            .doFinally {}
            .toSingle { true }
            .onErrorReturn { false }
            .blockingGet()!!
        if (result) {
            val newItems = mutableListOf<DailyWeatherItem>()
            try {
                runBlocking {
                    // flatMapLatest flattens each forecast emission into single daily entries, and
                    // a null today-and-tomorrow result adds nothing. toList suspends until the
                    // repository flow completes, and runBlocking holds the thread for that time.
                    val observable = weatherRepository.getAreaWeatherForecast(areaCode)
                        .flatMapLatest { weatherData ->
                            weatherData.getTodayAndTomorrowWeather()?.getDailyWeatherList()?.asFlow() ?: emptyFlow()
                        }
                        .toList()
                    if (observable.isNotEmpty()) {
                        for (data in observable) {
                            // The city code attached to each entry comes from the registered area
                            // slot mapped from widgetAreaType. For CURRENT this is the AREA1 slot,
                            // not the located area. With a null type no entries are added.
                            widgetAreaType?.let { areaType ->
                                newItems.add(DailyWeatherItem(data, getAreaByType(mapToAreaType(areaType))?.cityCode))
                            }
                        }

                        // The list is swapped only after the whole new list is built. An empty
                        // result leaves the old rows in place.
                        items.clear()
                        items.addAll(newItems)
                    } else {
                        Log.e(TAG, "fetchWeatherThreeDay dataEmpty:$observable")
                    }
                }
            } catch (e: Exception) {
                // on failure the current items are kept
            }
        }
    }

    private fun getAreaCode(areaType: AreaType): String? {
        // An area is returned only if hasOrder reports the slot and the linear search also finds
        // an area with that order. Otherwise the result is null.
        if (areaRepository2.hasOrder(areaType.index)) {
            val area = getAreaByType(areaType)
            if (area != null) {
                return area.cityCode + (area.detailCityCode ?: "")
            }
        }
        return null
    }

    private fun getAreaByType(areaType: AreaType): RegisteredArea? {
        // Returns the first area whose order equals the slot index, so if two areas share an
        // order, the earlier one wins.
        for (area in areaRepository2.allRegisteredAreas) {
            if (area.order == areaType.index) {
                return area
            }
        }
        return null
    }

    private fun getAreaName(areaType: AreaType): String? {
        if (areaRepository2.hasOrder(areaType.index)) {
            val area = getAreaByType(areaType)
            if (area != null) {
                return area.detailCityName
            }
        }
        return null
    }

    private fun sendWidgetUpdate(areaName: String?) {
        // A null name is sent as an empty string.
        WeatherThreeDayWidgetProvider.sendAreaNameUpdate(context2, appWidgetId, areaName?:"")
    }

    private fun mapToAreaType(widgetAreaType: WidgetAreaType): AreaType {
        // Only AREA2 and AREA3 map to their own slots. AREA1, CURRENT and any other value all
        // become AREA1.
        return when (widgetAreaType) {
            WidgetAreaType.AREA3 -> AreaType.AREA3
            WidgetAreaType.AREA2 -> AreaType.AREA2
            else -> AreaType.AREA1
        }
    }

    /**
     * position must be a valid index into items. widgetAreaType!! holds here, because items gains
     * entries only when widgetAreaType is non-null.
     */
    private fun createViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context2.packageName, R.layout.item_weather_three_day_widget)
        bindItem(rv, items[position], position)
        applyPadding(rv)
        rv.setOnClickFillInIntent(
            R.id.layout_weather_three_day_widget_info_item_contents,
            MainActivity.createWidgetIntent(context2, areaTypeToLabel(widgetAreaType!!))
        )
        return rv
    }

    private fun createLoadingView(): RemoteViews {
        return RemoteViews(context2.packageName, R.layout.item_weather_three_day_widget_setting)
    }

    private fun applyPadding(rv: RemoteViews) {
        // setViewPadding takes left, top, right, bottom. So the sides get spacing_small and the
        // top and bottom get spacing_smallest.
        val padding = intArrayOf(
            context2.resources.getDimensionPixelSize(R.dimen.spacing_small),
            context2.resources.getDimensionPixelSize(R.dimen.spacing_smallest),
            context2.resources.getDimensionPixelSize(R.dimen.spacing_small),
            context2.resources.getDimensionPixelSize(R.dimen.spacing_smallest)
        )
        rv.setViewPadding(R.id.text_weather_three_day_widget_info_item_heading, padding[0], padding[1], padding[2], padding[3])
    }

    private fun bindItem(rv: RemoteViews, item: DailyWeatherItem, position: Int) {
        // Row 0 is labelled today and uses the secondary color. Rows 1 and 2 get the tomorrow and
        // three-day labels with the primary300 color and background. Any higher position returns
        // before the icon and texts are bound.
        when (position) {
            0 -> {
                rv.setTextViewText(R.id.text_weather_three_day_widget_info_item_heading, context2.resources.getString(R.string.text_weather_three_day_widget_today_text))
                rv.setTextColor(R.id.text_weather_three_day_widget_info_item_heading, ContextCompat.getColor(context2, R.color.colorSecondary))
                rv.setInt(R.id.text_weather_three_day_widget_info_item_heading, "setBackgroundResource", R.drawable.shape_round_square_secondary)
            }
            1 -> {
                rv.setTextViewText(R.id.text_weather_three_day_widget_info_item_heading, context2.resources.getString(R.string.text_weather_three_day_widget_tomorrow_text))
                rv.setTextColor(R.id.text_weather_three_day_widget_info_item_heading, ContextCompat.getColor(context2, R.color.colorPrimary300))
                rv.setInt(R.id.text_weather_three_day_widget_info_item_heading, "setBackgroundResource", R.drawable.shape_round_square_primary300)
            }
            2 -> {
                rv.setTextViewText(R.id.text_weather_three_day_widget_info_item_heading, context2.resources.getString(R.string.text_weather_three_day_widget_three_day_text))
                rv.setTextColor(R.id.text_weather_three_day_widget_info_item_heading, ContextCompat.getColor(context2, R.color.colorPrimary300))
                rv.setInt(R.id.text_weather_three_day_widget_info_item_heading, "setBackgroundResource", R.drawable.shape_round_square_primary300)
            }
            else -> return
        }
        rv.setImageViewResource(R.id.image_weather_three_day_widget_info_item_icon, item.iconResId)
        rv.setTextViewText(R.id.text_weather_three_day_widget_info_item_temperature, item.description + context2.resources.getString(R.string.text_empty_string))
        rv.setTextViewText(R.id.text_weather_three_day_widget_info_item_rain_fall, item.precipitationText + context2.resources.getString(R.string.text_empty_string))
        rv.setTextViewText(R.id.text_weather_three_day_widget_info_item_weather, item.weatherText + context2.resources.getString(R.string.text_weather_widget_area_button))
    }

    companion object {
        /**
         * Log tag used for the empty-forecast error in fetchWeatherThreeDay.
         */
        private const val TAG = "WeatherWidgetRVF"
    }
}
