/*
 * Fetches weather from the weather news API and the weather API and serves it as flows, caching
 * the area list's forecasts and the current area's forecast. Each of the three loaders (area list,
 * current area, national) takes its own mutex. Under that mutex it either answers from cache or
 * starts one IO coroutine, which waits for the first collector, runs the fetch and pushes a Result
 * into a replay-1 shared flow. Callers arriving while that coroutine runs get the same shared
 * flow, mapped so that a failure Result is thrown. invalidate marks the two caches stale so the
 * next load refetches them, while the by-code forecast and movie methods make one request per
 * collection with no caching.
 */
package app.repository

import androidx.core.util.Pair
import app.util.RegisteredAreaUtils
import jp.or.evnedor.news.api.IWeatherApi
import jp.or.evnedor.news.api.IWeatherNewsApi
import jp.or.evnedor.news.api.response.BlockWeather
import jp.or.evnedor.news.api.response.CurrentWeather
import jp.or.evnedor.news.api.response.NationalWeather
import jp.or.evnedor.news.api.response.PinPointAreaWeather
import jp.or.evnedor.news.api.response.PrefectureWeather
import app.weather.WeatherMovie
import jp.or.evnedor.news.models.local.backup.RegisteredArea
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 地方天気情報リポジトリ
 */
class WeatherRepository2(
    private val weatherNewApi: IWeatherNewsApi,
    private val weatherApi:IWeatherApi,
    private val weatherNewsApiConstantsRepository: ApiKeyHolder): WeatherRepository {

    companion object {
        private val TAG: String = WeatherRepository2::class.java.simpleName
    }

    /** 現在地の地域 */
    private var currentArea: RegisteredArea? = null
    /** 全国の天気 */
    private var nationalWeather: NationalWeather? = null
    /** 現在地地域の天気 */
    private lateinit var currentAreaWeather: Pair<PinPointAreaWeather, CurrentWeather>
    /** 地域の天気キャッシュを更新する必要があるか */
    private var areaCacheStale: Boolean = false
    /** 現在地の天気キャッシュを更新する必要があるか */
    private var currentAreaStale: Boolean = false
    /** 全国の天気取得フロー */
    private lateinit var fetchNationalWeatherProcessor: MutableSharedFlow<Result<NationalWeather>>
    /** 全国の天気取得コルーチン */
    private var nationalWeatherJob: Job? = null
    /** 地域リストの天気取得フロー */
    private lateinit var fetchAreaWeatherProcessor: MutableSharedFlow<Result<Map<RegisteredArea, Pair<PinPointAreaWeather, CurrentWeather>>>>
    /** 地域の天気取得コルーチン */
    private var areaWeatherJob: Job? = null
    /** 現在地の天気取得フロー */
    private lateinit var fetchCurrentAreaWeatherProcessor: MutableSharedFlow<Result<Pair<PinPointAreaWeather, CurrentWeather>>>
    /** 現在地の天気取得コルーチン */
    private var currentAreaWeatherJob: Job? = null
    /** 地域の天気キャッシュ */
    private val areaWeatherCache = HashMap<RegisteredArea, Pair<PinPointAreaWeather, CurrentWeather>>()

    /**
     * Each mutex guards one kind of fetch. Checking the running job and replacing its shared flow
     * happen under it, so two callers cannot start two jobs of the same kind.
     */
    private val nationalWeatherMutex = Mutex()
    private val areaMutex = Mutex()
    private val currentAreaMutex = Mutex()

    /**
     * 天気キャッシュを無効にする
     */
    override fun invalidate() {
        // Only the area and current-area caches have a flag. National weather has no cache check
        // and refetches whenever no fetch of it is running.
        areaCacheStale = true
        currentAreaStale = true
    }

    /**
     * Returns the cached map when nothing needs fetching, otherwise the shared flow of a fetch. If
     * a fetch is already running, its flow is returned as is, so this caller receives that fetch's
     * result even if it asked for other areas. Example: the cache holds A and B, it is not stale,
     * and the call passes [B, C]. A is dropped, only C is fetched, and the emitted map holds B and
     * C.
     */
    override suspend fun loadAreaWeather(areas: List<RegisteredArea>): Flow<Map<RegisteredArea, Pair<PinPointAreaWeather, CurrentWeather>?>> {
        areaMutex.withLock {
            removeStaleEntries(areas)

            val validAreas = when {
                areaCacheStale -> areas
                else -> filterUncachedAreas(areas)
            }

            // When stale with an empty list, this falls through and starts a fetch of nothing,
            // which only clears the flag and emits the pruned, now empty, cache.
            if (!areaCacheStale && validAreas.isEmpty()) {
                // The copy keeps later cache writes from changing what this flow emits.
                val snapshot = HashMap(areaWeatherCache)
                return flow { emit(snapshot) }
            }

            // 引数のareaが不正な値の場合、IllegalStateExceptionを発生させる
            validAreas.forEach { validateArea(it) }

            val job = areaWeatherJob
            if (job == null || job.isCompleted) {
                // Results go into this fresh local map first and are merged into the field cache
                // only at completion, under areaMutex.
                val areaWeatherCache = HashMap<RegisteredArea, Pair<PinPointAreaWeather, CurrentWeather>>()
                // Each fetch waits for its first collector before it runs; the last result is
                // replayed to a caller that subscribes after it was emitted.
                fetchAreaWeatherProcessor = MutableSharedFlow(replay = 1)
                // The coroutine runs in its own new scope, so it is not cancelled when the
                // caller's coroutine is.
                areaWeatherJob = CoroutineScope(Dispatchers.IO).launch {
                    fetchAreaWeatherProcessor.subscriptionCount.first { it > 0 }
                    loadAreaWeatherJob(validAreas, areaWeatherCache, fetchAreaWeatherProcessor)
                }
            }

            // A SharedFlow never completes, so a collector keeps collecting after the result until
            // it cancels or a failure is thrown.
            return fetchAreaWeatherProcessor.map { result ->
                if (!result.isSuccess) {
                    // A failure Result is rethrown inside the collector, which ends its collection
                    // with that exception.
                    throw result.exceptionOrNull() ?: IllegalStateException("Unknown error")
                }
                result.getOrNull() ?: throw IllegalStateException("Result is empty")
            }
        }
    }

    override suspend fun loadCurrentAreaWeather(area: RegisteredArea): Flow<Pair<PinPointAreaWeather, CurrentWeather>?> {
        currentAreaMutex.withLock {
            // A cached answer needs both a clear stale flag and the same area as the last
            // successful fetch, since currentArea is set only on success.
            if (!currentAreaStale && RegisteredAreaUtils.isSameArea(currentArea, area)) {
                return flow { emit(currentAreaWeather) }
            }

            // areaチェック
            // areaのcityCodeとdetailCityCodeが共に空の場合IllegalStateException発生を期待する
            validateArea(area)

            val job = currentAreaWeatherJob
            // Unlike the area path, a running fetch is shared whatever area it was started for.
            if (job == null || job.isCompleted) {
                fetchCurrentAreaWeatherProcessor = MutableSharedFlow(replay = 1)
                currentAreaWeatherJob = CoroutineScope(Dispatchers.IO).launch {
                    fetchCurrentAreaWeatherProcessor.subscriptionCount.first { it > 0 }
                    loadCurrentAreaWeatherJob(area, fetchCurrentAreaWeatherProcessor)
                }
            }

            return fetchCurrentAreaWeatherProcessor.map { result ->
                if (!result.isSuccess) {
                    throw result.exceptionOrNull() ?: IllegalStateException("Unknown error")
                }
                result.getOrNull() ?: throw IllegalStateException("Result is empty")
            }
        }
    }

    /**
     * Each collection reads the API key and makes one request for the given code. Nothing is
     * cached.
     */
    override suspend fun getBlockWeatherForecast(code: String): Flow<BlockWeather> = flow {
        val response =
            weatherNewApi.fetchBlockWeatherForecast(weatherNewsApiConstantsRepository.getWeatherNewsApiConstants().apiKey, code)
        emit(response)
    }

    /**
     * Same pattern as the block forecast: one request per collection, no cache.
     */
    override suspend fun getPrefectureWeatherForecast(code: String): Flow<PrefectureWeather> = flow {
        val response =
            weatherNewApi.fetchPrefectureWeatherForecast(weatherNewsApiConstantsRepository.getWeatherNewsApiConstants().apiKey, code)
        emit(response)
    }

    /**
     * No cache is consulted. Every call made while no fetch is running starts a new request.
     */
    override suspend fun getNationalWeather(): Flow<NationalWeather?> {

        nationalWeatherMutex.withLock {
            val job = nationalWeatherJob
            if (job == null || job.isCompleted) {
                fetchNationalWeatherProcessor = MutableSharedFlow(replay = 1)
                nationalWeatherJob = CoroutineScope(Dispatchers.IO).launch {
                    fetchNationalWeatherProcessor.subscriptionCount.first { it > 0 }
                    loadNationalWeatherJob(fetchNationalWeatherProcessor)
                }
            }

            return fetchNationalWeatherProcessor.map { result ->
                // onErrorの場合もあるので
                if (!result.isSuccess) {
                    throw result.exceptionOrNull() ?: IllegalStateException("Unknown error")
                }
                result.getOrNull() ?: throw IllegalStateException("Result is empty")
            }
        }
    }

    /**
     * One request to the weather API per collection, with no key and no cache.
     */
    override suspend fun getWeatherMovie(): Flow<WeatherMovie> = flow {
        val response = weatherApi.weatherMovie()
        emit(response)
    }

    /**
     * One forecast request per collection. Unlike fetchCurrentAreaWeatherFlow, it does not also
     * fetch current weather.
     */
    override suspend fun getAreaWeatherForecast(
        code: String
    ): Flow<PinPointAreaWeather> = flow {
        val response =
            weatherNewApi.fetchAreaWeatherForecast(weatherNewsApiConstantsRepository.getWeatherNewsApiConstants().apiKey, code)
        emit(response)
    }

    /**
     * 地域の天気フロー取得
     */
    suspend fun fetchCurrentAreaWeatherFlow(area: RegisteredArea): Flow<Pair<PinPointAreaWeather, CurrentWeather>> = flow {
        // The request code is the two codes joined together. cityCode "13" with detailCityCode
        // "101" gives "13101". A null detailCityCode adds nothing to the code.
        val code = area.cityCode + (area.detailCityCode ?: "")
        // The forecast and the current weather are requested one after the other with the same
        // code. If either call throws, nothing is emitted.
        val pinPointWeather =
            weatherNewApi.fetchAreaWeatherForecast(weatherNewsApiConstantsRepository.getWeatherNewsApiConstants().apiKey, code)
        val currentWeather =
            weatherNewApi.fetchAreaCurrentWeather(weatherNewsApiConstantsRepository.getWeatherNewsApiConstants().apiKey, code)
        emit(Pair(pinPointWeather, currentWeather))
    }

    /**
     * 地域コードが不正でないことを確認する
     * 必要なcityCodeが存在しなければIllegalStateException発生
     * @throws IllegalStateException cityCode と detailCityCode が共に無い場合はIllegalStateException
     */
    private fun validateArea(area: RegisteredArea) {
        // cityCode is checked first. A nonempty cityCode passes whatever detailCityCode holds. An
        // empty cityCode with detailCityCode "101" passes. An empty cityCode with a null or empty
        // detailCityCode throws.
        val cityCode = area.cityCode
        if (cityCode.isNotEmpty()) {
            return
        }
        val detailCityCode: String = area.detailCityCode ?: throw IllegalStateException("area code is empty")
        if (detailCityCode.isNotEmpty()) {
            return
        }
        throw IllegalStateException("area code is empty")
    }

    /**
     * Fetches every area concurrently through flatMapMerge, within its default concurrency limit,
     * so results arrive in any order. onEach records each one into the local map, and when the
     * fetches end, onCompletion merges that map into the field cache and emits a snapshot.
     */
    private suspend fun loadAreaWeatherJob(validAreas: List<RegisteredArea>, areaWeatherCache: HashMap<RegisteredArea, Pair<PinPointAreaWeather, CurrentWeather>>,
            processor: MutableSharedFlow<Result<Map<RegisteredArea, Pair<PinPointAreaWeather, CurrentWeather>>>>) {
                validAreas.asFlow()
                    .flatMapMerge { area ->
                        fetchCurrentAreaWeatherFlow(area).map { weather -> Pair(area, Pair(weather.first, weather.second)) }
                    }.catch { e ->
                        processor.emit(Result.failure(e))
                    }.onCompletion {
                        // Takes areaMutex because loadAreaWeather prunes and reads the same cache
                        // under that lock.
                        val snapshot = areaMutex.withLock {
                            areaWeatherCache.forEach {
                                // The this@ qualifier reaches the field, since the parameter of
                                // the same name shadows it.
                                this@WeatherRepository2.areaWeatherCache[it.key] = it.value
                            }
                            // Clearing the flag here means an invalidate that arrives during the
                            // fetch is lost once this fetch completes.
                            areaCacheStale = false
                            // A copy is emitted so that subscribers never hold the live cache.
                            HashMap(this@WeatherRepository2.areaWeatherCache)
                        }
                        processor.emit(Result.success(snapshot))
                    }.onEach { areaWeather ->
                        areaWeatherCache[areaWeather.first] = areaWeather.second
                    }.collect()
            }

            /**
             * onCompletion records the area, clears the stale flag and emits success only when
             * the fetch did not fail.
             */
            private suspend fun loadCurrentAreaWeatherJob(area: RegisteredArea,
            processor: MutableSharedFlow<Result<Pair<PinPointAreaWeather, CurrentWeather>>>) {
                // Set by catch so that onCompletion, which still runs after catch has handled the
                // error, does not report success.
                var failed = false
                fetchCurrentAreaWeatherFlow(area).catch { e ->
                    failed = true
                    processor.emit(Result.failure(e))
                }.onCompletion {
                    if (!failed) {
                        currentArea = area
                        currentAreaStale = false
                        // onEach has already assigned currentAreaWeather, because
                        // fetchCurrentAreaWeatherFlow emits once before it completes.
                        processor.emit(Result.success(currentAreaWeather))
                    }
                }.onEach { currentWeather ->
                    currentAreaWeather = currentWeather
                }.collect()
            }
            /**
             * One request. catch turns a thrown error into a failure Result, and otherwise the
             * forecast is stored and emitted as a success.
             */
            private suspend fun loadNationalWeatherJob(processor: MutableSharedFlow<Result<NationalWeather>>) {
                flow {
                    val response = weatherNewApi.fetchNationalWeatherForecast(weatherNewsApiConstantsRepository.getWeatherNewsApiConstants().apiKey)
                    emit(response)

                }.catch { e ->
                    processor.emit(Result.failure(e))
                }.collect { national ->
                    nationalWeather = national
                    processor.emit(Result.success(national))
                }
            }

            /**
             * <code>areas</code>に含まれない<code>RegisteredArea</code>をキャッシュから除外する
             */
            fun removeStaleEntries(areas: List<RegisteredArea>) {
                val removedAreas = mutableListOf<RegisteredArea>()
                // Keys are collected first and removed in a second pass, because removing from a
                // HashMap while iterating its keys would throw ConcurrentModificationException.
                // Matching relies on RegisteredArea equality.
                areaWeatherCache.keys.forEach { area ->
                    if (!areas.contains(area)) {
                        removedAreas.add(area)
                    }
                }
                removedAreas.forEach {
                    areaWeatherCache.remove(it)
                }
            }

            /**
             * <code>areas</code>に含まれる未キャッシュな areaを返す。
             */
            fun filterUncachedAreas(areas: List<RegisteredArea>): List<RegisteredArea> {
                // A duplicate in areas passes twice and is fetched twice, while the result map
                // keeps one entry for it.
                return areas.filter { area ->
                    !areaWeatherCache.containsKey(area)
                }.toList()
            }


}
