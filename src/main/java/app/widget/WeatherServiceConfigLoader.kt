package app.widget

import app.util.ServiceIntents
import j8.c0_2
import j8.y_2
import jp.or.evnedor.news.models.Service
import jp.or.evnedor.news.models.config.Config

/**
 * サービスからコンフィグを取得します.
 */
internal class WeatherServiceConfigLoader(private val factory: AbstractWeatherViewsFactory) {

    fun loadConfig(service: Service): c0_2<Config> {
        // When the service is not ok, config is never requested and an IllegalStateException is
        // emitted.
        return if (ServiceIntents.isServiceOk(service)) {
            factory.configApi.config()
        } else {
            y_2.j(IllegalStateException("service is invalid"))
        }
    }

}
