package app.widget

import app.util.ServiceIntents
import j8.c0_2
import j8.y_2
import jp.or.evnedor.news.models.Service
import jp.or.evnedor.news.models.config.Config

internal class ServiceConfigLoader(private val factory: EarthquakeRemoteViewsFactory) {

    fun loadConfig(service: Service): c0_2<Config> {
        // An invalid service short-circuits to an error, so the config API is never called.
        return if (ServiceIntents.isServiceOk(service)) {
            factory.configApi.config()
        } else {
            y_2.j(IllegalStateException("service is invalid"))
        }
    }

}
