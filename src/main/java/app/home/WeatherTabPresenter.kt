/*
 * Builds and manages the ordered list of weather tabs and pushes loaded weather data to an
 * attached ArticleView. Tabs come from resource string arrays: the default tabs first, then one
 * AREA tab per registered area inserted at index 1, and a TYPHOON tab placed right after the
 * NATIONAL tab while typhoon data has items. currentTab indexes into that list and is shifted
 * whenever tabs are inserted or removed, so it keeps pointing at the same tab. Loading runs as
 * combined flows on Dispatchers.IO, and the results reach the view on Dispatchers.Main. The tab
 * list, the selected tab and the loaded models are saved to and restored from a Bundle through
 * SavedStateProvider.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.util.Pair
import androidx.savedstate.SavedStateRegistry
import app.event.EventBus2
import app.event.ToastEvent
import app.event.ToolbarEvent
import java.io.Serializable
import jp.or.evnedor.news.R
import jp.or.evnedor.news.api.response.TyphoonAll
import jp.or.evnedor.news.models.local.backup.RegisteredArea
import jp.or.evnedor.news.models.location.RegisteredAreaExt
import jp.or.evnedor.news.models.weather.WeatherCategory
import jp.or.evnedor.news.models.weather.WeatherCategory.Type.AREA
import jp.or.evnedor.news.models.weather.WeatherCategory.Type.CURRENT
import jp.or.evnedor.news.models.weather.WeatherCategory.Type.NATIONAL
import jp.or.evnedor.news.models.weather.WeatherCategory.Type.TYPHOON
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.AreaRepository
import app.repository.AreaWarningRepository
import app.repository.RecentItemsSource
import app.repository.WeatherRepository
import app.util.TabTitles.findAreaIndex
import app.viewmodel.WeatherViewModel as AreaWeatherViewModel
import app.viewmodel.DisasterTyphoonViewModel
import app.viewmodel.WeatherViewModel3 as WeatherViewModel
import app.views.ArticleView

class WeatherTabPresenter(
    private val context: Context,
    private val holidayRepository: RecentItemsSource,
    private val weatherRepository: WeatherRepository,
    private val heatstrokeRepository: AreaWarningRepository
) : SavedStateRegistry.SavedStateProvider {

    /**
     * Every UI call goes through view?., so results that arrive after detachView are dropped
     * without error.
     */
    private var view: ArticleView? = null
    private var weatherViewModel = WeatherViewModel()
    private var disasterTyphoonViewModel: DisasterTyphoonViewModel? = null
    /**
     * Set by selectTabByLocalType when no tab has the requested localType. onTyphoonStateChanged
     * reads it once and clears it, and detachView also clears it.
     */
    private var pendingLocalType: String? = null

    /**
     * Index into weatherCategoryList. It starts at 1, which is where reloadTabs inserts the first
     * area tab.
     */
    private var currentTab = 1
    private var weatherCategoryList = ArrayList<WeatherCategory>()
    private var registeredAreaList = ArrayList<RegisteredArea>()
    private var seekPosition: SeekPosition? = null
    /**
     * Stays false until fetchDataIfNeeded has loaded once. Until then the comparison with the
     * previous area list is skipped and a full fetch always runs.
     */
    private var firstFetch = false

    fun attachView(view: ArticleView) {
        this.view = view
    }

    fun detachView() {
        view = null
        pendingLocalType = null
    }

    fun setDisasterTyphoonViewModel(viewModel: DisasterTyphoonViewModel?) {
        this.disasterTyphoonViewModel = viewModel
    }

    fun onTyphoonStateChanged(typhoon: DisasterTyphoonViewModel?) {
        // If no typhoon model has been stored yet, hasItems is null, which never equals a Boolean,
        // so a null stored model always counts as a change.
        val hasItems = disasterTyphoonViewModel?.hasItems()
        val hasTyphoon = typhoon?.hasItems() == true
        if (hasItems != hasTyphoon) {
            if (hasTyphoon) {
                addTyphoonCategory(weatherCategoryList)
                val typhoonIndex = indexOfType(weatherCategoryList, TYPHOON)
                // Keeps the same tab selected after the typhoon tab is inserted before it. With
                // NATIONAL at 1, the typhoon tab goes to 2; a currentTab of 3 becomes 4, provided
                // index 4 still exists in the list.
                if (currentTab >= typhoonIndex && weatherCategoryList.size > currentTab + 1) {
                    currentTab++
                }
            } else {
                // The index is read before removal so that a selection at or after the removed tab
                // can move back by one.
                val typhoonIndex = indexOfType(weatherCategoryList, TYPHOON)
                removeTyphoonCategories(weatherCategoryList)
                if (currentTab >= typhoonIndex && currentTab >= 1) {
                    currentTab--
                }
            }

            view?.let {
                // With no pending localType, findTabIndex returns currentTab, clamped to the end
                // of the list.
                currentTab = findTabIndex(registeredAreaList, pendingLocalType)
                it.showPage(weatherCategoryList, currentTab)
            }
        }

        pendingLocalType = null
        // Always leaves a non-null model; an empty typhoon result replaces null, so later hasItems
        // checks compare real Booleans.
        disasterTyphoonViewModel =
            typhoon ?: DisasterTyphoonViewModel(context, TyphoonAll.empty)
        refreshTyphoonView()
    }

    fun refreshTyphoonView() {
        view?.showArticle(disasterTyphoonViewModel)
    }

    fun reloadTabs(areaRepository: AreaRepository, localType: String?) {
        // Rebuilds every tab from scratch, so earlier typhoon or area tabs do not survive.
        weatherCategoryList.clear()
        val areas = areaRepository.getAllRegisteredAreas()

        // リソースで定義された既定のタブをWeatherCategoryに登録
        val defaultTabs = context.resources.obtainTypedArray(R.array.weather_default_tabs)
        // Each entry is a resource id of a four-string array: a WeatherCategory.Type name, then
        // three more strings. A name that is not a Type value makes valueOf throw.
        for (i in 0 until defaultTabs.length()) {
            val defaultTabsId = defaultTabs.getResourceId(i, 0)
            val stringArray = context.resources.getStringArray(defaultTabsId)
            if (stringArray.size != 4) {
                throw IllegalArgumentException("invalid weather_default_tabs resource.")
            }
            val tab = WeatherCategory(
                WeatherCategory.Type.valueOf(stringArray[0]),
                stringArray[1],
                stringArray[2],
                stringArray[3]
            )
            weatherCategoryList.add(tab)
        }
        // TypedArray must be recycled once its ids have been read.
        defaultTabs.recycle()

        // 登録地点ごとの地点タブをWeatherCategoryに登録
        if (areas != null) {
            val areaTabs = context.resources.getStringArray(R.array.weather_area_tab)
            val areaCategories = ArrayList<WeatherCategory>()
            areas.forEach { area ->
                if (areaTabs.size != 4) {
                    throw IllegalArgumentException("invalid weather_area_tab resource.")
                }
                val areaTab = WeatherCategory(
                    AREA,
                    area.detailCityName,
                    area,
                    areaTabs[2],
                    areaTabs[3]
                )
                areaCategories.add(areaTab)
            }
            // Inserting at index 1 requires at least one default tab; an empty list would make
            // addAll throw.
            if (areaCategories.isNotEmpty()) {
                // 先頭タブの直後に追加する
                weatherCategoryList.addAll(1, areaCategories)
            }
        }

        // The typhoon tab is added only after the area tabs, so it lands after NATIONAL in the
        // final order.
        if (disasterTyphoonViewModel?.hasItems() == true) {
            addTyphoonCategory(weatherCategoryList)
        }

        currentTab = findTabIndex(areas!!, localType)
        view?.showPage(weatherCategoryList, currentTab)
        // Entering the current-location tab may post a ToolbarEvent when no area weather is loaded
        // yet.
        if (weatherCategoryList[currentTab].type == CURRENT) {
            requestCurrentLocationIfNeeded()
        }
    }

    fun removeTyphoonCategories(list: MutableList<WeatherCategory>) {
        // Removes every TYPHOON entry, not only the first, through the iterator so the list can
        // shrink during the loop.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val category = iterator.next()
            if (TYPHOON == category.type) {
                iterator.remove()
            }
        }
    }

    fun addTyphoonCategory(list: ArrayList<WeatherCategory>) {
        // typhoon tab
        val typhoonArray = context.resources.getStringArray(R.array.weather_typhoon_tab)
        // A typhoon array without exactly four entries is skipped without any error, and no tab is
        // added.
        if (typhoonArray.size == 4) {
            val typhoonTab = WeatherCategory(
                WeatherCategory.Type.valueOf(typhoonArray[0]),
                typhoonArray[1],
                typhoonArray[2],
                typhoonArray[3]
            )

            // If there is no NATIONAL tab, indexOfType returns the last index, so the tab is
            // appended. With 5 tabs, index 4 gives an insert at 5; an empty list gives -1 and an
            // insert at 0.
            val index = indexOfType(list, NATIONAL)
            list.add(index + 1, typhoonTab)
        }
    }

    fun findTabIndex(list: MutableList<RegisteredArea>, localType: String?): Int {
        var findTab = currentTab
        // localTypeが一致するタブを探し、無ければ地点タブの位置にする
        if (localType != null) {
            // Area tabs start at index 1, hence the +1. This is only the fallback; an exact
            // localType match among the tabs below overrides it.
            val sptAreaIndex = findAreaIndex(list, localType) + 1
            findTab = sptAreaIndex
            for (index in weatherCategoryList.indices) {
                if (localType == weatherCategoryList[index].localType) {
                    findTab = index
                    break
                }
            }
        }
        // Clamps the result when it lies past the end of the list. With 4 categories and a result
        // of 6, the result becomes 3.
        if (weatherCategoryList.size <= findTab) {
            findTab = weatherCategoryList.size - 1
        }
        return findTab
    }

    /**
     * Returns the first tab of that type. When the type is missing, it returns size - 1, which is
     * -1 for an empty list.
     */
    fun indexOfType(list: MutableList<WeatherCategory>, type: WeatherCategory.Type): Int {
        for (i in 0 until list.size) {
            if (type == list[i].type) {
                return i
            }
        }
        // 見つからなかったら最後のインデックスを返す
        return list.size - 1
    }

    fun selectTabByLocalType(localType: String) {
        // Same lookup as findTabIndex but without the end clamp; selectTab ignores an index past
        // the end.
        var tabIndex = findAreaIndex(registeredAreaList, localType) + 1
        for ((index, category) in weatherCategoryList.withIndex()) {
            if (localType == category.localType) {
                tabIndex = index
                break
            }
        }
        selectTab(tabIndex)

        // タブが見つからなかったときは後から参照できるようにPendingする
        if (!hasLocalType(localType)) {
            pendingLocalType = localType
        }
    }

    /**
     * Does nothing when no tab has that type; otherwise it selects the first tab of that type.
     */
    fun selectTabByType(categoryType: WeatherCategory.Type) {
        for (category in weatherCategoryList) {
            if (category.type == categoryType) {
                selectTab(indexOfType(weatherCategoryList, category.type))
                break
            }
        }
    }

    fun hasLocalType(localType: String): Boolean {
        if (!weatherCategoryList.isEmpty()) {
            for (category in weatherCategoryList) {
                if (localType == category.localType) {
                    return true
                }
            }
        }
        return false
    }

    fun selectTab(index: Int) {
        // Reselecting the current index or passing an index past the end does nothing.
        if (currentTab != index && weatherCategoryList.size > index) {
            // Called with the old index before currentTab is updated.
            view?.setUnreadCount(currentTab)
            view?.showTabIndex(index)
            currentTab = index
            val selectedTabCategory = weatherCategoryList[index]
            if (selectedTabCategory.type == CURRENT) {
                // 現在地タブの場合は必要に応じて位置情報を要求する
                requestCurrentLocationIfNeeded()
            }
            view?.showPosition(index)
        }
    }

    fun fetchWeatherForArea(area: RegisteredAreaExt) {
        // combine emits only after both flows have produced a value, and then again on each new
        // value from either. Each emission updates and returns the same weatherViewModel instance.
        CoroutineScope(Dispatchers.IO).launch {
            combine(
                fetchCurrentWeather(area),
                heatstrokeRepository.flowAlerts(area, emptyList())
            ) { weather, heatstroke ->
                weatherViewModel.setRegisteredArea(area, weather)
                weatherViewModel.refreshAreaViewModels(context, heatstroke as Map<*, *>)
                weatherViewModel
            }.catch { }.collect { model ->
                Log.d(TAG, "fetchCurrentWeather#onNext : $model")
                withContext(Dispatchers.Main) {
                    view?.showHeader(model)
                }
            }
        }
    }

    // 登録地点が前回から変わっていなければ再取得せず、タブ位置の更新と熱中症情報の再取得のみ行う
    fun fetchDataIfNeeded(areaRepository: AreaRepository, localType: String?) {
        val areas = areaRepository.getAllRegisteredAreas()
        var needFetchData = true
        if (firstFetch) {
            // Areas are compared position by position by cityCode. detailCityCode is compared only
            // when the stored one is non-null.
            if (registeredAreaList.size == areas.size) {
                needFetchData = false
                // 全件比較
                for (i in registeredAreaList.indices) {
                    val area = registeredAreaList[i]
                    val areaRc = areas[i]
                    if (area.cityCode != areaRc.cityCode ||
                        area.detailCityCode != null && area.detailCityCode != areaRc.detailCityCode
                    ) {
                        needFetchData = true
                        break
                    }
                }
            } else {
                // 地点数が変わった場合は選択中のタブ位置を合わせる
                val category = weatherCategoryList[currentTab]
                if (category.type == AREA) {
                    val area = category.registeredArea
                    // Example: the selected area has order 3 and the new orders are [1, 3], so
                    // currentTab becomes 2. If no order matches, currentTab stays at 1.
                    val order = area?.order ?: 0
                    // 同じ地点が無ければ先頭の地点タブにする
                    currentTab = 1
                    for (i in areas.indices) {
                        if (order == areas[i].order) {
                            currentTab = i + 1
                            break
                        }
                    }
                } else if (currentTab >= 1) {
                    // 地点タブ以外は、増減した地点数だけタブのインデックスをずらす
                    currentTab += (areas.size - registeredAreaList.size)
                }
            }
        }

        Log.d(TAG, "fetchDataIfNeeded needFetch=$needFetchData, $localType")

        if (needFetchData) {
            firstFetch = true

            //天気タブ設定を更新する
            registeredAreaList.clear()
            // registeredAreaList must be refreshed before reloadTabs, because later lookups use
            // it.
            if (areas != null) {
                registeredAreaList.addAll(areas)
            }
            reloadTabs(areaRepository, localType)
            // 登録地点の天気を取得する
            loadAreas(areas)
        } else {
            // 地点に変更が無い場合は、タブ位置の更新と熱中症情報の再取得だけ
            currentTab = findTabIndex(registeredAreaList, localType)
            view?.showPage(weatherCategoryList, currentTab)

            CoroutineScope(Dispatchers.IO).launch {
                heatstrokeRepository.flowAlerts(
                    null,
                    registeredAreaList
                ).catch {
                    withContext(Dispatchers.Main) {
                        view?.showHeader(weatherViewModel)
                    }
                }.map { heatstroke ->
                    weatherViewModel.refreshAreaViewModels(context, heatstroke as Map<*, *>)
                    weatherViewModel
                }.collect {
                    withContext(Dispatchers.Main) {
                        view?.showHeader(it)
                    }
                }
            }
        }

        // Runs on both paths, so the typhoon article is redrawn after every call.
        refreshTyphoonView()
    }

    fun loadAreas(areas: MutableList<RegisteredArea>?) {
        fetchWeather(areas, false)
    }

    fun fetchWeather(areas: MutableList<RegisteredArea>?, pinch: Boolean) {
        // Calls weatherRepository.invalidate before the new load starts.
        if (pinch) {
            weatherRepository.invalidate()
        }
        CoroutineScope(Dispatchers.IO).launch {
            combine(
                weatherFlowForAreas(areas),
                weatherRepository.getWeatherMovie(),
                areas?.let { heatstrokeRepository.flowAlerts(null, it) } ?: emptyFlow()
            ) { map, movieCurrent, heatstroke ->
                weatherViewModel.setAreaViewModelMap(map)
                weatherViewModel.updateVideoViewModel(context, movieCurrent)
                weatherViewModel.refreshAreaViewModels(context, heatstroke as Map<*, *>)
                weatherViewModel
            }.catch {
                // On failure, the content view is shown and an error toast is posted, but only
                // while a view is attached.
                withContext(Dispatchers.Main) {
                    view?.let {
                        it.showContent()
                        EventBus2.getInstance().post(ToastEvent(context.getString(R.string.common_error), false))
                    }
                }
            }.collect {
                Log.d(TAG, "fetchWeather#onSuccess : $weatherViewModel")
                withContext(Dispatchers.Main) {
                    view?.showHeader(weatherViewModel)
                    view?.showContent()
                }
            }
        }
    }

    /**
     * Turns each pair emitted by loadCurrentAreaWeather into an area model with the boolean flag
     * false. A null pair gives null for both parts.
     */
    suspend fun fetchCurrentWeather(area: RegisteredArea): Flow<AreaWeatherViewModel> = flow {
        weatherRepository.loadCurrentAreaWeather(area).map { weatherPair ->
            AreaWeatherViewModel(
                context,
                false,
                weatherPair?.first,
                weatherPair?.second,
                holidayRepository.items as List<String>
            )
        }.collect { emit(it) }
    }

    suspend fun weatherFlowForAreas(areas: MutableList<RegisteredArea>?): Flow<Map<RegisteredArea, AreaWeatherViewModel>> = flow {
        // Emits one empty map so that the combine in fetchWeather can still produce a result.
        if (areas.isNullOrEmpty()) {
            emit(HashMap())
            return@flow
        }
        // A single LinkedHashMap collects the entries from all emissions of loadAreaWeather. It
        // keeps insertion order, and a repeated area key overwrites the earlier model.
        val map = LinkedHashMap<RegisteredArea, AreaWeatherViewModel>()
        weatherRepository.loadAreaWeather(areas).flatMapConcat { it.entries.asFlow() }
            .map { entry ->
                Pair(
                    entry.key, AreaWeatherViewModel(
                        context,
                        true,
                        entry.value?.first,
                        entry.value?.second,
                        holidayRepository.items as List<String>
                    )
                )
            }
            .collect { mapData ->
                map[mapData.first] = mapData.second
                // 更新する天気ごとにUI更新する
                emit(map)
            }
    }

    /**
     * Writes every piece of tab and loading state under the companion keys. firstFetch is stored
     * boxed as a Serializable.
     */
    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putInt(WeatherTabPresenter.Companion.SAVED_STATE_CURRENT_TAB, currentTab)
        bundle.putSerializable(
            WeatherTabPresenter.Companion.SAVED_STATE_WEATHER_CATEGORY_LIST,
            weatherCategoryList
        )
        bundle.putSerializable(
            WeatherTabPresenter.Companion.SAVED_STATE_REGISTERED_AREA_LIST,
            registeredAreaList
        )
        bundle.putSerializable(
            WeatherTabPresenter.Companion.SAVED_STATE_WEATHER_VIEW_MODEL,
            weatherViewModel
        )
        bundle.putSerializable(WeatherTabPresenter.Companion.SAVED_STATE_SEEK_POSITION, seekPosition)
        bundle.putSerializable(
            WeatherTabPresenter.Companion.SAVED_STATE_DISASTER_TYPHOON_VIEW_MODEL,
            disasterTyphoonViewModel
        )
        bundle.putSerializable(
            WeatherTabPresenter.Companion.SAVED_STATE_FIRST_FETCH_FRAG,
            firstFetch
        )
        return bundle
    }

    /**
     * Creates the SeekPosition lazily on first access and stores it, so later calls and saveState
     * share the same instance.
     */
    fun getSeekPosition(): SeekPosition {
        return seekPosition ?: SeekPosition().also {
            seekPosition = it
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (null == savedInstanceState) {
            return
        }
        // Expects a bundle produced by saveState. The category list, area list, view model and
        // firstFetch use hard casts and fail if they are missing; seekPosition and the typhoon
        // model may be null.
        currentTab = savedInstanceState.getInt(WeatherTabPresenter.Companion.SAVED_STATE_CURRENT_TAB)
        weatherCategoryList =
            savedInstanceState.getSerializable(WeatherTabPresenter.Companion.SAVED_STATE_WEATHER_CATEGORY_LIST) as ArrayList<WeatherCategory>
        registeredAreaList =
            savedInstanceState.getSerializable(WeatherTabPresenter.Companion.SAVED_STATE_REGISTERED_AREA_LIST) as ArrayList<RegisteredArea>
        weatherViewModel =
            savedInstanceState.getSerializable(WeatherTabPresenter.Companion.SAVED_STATE_WEATHER_VIEW_MODEL) as WeatherViewModel
        seekPosition = savedInstanceState.getSerializable(WeatherTabPresenter.Companion.SAVED_STATE_SEEK_POSITION) as? SeekPosition
        disasterTyphoonViewModel =
            savedInstanceState.getSerializable(WeatherTabPresenter.Companion.SAVED_STATE_DISASTER_TYPHOON_VIEW_MODEL) as? DisasterTyphoonViewModel
        firstFetch =
            savedInstanceState.getSerializable(WeatherTabPresenter.Companion.SAVED_STATE_FIRST_FETCH_FRAG) as Boolean
    }

    fun requestCurrentLocationIfNeeded() {
        Log.d(WeatherTabPresenter.Companion.TAG, "requestCurrentLocationIfNeeds " + weatherViewModel.areaWeatherViewModel)

        // Posts ToolbarEvent(false) only when no area weather model is loaded yet.
        if (weatherViewModel.areaWeatherViewModel == null) {
            EventBus2.getInstance().post(ToolbarEvent(false))
        }
    }

    fun notifyCurrentLocation() {
        // Posts ToolbarEvent(true) only while the selected tab is the CURRENT tab. Like other uses
        // of currentTab, it needs a non-empty tab list.
        val category = weatherCategoryList[currentTab]
        if (category.type == CURRENT) {
            EventBus2.getInstance().post(ToolbarEvent(true))
        }
    }


    /**
     * Pairs a key with a timestamp that is valid only for that key. Being Serializable lets
     * saveState store it.
     */
    class SeekPosition : Serializable {
        private var key: String? = null
        var timestamp: Long = 0L
            private set

        fun isKey(key: String?): Boolean {
            // Equality that treats two null keys as a match.
            return if (this.key == null) {
                key == null
            } else this.key == key
        }

        fun setKey(key: String?) {
            this.key = key
            // Assigning any key resets the timestamp to 0.
            timestamp = 0L
        }

        fun updateKey(key: String?) {
            // Keeps the stored timestamp when the same key is passed again, and resets it only
            // when the key actually changes.
            if (!isKey(key)) {
                setKey(key)
            }
        }

        fun updateTimestamp(timestamp: Long) {
            this.timestamp = timestamp
        }
    }

    companion object {
        /**
         * Keys that saveState writes and restoreState reads. Renaming one breaks restoring from
         * bundles that were saved earlier.
         */
        private val TAG = WeatherTabPresenter::class.java.simpleName
        private const val SAVED_STATE_CURRENT_TAB = "CurrentTab"
        private const val SAVED_STATE_WEATHER_CATEGORY_LIST = "WeatherCategoryList"
        private const val SAVED_STATE_REGISTERED_AREA_LIST = "RegisteredAreaList"
        private const val SAVED_STATE_WEATHER_VIEW_MODEL = "WeatherViewModel"
        private const val SAVED_STATE_SEEK_POSITION = "SeekPosition"
        private const val SAVED_STATE_DISASTER_TYPHOON_VIEW_MODEL = "DisasterTyphoonViewModel"
        private const val SAVED_STATE_FIRST_FETCH_FRAG = "FirstFetchFrag"
    }

}
