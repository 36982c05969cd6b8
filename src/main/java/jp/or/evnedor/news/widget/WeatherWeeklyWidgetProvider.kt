/*
 * Drives the weekly weather widget the same way as the three-day one. onUpdate rebuilds each id
 * through the companion updateAppWidget, which binds a per-widget list from
 * WeatherWeeklyWidgetRemoteViewService, a row template and an empty view. sendAreaNameUpdate
 * broadcasts a custom action to this class, and onReceive turns it into a title-only partial
 * update. onDeleted removes each deleted id from widgetWeatherCache.
 */
package jp.or.evnedor.news.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import jp.or.evnedor.news.NewsApplication
import jp.or.evnedor.news.R
import jp.or.evnedor.news.activities.MainActivity
import app.util.PendingIntents

/**
 * 週間天気予報ウィジェットのプロバイダークラスです。
 */
class WeatherWeeklyWidgetProvider : AppWidgetProvider() {
    /**
     * super.onReceive dispatches the standard widget actions, so only ACTION_UPDATE_AREA_NAME is
     * handled here. A null intent or a missing id extra yields id 0.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        logd { "onReceive intent: $intent" }

        val appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0

        if (intent?.action == ACTION_UPDATE_AREA_NAME) {
            val areaName = intent?.extras?.getString("AreaName")
            val appWidgetManager = AppWidgetManager.getInstance(context!!)
            // Throws through !! when the context or the AreaName extra is null.
            updateAreaName(context, appWidgetManager, appWidgetId, areaName!!)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        logd { "onUpdate appWidgetIds:${appWidgetIds.contentToString()}" }
        appWidgetIds.forEach { appWidgetId ->
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Deletes the widgetWeatherCache entry of each removed id after the framework's own handling
     * in super.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        logd { "onDeleted appWidgetIds:${appWidgetIds.contentToString()}" }
        super.onDeleted(context, appWidgetIds)
        appWidgetIds?.forEach { appWidgetId ->
            (context?.applicationContext as NewsApplication).appGraph.coreComponent.widgetWeatherCache
                .delete(appWidgetId)
        }
    }

    /**
     * Sends just the title. partiallyUpdateAppWidget merges it into the widget's current layout,
     * so the list adapter and clicks stay as they were.
     */
    fun updateAreaName(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        areaName: String
    ) {
        logd { "updateAppWidgetArea appWidgetId:${appWidgetId}  areaName:${areaName}" }
        val views =
            RemoteViews(context.packageName, R.layout.weather_weekly_widget).apply {
                setTextViewText(R.id.title, areaName)
            }

        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)

    }

    companion object {

        /**
         * This is the same string as in WeatherThreeDayWidgetProvider; the broadcasts stay apart
         * because each is addressed to its own provider class.
         */
        private const val ACTION_UPDATE_AREA_NAME = "jp.or.evnedor.news.widget.UPDATE_AREA_NAME"

        fun sendAreaNameUpdate(context: Context, appWidgetId: Int, areaName: String) {
            val intent = Intent(context, WeatherWeeklyWidgetProvider::class.java).apply {
                action = ACTION_UPDATE_AREA_NAME
                // The widget id in the data URI makes broadcasts for different widgets distinct
                // intents under the shared action.
                data = Uri.Builder().scheme("content").authority("widget_weekly_weather")
                    .path(appWidgetId.toString()).build()
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                putExtra("AreaName", areaName)
            }
            context.sendBroadcast(intent)
        }

        @JvmStatic
        fun requestUpdate(context: Context) {
            val intent = Intent(context, WeatherWeeklyWidgetProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // Use an array and EXTRA_APPWIDGET_IDS instead of EXTRA_APPWIDGET_ID,
                // since EXTRA_APPWIDGET_ID requires only one appWidgetId.
                putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(
                        context.applicationContext
                    ).getAppWidgetIds(
                        ComponentName(
                            context.applicationContext,
                            WeatherWeeklyWidgetProvider::class.java
                        )
                    )
                )
            }
            context.sendBroadcast(intent)
        }

        /**
         * Sits in the companion so it runs without a provider instance; onUpdate calls it once per
         * id.
         */
        fun updateAppWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            logd { "updateAppWidget appWidgetId:${appWidgetId}" }


            val views =
                RemoteViews(context.packageName, R.layout.weather_weekly_widget).apply {
                    // The service intent carries this id and a timestamp, so each widget gets its
                    // own adapter and each update gets a fresh one.
                    setRemoteAdapter(
                        R.id.widget_weather_list,
                        WeatherWeeklyWidgetRemoteViewService.createIntent(context, appWidgetId)
                    )
                }

            // リストアイテムをクリックした時のアクションを定義
            val intentOnClick = PendingIntents.getMutableActivity(
                context, 0, MainActivity.createWidgetCollectionViewIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setPendingIntentTemplate(R.id.widget_weather_list, intentOnClick)

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_weather_list)


            // Empty View の設定
            views.setEmptyView(R.id.widget_weather_list, R.id.layout_error)
            // ConnectionErrorViewクリック時に開くPendingIntentを設定
            val intentOnClick2 = PendingIntents.getImmutableActivity(
                context, 0, MainActivity.createNewsWidgetEmptyViewIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // A single updateAppWidget push then replaces the widget's layout with the adapter,
            // template and empty view set above.
            views.setOnClickPendingIntent(R.id.layout_error, intentOnClick2)

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)

        }
    }

}
