/*
 * Weather counterpart of ConfigValidator: completes the emitter when
 * ServiceIntents.isApplicationOk accepts the config's application, and otherwise fails it with
 * IllegalStateException.
 */
package app.widget

import app.util.ServiceIntents
import io.reactivex.CompletableEmitter
import jp.or.evnedor.news.models.config.Config

/**
 * コンフィグを判定します.
 */
internal class WeatherConfigValidator(private val emitter: CompletableEmitter) {

    fun validateConfig(config: Config) {
        if (!ServiceIntents.isApplicationOk(config.configApplication)) {
            emitter.onError(IllegalStateException("config is invalid"))
            return
        }

        emitter.onComplete()
    }

}
