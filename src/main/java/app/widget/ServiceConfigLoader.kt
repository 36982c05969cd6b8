/*
 * Second step of the earthquake validity chain: a passing service yields the factory's
 * configApi.config() request, and a failing one an IllegalStateException error.
 */
package app.widget

import app.util.ServiceIntents
import io.reactivex.Single
import io.reactivex.SingleSource
import jp.or.evnedor.news.models.Service
import jp.or.evnedor.news.models.config.Config

internal class ServiceConfigLoader(private val factory: EarthquakeRemoteViewsFactory) {

    fun loadConfig(service: Service): SingleSource<Config> {
        return if (ServiceIntents.isServiceOk(service)) {
            factory.configApi.config()
        } else {
            Single.error(IllegalStateException("service is invalid"))
        }
    }

}
