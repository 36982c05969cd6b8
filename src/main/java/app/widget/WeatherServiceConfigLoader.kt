/*
 * Chooses the next step of subscribeWeather's chain: the factory's configApi.config() call when
 * ServiceIntents.isServiceOk accepts the service, otherwise a Single failing with
 * IllegalStateException, which ends the check as false.
 */
package app.widget

import app.util.ServiceIntents
import io.reactivex.Single
import io.reactivex.SingleSource
import jp.or.evnedor.news.models.Service
import jp.or.evnedor.news.models.config.Config

/**
 * サービスからコンフィグを取得します.
 */
internal class WeatherServiceConfigLoader(private val factory: AbstractWeatherViewsFactory) {

    fun loadConfig(service: Service): SingleSource<Config> {
        return if (ServiceIntents.isServiceOk(service)) {
            factory.configApi.config()
        } else {
            Single.error(IllegalStateException("service is invalid"))
        }
    }

}
