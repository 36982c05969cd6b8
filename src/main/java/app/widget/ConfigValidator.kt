/*
 * Ends the earthquake check's Completable: it fails when the config's application check fails and
 * completes otherwise.
 */
package app.widget

import app.util.ServiceIntents
import io.reactivex.CompletableEmitter
import jp.or.evnedor.news.models.config.Config

class ConfigValidator(private val emitter: CompletableEmitter) {

    fun validateConfig(config: Config) {
        if (!ServiceIntents.isApplicationOk(config.configApplication)) {
            emitter.onError(IllegalStateException("config is invalid"))
            // The return stops onComplete from following onError.
            return
        }

        emitter.onComplete()
    }

}
