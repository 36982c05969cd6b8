package app.widget

import app.util.ServiceIntents
import j8.c_2
import jp.or.evnedor.news.models.config.Config

class ConfigValidator(private val emitter: c_2) {

    fun validateConfig(config: Config) {
        // An invalid application config fails with IllegalStateException, which the factory treats
        // as grounds to clear the list.
        if (!ServiceIntents.isApplicationOk(config.configApplication)) {
            emitter.onError(IllegalStateException("config is invalid"))
            return
        }

        emitter.onComplete()
    }

}
