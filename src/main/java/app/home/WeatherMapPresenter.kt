/*
 * Loads weather forecasts for a category node from WeatherRepository on the IO dispatcher,
 * flattens them into plain item lists, and passes them to an attached ListsView on the main thread
 * along with holidayRepository.items. loadWeather picks one of three loaders from the node's place
 * in its tree, and a failure in any of their flows posts a network-error ToastEvent through
 * EventBus2. attachView sets the view and detachView clears it. Every view call uses a null-safe
 * access, so results that arrive after detach are dropped.
 */
package app.home

import android.content.Context
import app.di.CalendarProvider
import app.event.EventBus2
import app.event.ToastEvent
import app.repository.RecentItemsSource
import app.repository.WeatherRepository
import app.viewmodel.CategoryNode
import app.views.ListsView
import java.util.Calendar
import jp.or.evnedor.news.R
import jp.or.evnedor.news.api.response.BlockWeather
import jp.or.evnedor.news.api.response.NationalWeather
import jp.or.evnedor.news.api.response.PrefectureWeather
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class WeatherMapPresenter(
    private val context: Context,
    private val datetimeManager: CalendarProvider,
    private val weatherRepository: WeatherRepository,
    private val holidayRepository: RecentItemsSource) {

    companion object {
        private val TAG = WeatherMapPresenter::class.java.name
    }

    /**
     * Null until attachView runs and again after detachView; the background coroutines read it
     * only when they deliver results.
     */
    private var view: ListsView? = null

    fun attachView(view: ListsView?) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun loadWeather(weatherMapViewModelNode: CategoryNode) {
        val category = weatherMapViewModelNode.item
        val regionList = category.areaType

        // Root node (no parent) loads the current nationwide weather and shows it, an inner node
        // (parent and children) replaces the lists with block forecasts, and a leaf appends
        // prefecture forecasts.
        when {
            !weatherMapViewModelNode.hasParent() ->
                loadCurrentWeather()
            weatherMapViewModelNode.hasParent() && weatherMapViewModelNode.hasChildren() ->
                loadNationalWeathers(regionList.apiParameterList)
            else ->
                loadPrefectureWeathers(regionList.apiParameterList)
        }
    }

    private fun loadCurrentWeather() {
        CoroutineScope(Dispatchers.IO).launch {
            // filterNotNull skips null emissions, and each remaining NationalWeather triggers a
            // separate showLists call rather than one final update.
            weatherRepository.getNationalWeather().filterNotNull()
                // エラーをキャッチしてメッセージ表示
                .catch {
                    val message = context.getString(R.string.network_error)
                    EventBus2.getInstance().post(ToastEvent(message, false))
                }
                // ビューの処理
                .collect {
                    // View calls are switched to the main dispatcher because the flow itself runs
                    // on IO.
                    withContext(Dispatchers.Main) {
                        view?.showLists(flattenBlockWeathers(it), holidayRepository.items)
                    }
                }
        }
    }

    /**
     * flatMapMerge collects the per-code flows concurrently, so responses arrive in completion
     * order, not in regionCodeList order.
     */
    private fun loadNationalWeathers(regionCodeList: List<String>) {
        // Filled only by the single downstream collector in onEach, so adds happen one at a time.
        val responses = mutableListOf<NationalWeather>()
        CoroutineScope(Dispatchers.IO).launch {
            regionCodeList
                // regionCode の list を流す
                .asFlow()
                // regionCode ごとに処理して結果を flatten して流す
                .flatMapMerge { weatherRepository.getBlockWeatherForecast(it).map { block -> NationalWeather(listOf(block)) } }
                // フロー処理が完了したら地図を更新
                .onCompletion {
                    // onCompletion sits upstream of onEach, so it runs after every emitted item
                    // has already been added to responses. It also runs when the upstream fails,
                    // which means partial results are shown before catch posts the toast.
                    withContext(Dispatchers.Main) {
                        view?.replaceLists(flattenNationalWeathers(responses), holidayRepository.items)
                    }
                }
                // エラーをキャッチしてメッセージ表示
                .catch {
                    val message = context.getString(R.string.network_error)
                    EventBus2.getInstance().post(ToastEvent(message, false))
                }
                // レスポンスを変数に格納
                .onEach { responses.add(it) }
                .collect()
        }
    }

    private fun loadPrefectureWeathers(regionCodeList: List<String>) {
        // Same pipeline as loadNationalWeathers, but the result is appended to the view's lists
        // instead of replacing them.
        val responses = mutableListOf<PrefectureWeather>()
        CoroutineScope(Dispatchers.IO).launch {
            regionCodeList
                // regionCode の list を流す
                .asFlow()
                // regionCode ごとに処理して結果を flatten して流す
                .flatMapMerge { weatherRepository.getPrefectureWeatherForecast(it) }
                // フロー処理が完了したら地図を更新
                .onCompletion {
                    withContext(Dispatchers.Main) {
                        view?.appendLists(flattenPrefectureWeathers(responses), holidayRepository.items)
                    }
                }
                // エラーをキャッチしてメッセージ表示
                .catch {
                    val message = context.getString(R.string.network_error)
                    EventBus2.getInstance().post(ToastEvent(message, false))
                }
                // レスポンスを変数に格納
                .onEach { responses.add(it) }
                .collect()
        }
    }

    /**
     * Concatenates the points of every block in every NationalWeather, keeping list order.
     */
    fun flattenNationalWeathers(nationalWeatherList: List<NationalWeather>): List<Any> {
        val flattenList = mutableListOf<Any>()
        for (nationalWeather in nationalWeatherList) {
            flattenList.addAll(flattenBlockWeathers(nationalWeather))
        }
        return flattenList
    }

    fun flattenBlockWeathers(nationalWeather: NationalWeather): List<Any> {
        val flattenList = mutableListOf<Any>()
        // Example: blocks holding 3 and 2 points produce a 5-item list, the first block's points
        // first.
        for (blockWeather in nationalWeather.blockWeatherList as List<BlockWeather>) {
            flattenList.addAll(blockWeather.points)
        }
        return flattenList
    }

    /**
     * Concatenates each PrefectureWeather's area list in input order; an empty input gives an
     * empty list.
     */
    fun flattenPrefectureWeathers(prefectureWeatherList: List<PrefectureWeather>): List<Any> {
        val flattenList = mutableListOf<Any>()
        for (prefectureWeather in prefectureWeatherList) {
            flattenList.addAll(prefectureWeather.prefectureAreaWeatherList)
        }
        return flattenList
    }

    /**
     * 当日 16:54 から 24:00 の間は天気マップを消し、それ以外は表示する。
     */
    fun updateMapVisibility() {
        // Does nothing while no view is attached.
        view?.let {
            val current = datetimeManager.calendar
            // from and to each read datetimeManager.calendar on their own and then overwrite the
            // hour and minute in place; seconds and milliseconds are left unchanged.
            val from = datetimeManager.calendar.apply {
                set(Calendar.HOUR_OF_DAY, 16)
                set(Calendar.MINUTE, 54)
            }
            // With a lenient Calendar, hour 24 rolls over to 00:00 of the next day, so the window
            // ends at midnight.
            val to = datetimeManager.calendar.apply {
                set(Calendar.HOUR_OF_DAY, 24)
                set(Calendar.MINUTE, 0)
            }
            // Both bounds are strict. Example: at 16:54 with seconds and milliseconds equal to
            // those of from, current is not after from, so the loading state is shown.
            if (current.after(from) && current.before(to)) {
                it.showEmptyLists()
            } else {
                it.showListsLoading()
            }
        }
    }

    fun showWeatherMap() {
        view?.showListsLoading()
    }

    fun hideWeatherMap() {
        view?.showEmptyLists()
    }
}
