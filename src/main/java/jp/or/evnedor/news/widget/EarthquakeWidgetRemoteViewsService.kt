/*
 * Hands the earthquake widget's list an EarthquakeRemoteViewsFactory built on the application
 * context. The intent from createIntent carries no data or extras, so the adapter intents of all
 * earthquake widgets compare equal and the service may share one factory among them.
 */
package jp.or.evnedor.news.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.EarthquakeRemoteViewsFactory

class EarthquakeWidgetRemoteViewsService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        val applicationContext = applicationContext
        return EarthquakeRemoteViewsFactory(applicationContext)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, EarthquakeWidgetRemoteViewsService::class.java)
        }
    }
}
