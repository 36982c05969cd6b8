/*
 * Feeds the earthquake widget's list. Each onDataSetChanged runs a blocking check of terms
 * agreement, service and config, and only if every step passes does it reload items from the
 * disaster repository. The check is a Completable built by subscribeValidity, whose emitter is
 * finished by ServiceConfigLoader, ConfigValidator and ErrorForwarder; completion becomes true and
 * any error false. getCount and getViewAt read the items list. A check failing with
 * IllegalStateException empties that list, while other failures leave the previous rows showing.
 */
package app.widget

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.repository.AgreementSettings
import app.repository.DisasterRepository
import app.viewmodel.EarthquakeItem
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.R
import jp.or.evnedor.news.activities.MainActivity
import jp.or.evnedor.news.api.IConfigApi
import jp.or.evnedor.news.api.IServiceApi
import jp.or.evnedor.news.models.disaster.DisasterEarthquake

/**
 * 地震情報の情報(一覧)を管理するファクトリークラス
 */
class EarthquakeRemoteViewsFactory(applicationContext: Context) : RemoteViewsService.RemoteViewsFactory {

    /** このクラスのコンテキスト */
    private val context: Context = applicationContext

    /** リストアイテム */
    private val items: MutableList<EarthquakeItem> = mutableListOf()

    internal val serviceApi: IServiceApi
    /**
     * Internal because ServiceConfigLoader calls config() through this factory.
     */
    internal val configApi: IConfigApi
    private val usageStatusRepository: AgreementSettings
    private val disasterRepository: DisasterRepository

    init {
        // The cast throws ClassCastException unless the supplied context is the NewsApplication
        // object.
        val appGraph = (applicationContext as NewsApplication).appGraph

        val apiProvider = appGraph.apiProvider
        serviceApi = apiProvider.serviceApi
        configApi = apiProvider.configApi

        val dataComponent = appGraph.coreComponent
        usageStatusRepository = dataComponent.agreementSettings
        disasterRepository = dataComponent.disasterRepository

    }

    override fun onCreate() {
        //do nothing
    }

    override fun onDataSetChanged() {
        // All loading happens here, synchronously, so the list is settled before the widget asks
        // for count and rows.
        refreshValidity()
    }

    override fun onDestroy() {
        // Drops the rows, so getCount returns 0 after destruction.
        items.clear()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        return buildItemView(position)
    }

    override fun getLoadingView(): RemoteViews {
        return buildLoadingView()
    }

    override fun getViewTypeCount(): Int {
        // Item rows and the loading view share the widget_row_list layout, so one type covers
        // both.
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * item表示用のビューを生成します.
     * @return RemoteViews
     */
    private fun buildItemView(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.widget_row_list)
        // Position must be below items.size. items changes only during onDataSetChanged and
        // onDestroy, so between refreshes getCount and getViewAt read the same list.
        bindItem(rv, items[position])
        // Clicking a row fills MainActivity.createIntent(context, true) into the list's
        // pending-intent template.
        rv.setOnClickFillInIntent(R.id.earthquake_cell_list, MainActivity.createIntent(context, true))
        return rv
    }

    /**
     * localなデータ読み込み時に表示する.
     * データはまだない.
     */
    private fun buildLoadingView(): RemoteViews {
        // A bare row in the item layout, shown before a row's content is ready.
        val rv = RemoteViews(context.packageName, R.layout.widget_row_list)
        return rv
    }

    /**
     * itemのデータを反映
     * @param v ビュー
     * @param item リストアイテム
     */
    private fun bindItem(v: RemoteViews, item: EarthquakeItem) {
        // 地震時刻
        v.setTextViewText(R.id.tv_earthquake_args_time, item.getFormattedTime(context))
        // 震源地
        v.setTextViewText(R.id.tv_earthquake_args_origin, item.epicenter)
        // マグニチュード
        v.setTextViewText(R.id.tv_earthquake_args_magnitude, item.magnitudeText)
        // 震度
        val intensityCode = item.intensityCode
        // A null code sets no image on the row.
        if (intensityCode != null) {
            // The converted code is used directly as the drawable resource id for the intensity
            // image.
            val intensityRes = intensityCode.toInt()
            v.setImageViewResource(R.id.iv_earthquake_intensity_image_view, intensityRes)
        }
    }

    /**
     * DBから取得.
     * エラーの場合は何もしない.
     */
    private fun reloadItems() {
        // Expects the repository stream to yield exactly one DisasterEarthquake. Any exception,
        // including NoSuchElementException from blockingSingle on an empty stream, returns early
        // and keeps the current items.
        val itemList = try {
            val resultList = (disasterRepository.fetchAllDisasters() as Observable<DisasterEarthquake>)
                    .map(EarthquakeListMapper::toEarthquakeList) // EarthquakeItemのリストへ変換
                    .blockingSingle()
            resultList
        } catch (ex: Exception) {
            return
        }
        // The list is cleared only after a successful load, so a failed read never blanks it.
        items.clear()
        itemList.forEach { item -> this.items.add(item) }
    }

    private fun fetchDisaster(): Completable {
        // Deferred: subscribeValidity runs on each subscription, that is, once per refresh.
        return Completable.create { emitter -> subscribeValidity(emitter) }
    }

    internal fun subscribeValidity(emitter: CompletableEmitter) {
        // The terms must be accepted before any network call; otherwise the emitter fails at once
        // and the refresh empties the list.
        if (!isAgreed()) {
            emitter.onError(IllegalStateException("do not agree to the terms"))
            return
        }

        // Fetches the service, and ServiceConfigLoader swaps it for the config request, failing on
        // a bad service. ConfigValidator then completes or fails the emitter, and any other error
        // reaches the emitter through ErrorForwarder.
        serviceApi.service()
                .flatMap { service ->
                    val loader = ServiceConfigLoader(this)
                    val load = loader.loadConfig(service)
                    return@flatMap load
                }
                .subscribe(
                        { config ->
                            val validator = ConfigValidator(emitter)
                            validator.validateConfig(config)
                        },
                        { err ->
                            val forwarder = ErrorForwarder(emitter)
                            forwarder.forwardError(err)
                        }
                )

    }

    /**
     * 利用規約への同意フラグを取得.
     * @return 同意済の場合はtrue
     */
    private fun isAgreed(): Boolean {
        return usageStatusRepository.isAgreed()
                && usageStatusRepository.isLatestAgreed()
    }

    /**
     * サービスとコンフィグの有効性を確認し、有効な場合はリストを再読み込みします.
     */
    private fun refreshValidity() {
        // doOnError sees each failure before onErrorReturn turns it into false, and blockingGet
        // waits here for the emitter.
        val valid = fetchDisaster()
                .doOnError { err ->
                    val msg = StringBuilder()
                            .append("fetchEarthquakeValidity onError:")
                            .append(err.message)
                    // The terms, service and config rejections in this chain are
                    // IllegalStateException, so they empty the list. Errors of other types keep
                    // the previous rows.
                    if (err is IllegalStateException) {
                        items.clear()
                    }
                }
                .doFinally { runNothing() }
                .toSingle { trueOnEmpty() }
                .onErrorReturn { falseOnError(it) }
                .blockingGet()

        // Rows reload only when the whole check completed.
        if (valid) {
            reloadItems()
        }
    }

    private fun falseOnError(err: Throwable): Boolean {
        return false
    }

    private fun trueOnEmpty(): Boolean {
        return true
    }

    private fun runNothing() {
        // nothing to do.
    }

    companion object

}
