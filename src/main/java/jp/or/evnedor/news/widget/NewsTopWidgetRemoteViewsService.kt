/*
 * Serves the news widget's list with a NewsWidgetViewsFactory on the application context. The
 * intent from createIntent holds no data, so all news widgets share one adapter key.
 */
package jp.or.evnedor.news.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.NewsWidgetViewsFactory

class NewsTopWidgetRemoteViewsService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        val applicationContext = applicationContext
        return NewsWidgetViewsFactory(applicationContext)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NewsTopWidgetRemoteViewsService::class.java)
        }
    }
}
