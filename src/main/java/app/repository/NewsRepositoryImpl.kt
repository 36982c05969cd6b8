/*
 * Keeps news from a remote API in an in-memory cache and a local database, and serves it to
 * callers as Rx streams. A full refresh (fetchNewsByIds) first emits a snapshot built from
 * database rows, then fetches every category through fetchNewsRange. Each fetch updates topNews or
 * categoryNewsMap and upserts its rows through saveCategoryNews. fetchNewsPage appends older items
 * for one category. fetchCategory and later fetchNewsByIds calls read the in-memory maps until
 * clear() sets refreshPending again.
 */
package app.repository

import app.database.AppDatabase
import app.weather.NewsCache
import com.squareup.moshi.Moshi
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.processors.AsyncProcessor
import io.reactivex.subjects.ReplaySubject
import jp.or.evnedor.news.api.INewsApi
import jp.or.evnedor.news.api.INewsApi.Format
import jp.or.evnedor.news.api.INewsApi.DateParam
import jp.or.evnedor.news.models.local.backup.v3.News
import jp.or.evnedor.news.models.local.backup.v3.NewsDao.Properties
import jp.or.evnedor.news.models.news.AllNews
import jp.or.evnedor.news.models.news.GenreGroup
import jp.or.evnedor.news.models.news.NewsCategory
import jp.or.evnedor.news.models.news.NewsCategory.Type
import jp.or.evnedor.news.utils.GenreGroupAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import org.greenrobot.greendao.query.QueryBuilder

class NewsRepositoryImpl @JvmOverloads constructor(
    private val newsApi: INewsApi,
    localDatabase: AppDatabase,
    private val stationRepository: StationRepository,
    private val moshi: Moshi = Moshi.Builder().add(GenreGroupAdapter.INSTANCE).build()
) : NewsSource {

    companion object {
        private val TAG = NewsRepositoryImpl::class.java.simpleName
    }

    private val newsDao = localDatabase.daoSession.newsDao

    /**
     * Latest TOP result; TOP is kept here and never in categoryNewsMap.
     */
    private var topNews: NewsCache? = null
    /**
     * Insertion-ordered per-category results; every read and write goes through
     * synchronized(categoryNewsMap), since fetch callbacks run on io threads.
     */
    private val categoryNewsMap: LinkedHashMap<NewsCategory, NewsCache> = linkedMapOf()
    /**
     * startId of the last successful refresh, also sent as startDate for page loads; 0 means no
     * refresh has completed, so the database snapshot is emitted first.
     */
    private var latestNewsId = 0L
    /**
     * cutoff of the last successful refresh, reused by fetchNewsPage and fetchCategory.
     */
    private var cutoffTime = 0L
    /**
     * Handle of the running refresh; while it is not disposed, further fetchNewsByIds calls reuse
     * newsSubject instead of starting another request.
     */
    private var subscription: Disposable? = null
    private var newsSubject: ReplaySubject<AllNews>? = null
    /**
     * Starts true so the first fetchNewsByIds hits the network; cleared on refresh success and set
     * again by clear().
     */
    private var refreshPending = true
    /**
     * One page load per category; a load that has not been disposed is shared by repeated
     * fetchNewsPage calls.
     */
    private val loadMoreSubscriptions: LinkedHashMap<NewsCategory, Disposable> = linkedMapOf()
    /**
     * AsyncProcessor emits only the final page, to every subscriber, including late ones.
     */
    private val loadMoreSubjects: LinkedHashMap<NewsCategory, AsyncProcessor<List<jp.or.evnedor.news.api.response.News>>> = linkedMapOf()
    private val loading = MutableStateFlow(false)
    private var replayFlow = MutableSharedFlow<Any>(replay = 1)
    private val pendingMap = LinkedHashMap<Any, Any>()
    private val mutex = Mutex()
    private val resultMap = LinkedHashMap<Any, Any>()
    private var eventFlow = MutableSharedFlow<Any>()


    /**
     * Converts database rows back into API models, keeping at most limit non-null rows. A null
     * receiver or a limit of 0 or less yields an empty list. The two null arguments are fields
     * that are not stored in the row.
     */
    private fun List<News>?.toResponseNews(limit: Int): List<jp.or.evnedor.news.api.response.News> =
        if (this != null && limit > 0) {
            moshi.adapter(GenreGroup::class.java).let { adapter
                ->
                filterNotNull().take(limit).map { 
                        local ->
                    jp.or.evnedor.news.api.response.News(
                        adapter.fromJson(local.genreGroupBlob),
                        local.title,
                        local.publishedDate,
                        local.description,
                        local.detail,
                        local.detail2Blob,
                        local.thumbnailImageUrl,
                        local.imageUrl,
                        local.videoUrl,
                        local.link,
                        null,
                        null,
                        local.webview
                    )
                }
            }
        } else {
            listOf()
        }

    /**
     * Maps API items to rows for category, dropping null items and those without a valid publish
     * date. A row with the same category and link reuses its id, so insertOrReplace overwrites it
     * instead of adding a duplicate. greenDAO's unique() throws if more than one row matches.
     */
    private fun toEntities(category: String, list: List<jp.or.evnedor.news.api.response.News>?): List<News> =
        if (list != null) {
            moshi.adapter(GenreGroup::class.java).let { adapter ->
                list.filterNotNull().filter { news -> news.hasValidPubDate }.map {
                        remote ->
                    val existing = newsDao.queryBuilder()
                        .where(
                            Properties
                                .Category.eq(category),
                            Properties
                                .Link.eq(remote.link)
                        )
                        .unique()
                    if (existing != null) {
                        News(
                            existing.id, category, remote.pubDateMillis,
                            remote.title, remote.description, remote.detail,
                            remote.secureThumbnailUrl, remote.secureImageUrl,
                            remote.videoName, remote.link,
                            adapter.toJson(remote.getGenreGroupValue()), remote.detail2Blob, remote.webview
                        )
                    } else {
                        News(
                            null, category, remote.pubDateMillis,
                            remote.title, remote.description, remote.detail,
                            remote.secureThumbnailUrl, remote.secureImageUrl,
                            remote.videoName, remote.link,
                            adapter.toJson(remote.getGenreGroupValue()), remote.detail2Blob, remote.webview
                        )
                    }
                }
            }
        } else {
            listOf()
        }


    /**
     * Keeps the first 50 items; an empty or null list is returned unchanged.
     */
    fun trimJustIn(justInList: NewsCache): NewsCache = if (!justInList.newsList.isNullOrEmpty()) NewsCache(justInList.newsList!!.take(50)) else justInList

    /**
     * Keeps items published at or after cutoff. For example, cutoff 1000 with items at 900 and
     * 1500 keeps only 1500. A null cache or empty list gives an empty NewsCache, never null.
     */
    private fun filterByTime(cache: NewsCache?, cutoff: Long): NewsCache = if (!cache?.newsList.isNullOrEmpty()) {
        cache!!.newsList!!.filter { news -> cutoff <= news.pubDateMillis }.let {
                filtered ->
            NewsCache(filtered)
        }
    } else {
        NewsCache(listOf())
    }

    /**
     * Both branches filter the same way and differ only in order: newest publish date first for a
     * non-empty category id, ascending row id for an empty one. limit is applied after the full
     * list is loaded.
     */
    private fun queryCachedNews(category: String, cutoff: Long, limit: Int): List<jp.or.evnedor.news.api.response.News> {
        val query: QueryBuilder<News> = when(category.isNotEmpty()) {
            true -> newsDao.queryBuilder()
                .where(
                    Properties.Category.eq(category),
                    Properties.PublishedDate.ge(cutoff)
                ).orderDesc(Properties.PublishedDate)
            false -> newsDao.queryBuilder()
                .where(
                    Properties.Category.eq(category),
                    Properties.PublishedDate.ge(cutoff)
                ).orderAsc(Properties.Id)
        }
        return query.list().toResponseNews(limit)
    }

    /**
     * Returns null when every category has no cached rows, so no empty snapshot is emitted. TOP
     * goes to the top slot and every other type to the map; if several TOP categories are listed,
     * the last one wins.
     */
    private fun buildAllNews(categoryList: List<NewsCategory>, cutoff: Long, limit: Int): AllNews? {
        var hasCached = false
        var topNews: NewsCache? = null
        val categoryMap = LinkedHashMap<NewsCategory, NewsCache>()
        categoryList.forEach { cat ->
            val cached = queryCachedNews(cat.cacheId, cutoff, limit)
            if (!hasCached && cached.isNotEmpty()) hasCached = true
            if (cat.type == Type.TOP) topNews = NewsCache(cached) else categoryMap[cat] = NewsCache(cached)
        }
        return if (hasCached) AllNews(topNews, categoryMap) else null
    }

    fun saveCategoryNews(category: NewsCategory, list: List<jp.or.evnedor.news.api.response.News>?) {
        // TOP and JUSTIN rows are deleted first, so the table holds only the latest response for
        // them. Other categories build up across fetches through upserts.
        if (category.type == Type.TOP || category.type == Type.JUSTIN) {
            newsDao.queryBuilder().where(Properties.Category.eq(category.cacheId)).list().let {
                    news ->
                newsDao.deleteInTx(news)
            }
        }
        newsDao.insertOrReplaceInTx(toEntities(category.cacheId, list))
    }

    /**
     * While a refresh is pending, callers share one ReplaySubject. It may first replay a database
     * snapshot (only before any successful refresh), then the network result, then complete.
     */
    override fun fetchNewsByIds(categoryList: List<NewsCategory>, startId: Long, endId: Long, cutoff: Long, limit: Int): Flowable<AllNews> {
        val useCache = latestNewsId == 0L
        if (refreshPending) {
            if (subscription == null || subscription?.isDisposed == true) {
                newsSubject = ReplaySubject.create()
                if (useCache) {
                    buildAllNews(categoryList, cutoff, limit)?.let {
                            allNews -> newsSubject?.onNext(allNews)
                    }
                }
                // Fetches all categories concurrently. toList waits for every one, so a single
                // failed category sends onError to the subject and no partial result.
                subscription = Observable.fromIterable(categoryList)
                    .flatMap { category ->
                        fetchNewsRange(category, startId, endId, limit)
                            .map { Pair(category, it) }
                            .toObservable()
                    }
                    .map { (category, news) ->
                        when (category.type) {
                            // JUSTIN is already trimmed to 50 in fetchNewsRange and is not
                            // filtered by time.
                            Type.JUSTIN -> Pair(category, news)
                            else -> Pair(category, filterByTime(news, cutoff))
                        }
                    }
                    .toList()
                    .map { results ->
                        var topNews: NewsCache? = null
                        val categoryMap = LinkedHashMap<NewsCategory, NewsCache>()
                        results.forEach { (cat, news) ->
                            if (cat.type == Type.TOP) topNews = news else categoryMap[cat] = news
                        }
                        AllNews(topNews, categoryMap)
                    }
                    .subscribe(
                        {
                            // Updated only on success, so a failed refresh leaves refreshPending
                            // true and the next call retries.
                            refreshPending = false
                            latestNewsId = startId
                            cutoffTime = cutoff
                            newsSubject?.onNext(it)
                            newsSubject?.onComplete()
                        },
                        { newsSubject?.onError(it) }
                    )
            }
            return newsSubject?.toFlowable(BackpressureStrategy.BUFFER) ?: Flowable.empty()
        }
        // No refresh requested: serve from the in-memory caches
        val topNewsCache = filterByTime(topNews, cutoff)
        val categoryMap = LinkedHashMap<NewsCategory, NewsCache>()
        synchronized(categoryNewsMap) {
            for (category in categoryNewsMap.keys) {
                categoryNewsMap[category]?.let { newsList ->
                    categoryMap[category] = if (category.type == Type.JUSTIN) trimJustIn(newsList) else filterByTime(newsList, cutoff)
                }
            }
        }
        return Flowable.just(AllNews(topNewsCache, categoryMap))
    }

    @Synchronized
    override fun fetchNewsRange(category: NewsCategory, startId: Long, endId: Long, limit: Int): Single<NewsCache> =
        when (category.type) {
            Type.TOP -> newsApi.getMainNews().subscribeOn(Schedulers.io()).doOnSuccess { top
                ->
                topNews = top
                // Stores the full response in the database; topNews is not time-filtered until it
                // is read.
                saveCategoryNews(category, top.newsList)
            }
            Type.JUSTIN -> newsApi.getJustInNews().subscribeOn(Schedulers.io()).doOnSuccess { justInAll
                ->
                saveCategoryNews(category, justInAll.newsList)
            }.map {
                    justInAll ->
                val trimmed = trimJustIn(justInAll)
                synchronized(categoryNewsMap) {
                    // remove then put moves the category to the end of the LinkedHashMap's order,
                    // where a plain put would keep its old position.
                    categoryNewsMap.remove(category)
                    categoryNewsMap[category] = trimmed
                }
                trimmed
            }
            // Throws if no station is loaded, because of the !! on loadStation().
            Type.STATION -> newsApi.getStationNews(
                stationRepository.loadStation()!!.code,
                DateParam(endId),
                Format.JSON,
                limit,
                offset = null,
                order = category.apiResponseOrder,
                startDate = DateParam(startId)
            ).subscribeOn(Schedulers.io()).doOnSuccess { newsAll ->
                synchronized(categoryNewsMap) {
                    categoryNewsMap.remove(category)
                    categoryNewsMap[category] = newsAll
                }
                saveCategoryNews(category, newsAll.newsList)
            }
            else -> newsApi.getNews(
                endId.let(::DateParam), Format.JSON,
                category.apiGenre, limit, offset = null,
                order = category.apiResponseOrder,
                startDate = startId.let(::DateParam)
            ).subscribeOn(Schedulers.io()).doOnSuccess { newsAll ->
                synchronized(categoryNewsMap) {
                    categoryNewsMap.remove(category)
                    categoryNewsMap[category] = newsAll
                }
                saveCategoryNews(category, newsAll.newsList)
            }
        }

    /**
     * Loads the next page for one category. The request is built from the current in-memory list,
     * and the response is appended to that list.
     */
    @Synchronized
    override fun fetchNewsPage(category: NewsCategory, offset: Int, maxId: Int): Flowable<List<jp.or.evnedor.news.api.response.News>> {
        val existingLoad = loadMoreSubscriptions[category]
        if (existingLoad == null || existingLoad.isDisposed) {
            val loadSubject = AsyncProcessor.create<List<jp.or.evnedor.news.api.response.News>>()
            loadMoreSubjects[category] = loadSubject
            val newsList = synchronized(categoryNewsMap) { categoryNewsMap[category] }
            // With nothing cached there is no reference item to page from, so an empty list is
            // returned at once.
            if (newsList?.newsList.isNullOrEmpty()) {
                return Flowable.just(listOf())
            } else {
                val all = newsList!!.newsList!!
                // Sent where fetchNewsRange sends offset, one past the current count; 30 cached
                // items give 31.
                val justInLastId = all.size + 1
                // The oldest of the first eight items by publish date; its timestamp becomes the
                // end date of the request.
                val justInOldest = all.take(8).sortedByDescending { news ->
                    news.pubDateMillis
                }.last()
                // Sent where fetchNewsRange sends limit. With offset 20 and 30 items, a maxId of
                // 100 gives 20 (50 ≤ 100), and a maxId of 40 gives 40 − 30 = 10.
                val stationId = (offset + all.size).let {
                    if (it <= maxId) offset else maxId - all.size
                }
                val apiLoad = when (category.type) {
                    Type.STATION ->
                        newsApi.getStationNews(
                            stationRepository.loadStation()!!.code,
                            DateParam(justInOldest.pubDateMillis), Format.JSON,
                            stationId, justInLastId, category.apiResponseOrder,
                            startDate = DateParam(latestNewsId)
                        )
                    else -> newsApi.getNews(
                        DateParam(justInOldest.pubDateMillis), Format.JSON,
                        category.apiGenre, stationId, justInLastId, category.apiResponseOrder,
                        startDate = DateParam(latestNewsId)
                    )
                }
                val newsCache = apiLoad.subscribeOn(Schedulers.io())
                    .doOnSuccess { newNews ->
                        val added = newNews.newsList
                        saveCategoryNews(category, added)
                        // Appends to the list captured when the load started, so entries written
                        // to the map in between are overwritten.
                        if (added != null) synchronized(categoryNewsMap) { categoryNewsMap[category] = NewsCache(all + added) }
                    }
                    .map { newsResponse ->
                        filterByTime(newsResponse, cutoffTime)
                    }

                loadMoreSubscriptions[category] = newsCache
                    .map(NewsCache::newsList)
                    .toFlowable()
                    .subscribe(
                        {
                            loadSubject.onNext(it)
                            loadSubject.onComplete()
                        },
                        { loadSubject.onError(it) }
                    )
            }
        }
        return loadMoreSubjects[category] ?: Flowable.empty()
    }

    /**
     * Returns null when the category has never loaded. JUSTIN is trimmed, and every other type is
     * filtered with the cutoff of the last successful refresh.
     */
    override fun fetchCategory(category: NewsCategory): NewsCache? {
        return (if (category.type == Type.TOP) topNews else synchronized(categoryNewsMap) { categoryNewsMap[category] })?.let {
                newsList ->
            when (category.type) {
                Type.JUSTIN -> trimJustIn(newsList)
                else -> filterByTime(newsList, cutoffTime)
            }
        }
    }

    /**
     * Only marks the data stale. The caches and database rows stay, and the next fetchNewsByIds
     * starts a network refresh.
     */
    override fun clear() {
        refreshPending = true
    }
}
