/*
 * Supplies the rows of a widget's weekly weather list through the RemoteViews factory callbacks.
 * onCreate reads the widget id from the intent and looks up that widget's stored area type, so it
 * must run before onDataSetChanged. Each refresh resolves an area code either from the current
 * location or from a registered area slot, sends the city name to the provider, then fetches the
 * forecast synchronously and fills items with up to seven days. getCount and getViewAt render
 * straight from items, which is the state shared between refresh and rendering.
 */
package jp.or.evnedor.news.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import app.repository.AreaRepository
import app.repository.RecentItemsSource
import app.repository.WeatherRepository
import app.repository.WidgetWeatherCache
import app.viewmodel.DailyWeatherItem2
import app.widget.AbstractWeatherViewsFactory
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.R
import jp.or.evnedor.news.activities.MainActivity
import jp.or.evnedor.news.api.IWeatherNewsApi
import jp.or.evnedor.news.api.response.PinPointAreaWeather
import jp.or.evnedor.news.models.AreaType
import jp.or.evnedor.news.models.local.backup.RegisteredArea
import jp.or.evnedor.news.models.widget.WidgetAreaType
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

class WeatherWeeklyWidgetFactory(
    private val applicationContext: Context,
    private val intent: Intent?
) : AbstractWeatherViewsFactory(applicationContext) {

    /**
     * Stays 0 until onCreate reads the real id.
     */
    private var widgetId = 0
    /**
     * Null when no cached widget entry exists, in which case refreshes do nothing.
     */
    private var areaType: WidgetAreaType? = null

    /**
     * Replaced as a whole, and only when a fetch returns at least one day, so a failed refresh
     * keeps the previous rows.
     */
    private val items = mutableListOf<DailyWeatherItem2>()

    private val holidayRepository: RecentItemsSource
    private val areaRepository: AreaRepository
    private val widgetWeatherRepository: WidgetWeatherCache
    private val weatherRepository: WeatherRepository
    private val weatherApi: IWeatherNewsApi

    init {
        // The cast requires the context to be the NewsApplication instance; any other context
        // throws ClassCastException here.
        val component = (applicationContext as NewsApplication).appGraph
        holidayRepository = component.coreComponent.archiveRepository
        areaRepository = component.coreComponent.areaRepository
        widgetWeatherRepository = component.coreComponent.widgetWeatherCache
        weatherRepository = component.coreComponent.weatherRepository
        weatherApi = component.apiProvider.weatherNewsApi
    }

    override fun onCreate() {
        // A missing intent or missing extra both fall back to INVALID_APPWIDGET_ID.
        widgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        areaType = widgetWeatherRepository.get(widgetId)?.widgetAreaType
    }

    override fun onDataSetChanged() {
        areaType?.let { refreshForAreaType(it) }
    }

    override fun onDestroy() = items.clear()

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews? = createItemView(position)

    override fun getLoadingView(): RemoteViews = createLoadingView()

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are the row positions, which is why hasStableIds can report true.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true

    private fun refreshForAreaType(type: WidgetAreaType) {
        // CURRENT uses the device location; every other value is treated as a registered area
        // slot.
        if (type == WidgetAreaType.CURRENT) {
            requestCurrentWeatherWeekly()
        } else {
            requestRegisteredAreaWeatherWeekly(type.toAreaType())
        }
    }

    private fun requestCurrentWeatherWeekly() {
        val result = fetchCurrentArea()
        // The first element is a success flag; the second is only dereferenced when it is true.
        if (result.first) {
            updateWidgetCity(result.second!!.getDetailCityName())
            // The area code is the city code followed by the detail city code, or just the city
            // code when the detail is null: "A" and "B" give "AB".
            val areaCode = result.second!!.getCityCode() + (result.second!!.getDetailCityCode() ?: "")
            fetchWeatherWeekly(areaCode)
        }
    }

    private fun requestRegisteredAreaWeatherWeekly(areaType: AreaType) {
        // Blocks the calling thread until the location single finishes, yielding true on success
        // and false on any error; an IllegalStateException also empties items first.
        val registeredAreas = createLocationSingle()
            .doOnError { registeredAreas ->
                if (registeredAreas is IllegalStateException) {
                    items.clear()
                }
            }
            .doFinally {}
            .toSingle { true }
            .onErrorReturn { throwable ->
                false
            }
            .blockingGet()

        // The city name is sent even when the location step returned false, so the title can
        // update without new forecast rows.
        val cityName = getCityName(areaType)
        cityName?.let {
            updateWidgetCity(it)
        }

        if (registeredAreas!!) {
            getAreaCode(areaType)?.let {
                fetchWeatherWeekly(it)
            }
        }
    }

    private fun fetchWeatherWeekly(areaCode: String) {
        val newItems = mutableListOf<DailyWeatherItem2>()
        try {
            runBlocking {
                // runBlocking makes the fetch finish before onDataSetChanged returns, so the list
                // sees the new items.
                val weeklyForecastList = weatherRepository.getAreaWeatherForecast(areaCode)
                    .catch {
                        // An upstream error becomes a single emptyWeather emission instead of an
                        // exception.
                        emit(emptyWeather)
                    }.flatMapConcat {
                        // Each forecast's daily entries are flattened in order; a null list at
                        // either level contributes nothing.
                        it.getWeeklyWeatherForecastList()?.getWeatherForecastList()?.asFlow()
                            ?: emptyFlow()
                    }
                    .take(7).toList()

                if (weeklyForecastList.isNotEmpty()) {
                    weeklyForecastList.forEach {
                        // Holiday entries are passed to each item as a list of strings.
                        newItems += DailyWeatherItem2(applicationContext, it, holidayRepository.items as List<String>)
                    }
                    // Clear then addAll swaps in the new rows only after all of them were built.
                    items.clear()
                    items.addAll(newItems)
                } else {
                    Log.e("WeatherWeeklyWidgetRVF", "fetchWeatherWeekly dataEmpty:$weeklyForecastList")
                }
            }
        } catch (e: java.lang.Exception) {
            // Failures leave the current items unchanged.
        }
    }

    private fun updateWidgetCity(cityName: String?) {
        // A null name is sent as an empty string.
        WeatherWeeklyWidgetProvider.sendAreaNameUpdate(applicationContext, widgetId, cityName.orEmpty())
    }

    private fun getAreaCode(areaType: AreaType): String? {
        // The order check comes first, so an unset slot returns null without searching the
        // registered areas.
        return if (areaRepository.hasOrder(areaType.index)) {
            findRegisteredArea(areaType)?.let {
                it.getCityCode() + (it.getDetailCityCode() ?: "")
            }
        } else {
            null
        }
    }

    private fun getCityName(areaType: AreaType): String? {
        return if (areaRepository.hasOrder(areaType.index)) {
            findRegisteredArea(areaType)?.getDetailCityName()
        } else {
            null
        }
    }

    private fun findRegisteredArea(areaType: AreaType): RegisteredArea? {
        // Picks the first registered area whose order equals the slot index; duplicates beyond it
        // are ignored.
        return areaRepository.getAllRegisteredAreas().firstOrNull { it.getOrder() == areaType.index }
    }

    /**
     * All-null forecast used as the fallback emission when the forecast flow fails.
     */
    private val emptyWeather = PinPointAreaWeather(null, null, null, null, null, null)

    private fun WidgetAreaType.toAreaType(): AreaType {
        return when (this) {
            WidgetAreaType.AREA1 -> AreaType.AREA1
            WidgetAreaType.AREA2 -> AreaType.AREA2
            WidgetAreaType.AREA3 -> AreaType.AREA3
            else -> AreaType.AREA1
        }
    }

    private fun createItemView(position: Int): RemoteViews {
        return RemoteViews(applicationContext.packageName, R.layout.cell_weather_weekly_widget).apply {
            // Position must lie within items; the list only asks for positions below getCount.
            val item = items[position]
            bindItemViews(this, item)
            // areaType is non-null here because items are only filled by a refresh, which runs
            // only when areaType is set.
            setOnClickFillInIntent(R.id.clItem, MainActivity.createWidgetIntent(applicationContext, areaTypeToLabel(areaType!!)))
        }
    }

    private fun bindItemViews(remoteViews: RemoteViews, item: DailyWeatherItem2) {
        remoteViews.setTextViewText(R.id.tvDate, item.dateString)
        remoteViews.setTextViewText(R.id.tvDayOfTheWeek, item.getDayOfWeekSpanned())
        remoteViews.setImageViewResource(R.id.ivIcon, item.weatherIconRes)
        remoteViews.setTextViewText(R.id.tvTempHigh, item.maxTemp)
        remoteViews.setTextViewText(R.id.tvTempLow, item.minTemp)
        remoteViews.setTextViewText(R.id.tvPrecipitation, item.precipitation)
    }

    private fun createLoadingView(): RemoteViews {
        return RemoteViews(
            applicationContext.packageName,
            R.layout.widget_weather_weekly_loading
        )
    }
}
