/*
 * Fetches heatstroke information per prefecture and keeps it in one map keyed by prefecture code,
 * which both fetch methods share. Each fetch method turns the given areas into distinct prefecture
 * codes, requests only the codes missing from that map, and returns the whole map once every
 * request has finished. Requests run in parallel on the IO scheduler. The result reaches callers
 * through an AsyncProcessor, so callers that arrive while a fetch is still running get that same
 * outcome.
 */
package app.repository

import app.util.PrefectureCodes
import io.reactivex.processors.AsyncProcessor
import androidx.core.util.Pair
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import jp.or.evnedor.news.api.IHeatstrokeApi
import jp.or.evnedor.news.models.disaster.HeatstrokePrefecture
import jp.or.evnedor.news.models.local.backup.RegisteredArea
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 熱中症情報リポジトリ
 */
class HeatstrokeRepository(
    private val heatstrokeApi: IHeatstrokeApi
) : AreaWarningRepository {
    /** 取得済みの都道府県別熱中症情報 */
    private val heatstrokeCache = HashMap<String, HeatstrokePrefecture>()

    /** Emits the fetched heatstroke map */
    private lateinit var fetchProcessor: AsyncProcessor<Map<String, HeatstrokePrefecture>>

    /** Subscription to heatstroke API */
    private var fetchDisposable: Disposable? = null

    /**
     * trueの場合、取得済みかどうかに関係なくすべての地点を取得対象にします。
     */
    private var cancelled = false

    /**
     * The cache is left as it is. Only the flag is set, and nothing in this class sets it back to
     * false, so every later call requests all given codes again.
     */
    override fun clearAll() {
        cancelled = true
    }

    override fun fetchWarningsFor(area: RegisteredArea?, registeredAreaList: List<RegisteredArea>): Flowable<Map<String, HeatstrokePrefecture>> {
        val prefectureList = buildPrefectureCodes(area, registeredAreaList)
        val source = filterUncached(prefectureList)

        if (source.isEmpty()) {
            // When no code is missing, the cached map is returned at once without any request.
            return Flowable.just(heatstrokeCache)
        }

        val fd = fetchDisposable
        // A new fetch starts only when no subscription is held or the held one is disposed.
        // Otherwise the caller gets the running processor, whose result covers only the codes that
        // fetch was started with.
        if (fd == null || fd.isDisposed) {
            fetchProcessor = AsyncProcessor.create()

            // flatMap runs the requests concurrently. zip pairs each response with its code so
            // doOnNext stores it under the right key, and toList waits until every request has
            // completed.
            fetchDisposable = Observable.fromIterable(source)
                .subscribeOn(Schedulers.io())
                .flatMap { prefecture ->
                    Observable.zip(
                        Observable.just(prefecture),
                        heatstrokeApi.heatstroke(prefecture).toObservable()
                    ) { first: String, second: HeatstrokePrefecture ->
                        return@zip Pair(first, second)
                    }
                }
                .doOnNext { pair ->
                    heatstrokeCache.put(pair.first!!, pair.second!!)
                }
                .toList()
                .subscribe(
                    Consumer {
                        // An AsyncProcessor emits only its last value, and only after onComplete,
                        // so subscribers receive the finished map once, including those who
                        // subscribe late.
                        fetchProcessor.onNext(heatstrokeCache)
                        fetchProcessor.onComplete()
                    },
                    {
                        // If any request fails, the whole fetch fails. Entries stored before the
                        // failure stay in the cache.
                        fetchProcessor.onError(it)
                    })
        }
        return fetchProcessor
    }

    override suspend fun flowAlerts(area: RegisteredArea?, registeredAreaList: List<RegisteredArea>): Flow<Any?> = flow {
        val prefectureList = buildPrefectureCodes(area, registeredAreaList)
        val source = filterUncached(prefectureList)

        if (source.isNotEmpty()) {
            val fd = fetchDisposable
            if (fd == null || fd.isDisposed) {
                fetchProcessor = AsyncProcessor.create()

                fetchDisposable = Observable.fromIterable(source)
                    .subscribeOn(Schedulers.io())
                    .flatMap { prefecture ->
                        Observable.zip(
                            Observable.just(prefecture),
                            heatstrokeApi.heatstroke(prefecture).toObservable()
                        ) { first: String, second: HeatstrokePrefecture ->
                            return@zip Pair(first, second)
                        }
                    }
                    .doOnNext { pair ->
                        heatstrokeCache[pair.first!!] = pair.second!!
                    }
                    .toList()
                    .subscribe(
                        Consumer {
                            fetchProcessor.onNext(heatstrokeCache)
                            fetchProcessor.onComplete()
                        },
                        {
                            fetchProcessor.onError(it)
                        })
            }

            val processor = fetchProcessor

            // blockingLast blocks the collecting thread until the processor completes, then emits
            // the map. A fetch error is thrown from here into the flow.
            emit(processor.blockingLast())
        } else {
            emit(heatstrokeCache)
        }
    }

    fun buildPrefectureCodes(area: RegisteredArea?, registeredAreaList: List<RegisteredArea>): List<String> {
        // The list is copied so that adding area leaves the caller's list unchanged.
        val list = ArrayList(registeredAreaList)

        if (area != null) {
            list.add(area)
        }

        // distinct keeps first occurrences in order, so three areas, two of them in the same
        // prefecture, yield two codes.
        return list.asSequence()
            .map { PrefectureCodes.getPrefectureCodeOf(it) }
            .distinct()
            .toList()
    }

    /**
     * 取得されていない熱中症アラート情報の地点リストを渡します。
     */
    private fun filterUncached(prefectureList: List<String>): List<String> {
        return when {
            // After clearAll, cached codes are requested again as well.
            cancelled -> {
                ArrayList(prefectureList)
            }
            hasUncached(prefectureList) -> {
                prefectureList
                    .filter { !heatstrokeCache.containsKey(it) }
            }
            else -> {
                ArrayList()
            }
        }
    }

    /**
     * 熱中症アラート情報を一つでも取得していない地点があるかを返します
     */
    fun hasUncached(prefectureList: List<String>): Boolean {
        // An empty list yields false.
        return prefectureList
            .any { !heatstrokeCache.containsKey(it) }
    }
}
