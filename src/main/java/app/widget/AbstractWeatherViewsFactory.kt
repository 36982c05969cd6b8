/*
 * Base for widget list factories that need a weather area: the constructor pulls the APIs and
 * settings it needs from the application graph, and subclasses call fetchCurrentArea to turn the
 * device location into a registered area. Before any lookup, checkValidity runs subscribeWeather
 * inside a Completable: terms agreement first, then the service check, then the config fetch and
 * check, with any failure ending the Completable in error. checkValidity reduces that outcome to a
 * boolean, and both it and fetchCurrentArea block the calling thread until their Rx chain
 * finishes. areaTypeToLabel maps a widget slot to a tab title.
 */
package app.widget

import android.content.Context
import android.location.Location
import android.widget.RemoteViewsService
import app.push.AreaLocator
import app.push.LocationProvider
import app.repository.AgreementSettings
import app.util.TabTitles
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.api.IConfigApi
import jp.or.evnedor.news.api.IServiceApi
import jp.or.evnedor.news.models.local.backup.RegisteredArea
import jp.or.evnedor.news.models.weather.WeatherCategory
import jp.or.evnedor.news.models.widget.WidgetAreaType

abstract class AbstractWeatherViewsFactory(applicationContext: Context)
    : RemoteViewsService.RemoteViewsFactory {

    protected val context: Context = applicationContext

    internal val serviceApi: IServiceApi
    /**
     * Internal rather than private because WeatherServiceConfigLoader reads it through this
     * factory.
     */
    internal val configApi: IConfigApi
    private val usageStatusRepository: AgreementSettings
    private val locationProvider: LocationProvider
    private val areaRepository: AreaLocator

    init {
        // The cast throws ClassCastException unless the supplied context is the NewsApplication
        // object, so callers must pass the application context.
        val appGraph = (applicationContext as NewsApplication).appGraph

        val locationApi = appGraph.apiProvider.locationApi
        val areaApi = appGraph.apiProvider.areaApi
        val mapStore = appGraph.coreComponent.mapStore
        val apiProvider = appGraph.apiProvider
        serviceApi = apiProvider.serviceApi
        configApi = apiProvider.configApi
        val dataComponent = appGraph.coreComponent
        usageStatusRepository = dataComponent.agreementSettings
        locationProvider = LocationProvider(applicationContext)
        areaRepository = AreaLocator(areaApi, locationApi, mapStore)
    }

    /**
     * タイトルのエリア名を変換する.
     */
    protected fun areaTypeToLabel(widgetAreaType: WidgetAreaType): String {
        // The when is an expression, so it must cover every WidgetAreaType. AREA1 to AREA3 map to
        // AREA with a zero-based index, so AREA2 gives (AREA, 1), and CURRENT uses -1 as its
        // index.
        val (first, second) = when (widgetAreaType) {
            WidgetAreaType.AREA1 -> WeatherCategory.Type.AREA to 0
            WidgetAreaType.AREA2 -> WeatherCategory.Type.AREA to 1
            WidgetAreaType.AREA3 -> WeatherCategory.Type.AREA to 2
            WidgetAreaType.CURRENT ->
                WeatherCategory.Type.CURRENT to -1
        }
        return TabTitles.getWeatherTabTitle(context, first, second)
    }

    internal fun fetchCurrentArea(): Pair<Boolean, RegisteredArea?> {
        // A failed terms, service or config check returns (false, null) without asking for a
        // location.
        if (!checkValidity()) {
            return Pair(false, null)
        }

        // Takes one location fix and looks up the area for its latitude and longitude on the io
        // scheduler. A found area becomes (true, area), and any upstream error becomes (false,
        // null) through CurrentAreaErrorHandler. blockingSingle then waits on the caller's thread
        // for that single value.
        return (locationProvider.updatedLocation as Single<Location>).flatMapObservable { location ->
            val msg = StringBuilder()
                    .append("fetchGetCurrentArea latitude=")
                    .append(location.latitude)
                    .append(" longitude=")
                    .append(location.longitude)

            (areaRepository.findAreaByLocation(location.latitude, location.longitude) as Observable<RegisteredArea>)
                    .subscribeOn(Schedulers.io())
        }
                .map { result -> RegisteredAreaMapper.toAreaPair(result) }
                .onErrorReturn { error -> CurrentAreaErrorHandler.fallbackOnError(error) }
                .blockingSingle()
    }

    protected fun createLocationSingle(): Completable {
        // Deferred: subscribeWeather runs only when the Completable is subscribed, and it runs
        // again on each subscription.
        return Completable.create { emitter -> subscribeWeather(emitter) }
    }

    internal fun subscribeWeather(emitter: CompletableEmitter) {
        // The terms must be accepted before any network call; otherwise the emitter fails at once.
        if (!isAgreed()) {
            emitter.onError(IllegalStateException("do not agree to the terms"))
            return
        }

        // Fetches the service, and WeatherServiceConfigLoader swaps it for the config request,
        // failing on a bad service. WeatherConfigValidator then completes or fails the emitter,
        // and any error on the way reaches the emitter through WeatherErrorForwarder.
        serviceApi.service()
                .flatMap { service ->
                    val loader = WeatherServiceConfigLoader(this)
                    val load = loader.loadConfig(service)
                    return@flatMap load
                }
                .subscribe(
                        { config ->
                            val validator = WeatherConfigValidator(emitter)
                            validator.validateConfig(config)
                        },
                        { err ->
                            val forwarder = WeatherErrorForwarder(emitter)
                            forwarder.forwardError(err)
                        })

    }

    /**
     * 利用規約への同意フラグを取得.
     * @return 同意済の場合はtrue
     */
    private fun isAgreed(): Boolean {
        // Both agreement checks must return true; either one false counts as not agreed.
        return usageStatusRepository.isAgreed()
                && usageStatusRepository.isLatestAgreed()
    }

    /**
     * APIを呼び出してサービスとコンフィグが有効かどうかを確認
     */
    protected fun checkValidity(): Boolean {
        // Completion maps to true; any error is first passed to WeatherValidityErrorLogger and
        // then maps to false. blockingGet holds the caller until subscribeWeather's emitter
        // finishes.
        return createLocationSingle()
                .doOnError { e -> WeatherValidityErrorLogger.logError(e) }
                .doFinally { runNothing() }
                .toSingle { trueOnEmpty() }
                .onErrorReturn { falseOnError(it) }
                .blockingGet()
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
