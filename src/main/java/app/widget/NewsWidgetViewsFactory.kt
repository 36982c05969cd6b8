/*
 * Supplies the rows of a home-screen news list widget. On each data refresh it checks that the
 * user has agreed to the terms and that the service and app config allow news, then fetches the
 * top news synchronously and replaces its cached item list. Row views are built from that cached
 * list, each with a thumbnail loaded synchronously through Picasso, padding that depends on the
 * row's position and a click fill-in intent that opens the news item in the main activity. The
 * item list is shared state: the refresh writes it, and the count and view methods read it.
 */
package app.widget

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.di.AppGraph
import app.di.DataComponent
import app.di.ApiProvider
import app.repository.AgreementSettings
import app.repository.NewsSource
import app.util.ServiceIntents
import app.viewmodel.NewsItem
import com.squareup.picasso.Picasso
import io.reactivex.Completable
import io.reactivex.Single
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.R
import jp.or.evnedor.news.activities.MainActivity
import jp.or.evnedor.news.api.IConfigApi
import jp.or.evnedor.news.api.IServiceApi
import jp.or.evnedor.news.api.response.News
import jp.or.evnedor.news.models.news.NewsCategory

/**
 * ニュースウィジェット用のデータを提供するクラス
 *
 * ニュースのデータ取得を実施する
 * 読み込み中向けのViewとニュースの項目を表示するViewを提供する
 */
class NewsWidgetViewsFactory(applicationContext: Context) : RemoteViewsService.RemoteViewsFactory {

    private val appContext: Context
    /**
     * Cached rows. refreshNews replaces them all at once, and they are cleared on destroy or when
     * the validity check fails with an IllegalStateException.
     */
    private val items: MutableList<NewsItem>

    private val serviceApi: IServiceApi
    private val configApi: IConfigApi
    private val usageStatusRepository: AgreementSettings
    private val newsRepository: NewsSource

    init {
        appContext = applicationContext
        items = ArrayList()

        // The cast requires the context to be the NewsApplication instance; any other Context
        // throws ClassCastException here, before any dependency is resolved.
        val appGraph: AppGraph = (applicationContext as NewsApplication).getAppGraph()
        val apiProvider: ApiProvider = appGraph.getApiProvider()
        val dataComponent: DataComponent = appGraph.getCoreComponent()

        serviceApi = apiProvider.getServiceApi()
        configApi = apiProvider.getConfigApi()
        usageStatusRepository = dataComponent.getAgreementSettings()
        newsRepository = dataComponent.getNewsRepository()
    }

    override fun onCreate() {
        // nothing to do.
    }

    /**
     * The host calls this when the widget's data is marked changed. The refresh blocks this call
     * until the checks and the fetch finish, so the count and views read afterwards come from the
     * updated list.
     */
    override fun onDataSetChanged() {
        refreshNews()
    }

    override fun onDestroy() {
        items.clear()
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews = createViewAt(position)

    override fun getLoadingView(): RemoteViews = createLoadingView()

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are row positions, so a row keeps its id only while its position in the list stays the
     * same.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true

    private fun createViewAt(position: Int): RemoteViews {
        val res = RemoteViews(appContext.packageName, R.layout.news_widget_row_layout)

        // Position must lie in 0 until getCount(), and the list changes only during refresh, where
        // it is replaced as a whole.
        val item = items[position]
        bindItem(res, item)

        applyPadding(res, position)

        // タップ時に開くニュースを設定する
        res.setOnClickFillInIntent(
            R.id.news_row_layout,
            MainActivity.createNewsIntent(appContext, items[position].news)
        )

        return res
    }

    /**
     * 読み込み中に表示するViewを生成する
     */
    private fun createLoadingView(): RemoteViews {
        // Uses the row layout with nothing bound, so the placeholder row shows the layout's own
        // default contents.
        return RemoteViews(appContext.packageName, R.layout.news_widget_row_layout)
    }

    /**
     * ニュースの内容をバインド
     */
    private fun bindItem(rv: RemoteViews, item: NewsItem) {
        rv.setTextViewText(R.id.time, item.time)
        if (item.hasTitle()) {
            try {
                // get() loads the bitmap synchronously on the calling thread. Any exception,
                // including a failed load, falls through to the bundled fallback image, while a
                // successful load returns early and skips that fallback.
                val bitmap = Picasso.get()
                    .load(item.title)
                    .placeholder(R.drawable.news_image_fallback)
                    .error(R.drawable.news_image_fallback)
                    .get()

                rv.setImageViewBitmap(R.id.image, bitmap)
                return
            } catch (e: Exception) {
                // フォールバックとしてここでは何もしない
            }
        }

        // フォールバック処理（代替画像の表示）
        setFallbackImage(rv)
    }

    /**
     * 項目に応じて間隔を設定する
     */
    private fun applyPadding(rv: RemoteViews, position: Int) {
        // Order matches setViewPadding's left, top, right and bottom arguments, with the width
        // dimension on the sides and the height dimension on top and bottom.
        val paddings = intArrayOf(
            appContext.resources.getDimensionPixelSize(R.dimen.news_widget_row_padding_width),
            appContext.resources.getDimensionPixelSize(R.dimen.news_widget_row_padding_height),
            appContext.resources.getDimensionPixelSize(R.dimen.news_widget_row_padding_width),
            appContext.resources.getDimensionPixelSize(R.dimen.news_widget_row_padding_height)
        )

        // The first row gets double top padding and the last row double bottom padding. With a
        // single item, position 0 matches the first branch, so only the top is doubled; a height
        // dimension of 8px gives top 16 and bottom 8.
        when (position) {
            0 ->
                rv.setViewPadding(
                    R.id.news_row_layout,
                    paddings[0],
                    paddings[1] * 2,
                    paddings[2],
                    paddings[3]
                )
            items.size - 1 ->
                rv.setViewPadding(
                    R.id.news_row_layout,
                    paddings[0],
                    paddings[1],
                    paddings[2],
                    paddings[3] * 2
                )
            else ->
                rv.setViewPadding(
                    R.id.news_row_layout,
                    paddings[0],
                    paddings[1],
                    paddings[2],
                    paddings[3]
                )
        }
    }

    /**
     * フォールバック用に画像を設定する
     */
    private fun setFallbackImage(rv: RemoteViews) {
        rv.setImageViewResource(R.id.image, R.drawable.news_image_fallback)
    }

    /**
     * ニュースの最新を取得し表示項目の更新をする
     */
    private fun refreshNews() {
        // 規約未同意, 閲覧不可の場合にデータ取得を実行しない
        val isNewsValid = createValiditySingle()
            .doOnError { e ->
                run {
                    "fetchNewsValidity onError:${e.message}"

                    // 閲覧できない場合は表示中のニュースデータをクリアする
                    if (e is IllegalStateException) {
                        // Only IllegalStateException clears the rows, which covers the terms,
                        // service, config and news-disabled checks. Errors of other types passed
                        // through from the API calls keep the rows that were shown before.
                        items.clear()
                    }
                }
            }
            .doFinally { run {} } // nothing to do.
            .toSingle { true }
            .onErrorReturn { false }
            .blockingGet()

        // ニュースの閲覧が許可されている場合にだけニュースを取得する
        if (isNewsValid) {
            val fetchedItems = fetchNewsList()
                .map { NewsItem(it) }

            val filteredItems = fetchedItems
                .filterNotNull()

            // An empty fetch keeps the rows shown last instead of blanking the widget.
            if (filteredItems.isNotEmpty()) {
                items.clear()
                items.addAll(filteredItems)
            }
            // 前回のデータを維持する
        }
    }

    /**
     * ニュースを閲覧できる場合に complete / できない場合に error が発生する処理を生成する
     */
    private fun createValiditySingle(): Completable {
        // Checks run in order and stop at the first failure. Local terms agreement comes first, so
        // no request is made without it; the service status comes next, and only if it passes is
        // the config requested.
        return Completable.create { emitter ->
            run {
                if (!isAgreedToTerms()) {
                    emitter.onError(IllegalStateException("do not agree to the terms"))
                    return@run
                }

                serviceApi.service()
                    .flatMap { service ->
                        if (ServiceIntents.isServiceOk(service)) {
                            return@flatMap configApi.config()
                        } else {
                            return@flatMap Single.error(
                                IllegalStateException("service is invalid")
                            )
                        }
                    }
                    .subscribe(
                        { config ->
                            run {
                                if (!ServiceIntents.isApplicationOk(config.configApplication)) {
                                    emitter.onError(
                                        IllegalStateException("config is invalid")
                                    )
                                    return@run
                                }

                                // Completes only when the config's application part is valid and
                                // has news enabled. Every check failure emits an
                                // IllegalStateException, which refreshNews uses to clear the rows.
                                if (config.configApplication.isNewsEnabled) {
                                    emitter.onComplete()
                                } else {
                                    emitter.onError(IllegalStateException("news disabled"))
                                }
                            }
                        },
                        { e -> emitter.onError(e) }
                    )
            }
        }
    }

    /**
     * トップのニュースの取得をする
     */
    private fun fetchNewsList(): List<News> {
        // blockingGet waits for the repository, and a missing news list becomes an empty list,
        // which refreshNews treats as nothing to update.
        return newsRepository.fetchNewsRange(buildDefaultCategory(appContext), 0, 0, 0)
            .blockingGet()
            ?.newsList
            ?: emptyList()
    }

    /**
     * ニュースの取得に必要なカテゴリーを生成する
     */
    private fun buildDefaultCategory(context: Context): NewsCategory {
        val data = getStringArray4(context, R.array.default_news_category_data)
        // The four resource strings fill the category's four fields in array order, with the type
        // fixed to TOP.
        return NewsCategory(NewsCategory.Type.TOP, data[0], data[1], data[2], data[3])
    }

    /**
     * 4要素の文字列配列リソースを取得する
     * NOTE: 4要素でない場合は例外を投げる
     *
     * @return 文字列リソース
     */
    private fun getStringArray4(context: Context, resId: Int): Array<String> {
        val res = context.resources.getStringArray(resId)
        // Any other length throws IllegalArgumentException. refreshNews does not catch it, so it
        // propagates out of the refresh.
        if (res.size != 4) {
            throw IllegalArgumentException("invalid array resources. resId=$resId")
        }
        return res
    }

    /**
     * 規約同意 / 閲覧可能 の場合に true を返す
     *
     * @return 真偽値
     */
    private fun isAgreedToTerms(): Boolean {
        // Both the agreement flag and the content-ready flag must be true; either one being false
        // fails the validity check before any network call.
        return usageStatusRepository.isAgreed() && usageStatusRepository.isContentReady()
    }

    companion object
}
