/*
 * Builds the adapter intent for one three-day weather widget and creates a
 * WeatherWidgetRemoteViewsFactory that receives that intent. Intent.filterEquals ignores extras,
 * so the id and update_time placed in the content URI make each widget, and each call, a new key.
 * The service therefore builds a fresh factory rather than reusing a cached one.
 */
package jp.or.evnedor.news.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViewsService

class WeatherThreeDayWidgetRemoteViewService : RemoteViewsService() {

    companion object {
        fun createIntent(context: Context, appWidgetId: Int): Intent {
            val uri = Uri.Builder().scheme("content").authority("widget_three_day_weather")
                .appendPath(appWidgetId.toString()).appendQueryParameter(
                "update_time",
                System.currentTimeMillis().toString()
            )
                .build()
            val intent = Intent(context, WeatherThreeDayWidgetRemoteViewService::class.java).apply {
                data = uri
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            return intent
        }
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        val applicationContext = applicationContext
        return WeatherWidgetRemoteViewsFactory(applicationContext, intent)
    }
}
